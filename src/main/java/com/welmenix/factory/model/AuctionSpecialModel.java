package com.welmenix.factory.model;

import java.util.List;

/**
 * 竞拍专场列表
 */
public class AuctionSpecialModel {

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
        private String Title;
        private String Profit;
        private String EndTime;
        //0待开始，1进行中，2已经完结
        private int Status;
        private ImageBean Image;

        /**
         * 转换为只带 Id 的专场
         */
        public AuctionAllModuleModel.SpecialsBean build() {
            AuctionAllModuleModel.SpecialsBean specialsBean = new AuctionAllModuleModel.SpecialsBean();
            specialsBean.setId(Id);
            return specialsBean;
        }

        public String getId() {
            return Id;
        }

        public String getTitle() {
            return Title;
        }

        public String getProfit() {
            return Profit;
        }

        public String getEndTime() {
            return EndTime;
        }

        public int getStatus() {
            return Status;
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
