package com.welmenix.factory.model;

import java.util.List;

/**
 * 推荐专场里的拍品列表
 */
public class RecommendSpecialDetailsListModel {

    private int TotalCount;
    private List<ListBean> List;

    public int getTotalCount() {
        return TotalCount;
    }

    public List<ListBean> getList() {
        return List;
    }

    public static class ListBean {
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

        /**
         * 转换为只带 Id 的拍卖列表项
         */
        public AuctionListModel.ListBean build() {
            AuctionListModel.ListBean listBean = new AuctionListModel.ListBean();
            listBean.setId(Id);
            return listBean;
        }

        public String getId() {
            return Id;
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

        public static class ImageBean {
            private String RelativePath;

            public String getRelativePath() {
                return RelativePath;
            }
        }
    }
}
