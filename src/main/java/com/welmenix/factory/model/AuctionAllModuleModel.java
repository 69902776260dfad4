/*
 * Auction landing page data in three lists: carousel slides, featured specials and recommended
 * auctions. Carousel slides and auctions each convert into an AuctionListModel.ListBean through
 * build(), which copies only an id, so a detail screen can be opened from either list with the
 * same item type.
 */
package com.welmenix.factory.model;

import java.io.Serializable;
import java.util.List;

/**
 * 竞拍首页(全部):轮播、推荐专场、推荐竞拍
 */
public class AuctionAllModuleModel {

    private List<CarouselBean> Carousel;
    private List<SpecialsBean> Specials;
    private List<AuctionsBean> Auctions;

    public List<CarouselBean> getCarousel() {
        return Carousel;
    }

    public List<SpecialsBean> getSpecials() {
        return Specials;
    }

    public List<AuctionsBean> getAuctions() {
        return Auctions;
    }

    /**
     * Unlike SpecialsBean this class is not Serializable; build() produces a ListBean that is.
     */
    public static class CarouselBean {
        //轮播对应的拍品
        private String ShotUrl;
        private CoverImageBean CoverImage;

        /**
         * 转换为只带 Id 的拍卖列表项
         */
        public AuctionListModel.ListBean build() {
            // ShotUrl becomes the item id and every other field keeps its default, so name is
            // null, price 0.0 and Status 0. Example: a slide with ShotUrl "A1" yields a ListBean
            // whose getId() is "A1".
            AuctionListModel.ListBean listBean = new AuctionListModel.ListBean();
            listBean.setId(ShotUrl);
            return listBean;
        }

        public String getShotUrl() {
            return ShotUrl;
        }

        public CoverImageBean getCoverImage() {
            return CoverImage;
        }

        public static class CoverImageBean {
            private String RelativePath;

            public String getRelativePath() {
                return RelativePath;
            }
        }
    }

    /**
     * Serializable along with its nested ImageBean; a non-serializable field type would make Java
     * serialization of a special fail.
     */
    public static class SpecialsBean implements Serializable {
        /**
         * These fields are inherited by AuctionSpecialModel.ListBean, so adding or renaming one
         * also changes how that list parses.
         */
        private String Id;
        private String Title;
        private String Profit;
        private String EndTime;
        //0待开始，1进行中，2已经完结
        private int Status;
        private ImageBean Image;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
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

        public static class ImageBean implements Serializable {
            private String RelativePath;

            public String getRelativePath() {
                return RelativePath;
            }
        }
    }

    /**
     * Recommended auction with the same fields as AuctionListModel.ListBean apart from StartTime,
     * yet a separate, non-Serializable type.
     */
    public static class AuctionsBean {
        private String Id;
        private String Name;
        private double Price;
        //0 待开始 1 竞拍中 2 已结束
        private int Status;
        private int OfferCount;
        private boolean ShowTimes;
        private String EndTime;
        private ImageBean Image;

        /**
         * 转换为只带 Id 的拍卖列表项
         */
        public AuctionListModel.ListBean build() {
            // Copies only Id; Name, Price, Status, the times and Image stay at their defaults in
            // the new ListBean.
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
