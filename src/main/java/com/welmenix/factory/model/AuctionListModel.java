/*
 * Paged auction list whose ListBean items are Serializable, including their nested ImageBean, so a
 * whole item can go through Java serialization.
 */
package com.welmenix.factory.model;

import java.io.Serializable;
import java.util.List;

/**
 * 竞拍商品列表
 */
public class AuctionListModel {

    private int TotalCount;
    /**
     * Named List to match the JSON key; in type positions List still resolves to java.util.List,
     * so the declaration compiles.
     */
    private List<ListBean> List;

    public int getTotalCount() {
        return TotalCount;
    }

    public List<ListBean> getList() {
        return List;
    }

    public static class ListBean implements Serializable {
        private String Id;
        private String Name;
        private double Price;
        //0 待开始 1 竞拍中 2 已结束
        private int Status;
        private int OfferCount;
        private boolean ShowTimes;
        private String StartTime;
        private String EndTime;
        private ImageBean Image;

        //推荐专场的拍品进入拍品详情
        public ListBean build() {
            // Returns this same instance, not a copy, giving ListBean the same build() call as the
            // carousel and auction beans that convert into it.
            return this;
        }

        public String getId() {
            return Id;
        }

        /**
         * Used by those build() methods to fill the id of an otherwise empty item.
         */
        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public double getPrice() {
            return Price;
        }

        public int getStatus() {
            return Status;
        }

        public int getOfferCount() {
            return OfferCount;
        }

        public boolean isShowTimes() {
            return ShowTimes;
        }

        public String getStartTime() {
            return StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public ImageBean getImage() {
            return Image;
        }

        public static class ImageBean implements Serializable {
            private String RelativePath;

            public String getRelativePath() {
                return RelativePath;
            }
        }
    }
}
