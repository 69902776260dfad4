/*
 * Banner entry that points at a source by id, a numeric source type and a title, with a summary
 * and a cover image. It does not implement Serializable. SourceType is a bare int whose values get
 * no meaning here, and accessors only store and return values. CoverImageBean holds the image id
 * and its relative and thumbnail paths.
 */
package com.welmenix.factory.model;

public class BannerModel {

    private String SourceId;
    private int SourceType;
    private String SourceTitle;
    /**
     * Summary is typed Object, so it holds whatever value is assigned or produced by a mapper, and
     * callers must check its runtime type before casting.
     */
    private Object Summary;
    private CoverImageBean CoverImage;

    public String getSourceId() {
        return SourceId;
    }

    public void setSourceId(String SourceId) {
        this.SourceId = SourceId;
    }

    public int getSourceType() {
        return SourceType;
    }

    public void setSourceType(int SourceType) {
        this.SourceType = SourceType;
    }

    public String getSourceTitle() {
        return SourceTitle;
    }

    public void setSourceTitle(String SourceTitle) {
        this.SourceTitle = SourceTitle;
    }

    public Object getSummary() {
        return Summary;
    }

    public void setSummary(Object Summary) {
        this.Summary = Summary;
    }

    /**
     * Returns the stored cover object itself; it is null until set.
     */
    public CoverImageBean getCoverImage() {
        return CoverImage;
    }

    public void setCoverImage(CoverImageBean CoverImage) {
        this.CoverImage = CoverImage;
    }

    /**
     * Static nested cover image with an id, a relative path and two thumbnail paths, all plain
     * strings.
     */
    public static class CoverImageBean {

        private String Id;
        private String RelativePath;
        private String MediumThumbnail;
        private String SmallThumbnail;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getRelativePath() {
            return RelativePath;
        }

        public void setRelativePath(String RelativePath) {
            this.RelativePath = RelativePath;
        }

        public String getMediumThumbnail() {
            return MediumThumbnail;
        }

        public void setMediumThumbnail(String MediumThumbnail) {
            this.MediumThumbnail = MediumThumbnail;
        }

        public String getSmallThumbnail() {
            return SmallThumbnail;
        }

        public void setSmallThumbnail(String SmallThumbnail) {
            this.SmallThumbnail = SmallThumbnail;
        }
    }
}
