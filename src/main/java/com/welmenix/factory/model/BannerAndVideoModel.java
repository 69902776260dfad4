/*
 * Holder of an id, one video path and a list of image entries; unlike several sibling models it
 * does not implement Serializable, so Java serialization of it fails. MainImagesBean gives each
 * image a relative path and two thumbnail paths. Getters return stored references and setters
 * overwrite them with no checks.
 */
package com.welmenix.factory.model;

import java.util.List;

public class BannerAndVideoModel {

    private String Id;
    /**
     * Video is a single string; nothing here checks its format or emptiness.
     */
    private String MainVideo;
    private List<MainImagesBean> MainImages;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getMainVideo() {
        return MainVideo;
    }

    public void setMainVideo(String MainVideo) {
        this.MainVideo = MainVideo;
    }

    /**
     * Returns the stored list, not a copy; it may be null if never set.
     */
    public List<MainImagesBean> getMainImages() {
        return MainImages;
    }

    public void setMainImages(List<MainImagesBean> MainImages) {
        this.MainImages = MainImages;
    }

    /**
     * Static nested image entry with the same four string fields as the image beans of other
     * models, kept as its own type.
     */
    public static class MainImagesBean {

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
