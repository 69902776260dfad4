/*
 * Holds a page of home entries: a total count and a list of ListBean items. Each item has a title,
 * two integer fields, a main image, and Android and iOS link fields. The count and the list are
 * set independently, so nothing here keeps TotalCount equal to the list size. Unlike
 * CustomOrderCalculateModel and GoodsDetailsModel, none of these types implements Serializable.
 */
package com.welmenix.factory.model;

import java.util.List;

public class HomeBeanModel {

    private int TotalCount;
    /**
     * The field has the same name as its type, List. In type positions List still resolves to
     * java.util.List, so these declarations compile. Inside this class, however, a bare List used
     * in an expression refers to the field.
     */
    private List<ListBean> List;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * Static, so entries are created without an outer HomeBeanModel. The Sort value is only
     * stored; this class applies no ordering.
     */
    public static class ListBean {

        private String Id;
        private String Title;
        private int Key;
        private int Sort;
        private MainImageBean MainImage;
        private String AndroidDownload;
        private String AndroidUrl;
        private String IosDownload;
        private String IosUrl;

        public String getIosDownload() {
            return IosDownload;
        }

        /**
         * The platform link setters take lowercase parameters, so they assign without the this
         * prefix. The other setters need the prefix because their parameters repeat the field
         * names.
         */
        public void setIosDownload(String iosDownload) {
            IosDownload = iosDownload;
        }

        public String getIosUrl() {
            return IosUrl;
        }

        public void setIosUrl(String iosUrl) {
            IosUrl = iosUrl;
        }

        public String getAndroidDownload() {
            return AndroidDownload;
        }

        public void setAndroidDownload(String androidDownload) {
            AndroidDownload = androidDownload;
        }

        public String getAndroidUrl() {
            return AndroidUrl;
        }

        public void setAndroidUrl(String androidUrl) {
            AndroidUrl = androidUrl;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getKey() {
            return Key;
        }

        public void setKey(int Key) {
            this.Key = Key;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public MainImageBean getMainImage() {
            return MainImage;
        }

        public void setMainImage(MainImageBean MainImage) {
            this.MainImage = MainImage;
        }

        /**
         * Has the same four fields as the image beans in GoodsDetailsModel but is a separate,
         * non-serializable type. Values must be copied field by field to move between them.
         */
        public static class MainImageBean {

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
}
