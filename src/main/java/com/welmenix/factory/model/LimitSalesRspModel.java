/*
 * Holds a page of limit-sale listings: TotalCount plus a list of GoodsBean entries. Each entry
 * describes one item with ids, name, prices, stock, sales and quantity counts, time values as
 * text, status, flags and two separate image records. Every member is a plain field with a getter
 * and setter that store and return values unchanged. GoodsBean and both image beans implement
 * Serializable while the outer class does not, so single entries can go through Java serialization
 * but the whole response object cannot.
 */
package com.welmenix.factory.model;

import java.io.Serializable;
import java.util.List;

public class LimitSalesRspModel {

    /**
     * TotalCount is stored separately from the list and is not derived from Goods.size(). A
     * response can hold TotalCount 45 with only 10 goods in the list, and nothing here reconciles
     * the two.
     */
    private int TotalCount;
    private List<GoodsBean> Goods;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    /**
     * Returns the stored list itself, or null if it was never set; callers that add or remove
     * entries change this model's list.
     */
    public List<GoodsBean> getGoods() {
        return Goods;
    }

    public void setGoods(List<GoodsBean> Goods) {
        this.Goods = Goods;
    }

    /**
     * As a static nested class, entries can be created and serialized without an outer
     * LimitSalesRspModel instance. It declares no serialVersionUID, so Java derives one from the
     * class shape, and a field change alters it.
     */
    public static class GoodsBean implements Serializable {

        private String Id;
        private String SingleGoodId;
        private String GoodsId;
        private String Name;
        /**
         * Both prices are doubles with no ordering enforced; LimitPrice may be set above
         * OriginalPrice, and exact comparisons are affected by binary rounding.
         */
        private double OriginalPrice;
        private double LimitPrice;
        /**
         * Stock, SalesVolume and Quantity are independent ints; none is derived from another, and
         * each reads 0 until set.
         */
        private int Stock;
        private int SalesVolume;
        private int Quantity;
        /**
         * BeginTime, EndTime, CreateTime and TimeNow are raw text; no parsing or time comparison
         * happens in this class.
         */
        private String BeginTime;
        private String EndTime;
        private String Specification;
        /**
         * Status is a bare int with no defined or checked values here.
         */
        private int Status;
        /**
         * MainImage and HomeMainImage are separate single records rather than a list, unlike the
         * image list in LimitSalesDetailsModel; each is null until set.
         */
        private MainImageBean MainImage;
        private HomeMainImageBean HomeMainImage;
        private String Description;
        private boolean UseOffers;
        private String CreateTime;
        private String TimeNow;

        public int getSalesVolume() {
            return SalesVolume;
        }

        public void setSalesVolume(int salesVolume) {
            SalesVolume = salesVolume;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getSingleGoodId() {
            return SingleGoodId;
        }

        public void setSingleGoodId(String SingleGoodId) {
            this.SingleGoodId = SingleGoodId;
        }

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String GoodsId) {
            this.GoodsId = GoodsId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public double getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            OriginalPrice = originalPrice;
        }

        public double getLimitPrice() {
            return LimitPrice;
        }

        public void setLimitPrice(double LimitPrice) {
            this.LimitPrice = LimitPrice;
        }

        public int getStock() {
            return Stock;
        }

        public void setStock(int Stock) {
            this.Stock = Stock;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String BeginTime) {
            this.BeginTime = BeginTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getSpecification() {
            return Specification;
        }

        public void setSpecification(String Specification) {
            this.Specification = Specification;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public MainImageBean getMainImage() {
            return MainImage;
        }

        public void setMainImage(MainImageBean MainImage) {
            this.MainImage = MainImage;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public boolean isUseOffers() {
            return UseOffers;
        }

        public void setUseOffers(boolean UseOffers) {
            this.UseOffers = UseOffers;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getTimeNow() {
            return TimeNow;
        }

        public void setTimeNow(String TimeNow) {
            this.TimeNow = TimeNow;
        }

        public HomeMainImageBean getHomeMainImage() {
            return HomeMainImage;
        }

        public void setHomeMainImage(HomeMainImageBean HomeMainImage) {
            this.HomeMainImage = HomeMainImage;
        }

        /**
         * Has the same four String fields as MainImageBean but is a distinct type, so a value of
         * one cannot be assigned to the other without copying field by field.
         */
        public static class HomeMainImageBean implements Serializable {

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

        /**
         * Image record of an id, a relative path and two thumbnail strings, all null until set.
         */
        public static class MainImageBean implements Serializable {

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
