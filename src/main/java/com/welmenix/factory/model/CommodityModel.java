/*
 * Page of goods: a Count plus a list of GoodsBean entries, each carrying ids, names, prices, sales
 * numbers, image paths, auction times and a type tag. Count is stored apart from Goods and is
 * never checked against the list size, so a value of 20 with 5 listed items is kept as is.
 * GoodsBean can turn itself into an auction list item that carries only its id through build. The
 * outer class is not Serializable, but GoodsBean and its ImageBean are.
 */
package com.welmenix.factory.model;

import java.io.Serializable;
import java.util.List;

public class CommodityModel {

    private int Count;

    private List<GoodsBean> Goods;

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    /**
     * Returns the stored list itself, not a copy; null if never set.
     */
    public List<GoodsBean> getGoods() {
        return Goods;
    }

    public void setGoods(List<GoodsBean> Goods) {
        this.Goods = Goods;
    }

    /**
     * Each goods item starts with type TYPE_NORMAL and keeps it until setType replaces it; other
     * values are whatever the caller sets.
     */
    public static class GoodsBean implements Serializable {
        private String Id;
        private String Name;
        private double OriginalPrice;
        private double ShopPrice;
        private int PayAmount;
        private int SaleCount;
        private ImageBean Image;
        private int AuctionStatus;
        //标识类型
        private String type = "TYPE_NORMAL";
        /**
         * Auction start and end stay text; no time order between them is checked.
         */
        private String AuctionStart;
        private String AuctionEnd;

        /**
         * PurchaseType is a bare int with no meaning given here; RewardIntegral is a double set as
         * given.
         */
        private int PurchaseType;
        private double RewardIntegral;

        private AuctionListModel auctionListModel;

        /**
         * 转换为只带 Id 的拍卖列表项
         */
        public AuctionListModel.ListBean build(){
            // Only Id is copied into the new item; name, prices, image and auction times are not,
            // and a null Id is passed on as null.
            AuctionListModel.ListBean listBean = new AuctionListModel.ListBean();
            listBean.setId(Id);
            return listBean;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAuctionStart() {
            return AuctionStart;
        }

        public void setAuctionStart(String auctionStart) {
            AuctionStart = auctionStart;
        }

        public String getAuctionEnd() {
            return AuctionEnd;
        }

        public void setAuctionEnd(String auctionEnd) {
            AuctionEnd = auctionEnd;
        }

        public int getPurchaseType() {
            return PurchaseType;
        }

        public void setPurchaseType(int purchaseType) {
            PurchaseType = purchaseType;
        }

        public double getRewardIntegral() {
            return RewardIntegral;
        }

        public void setRewardIntegral(double rewardIntegral) {
            RewardIntegral = rewardIntegral;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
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

        public void setOriginalPrice(double OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public double getShopPrice() {
            return ShopPrice;
        }

        public void setShopPrice(double ShopPrice) {
            this.ShopPrice = ShopPrice;
        }

        public int getPayAmount() {
            return PayAmount;
        }

        public void setPayAmount(int PayAmount) {
            this.PayAmount = PayAmount;
        }

        public int getSaleCount() {
            return SaleCount;
        }

        public void setSaleCount(int SaleCount) {
            this.SaleCount = SaleCount;
        }

        public ImageBean getImage() {
            return Image;
        }

        public void setImage(ImageBean Image) {
            this.Image = Image;
        }

        public int getAuctionStatus() {
            return AuctionStatus;
        }

        /**
         * AuctionStatus is stored as any int, with no link to the auction times.
         */
        public void setAuctionStatus(int auctionStatus) {
            AuctionStatus = auctionStatus;
        }

        /**
         * Static nested image with an id, a relative path and two thumbnail paths, all plain
         * strings.
         */
        public static class ImageBean implements Serializable{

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
