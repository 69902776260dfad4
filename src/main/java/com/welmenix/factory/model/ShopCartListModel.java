/*
 * Models a shopping-cart response as a list of CartsBean entries, each holding one cart line: item
 * ids, spec text, quantity, prices, status and shipping flags, reward points, and a nested
 * ImageBean with the picture's paths. The field names are capitalized to match keys such as those
 * in the sample comments, so keep them in step when renaming. The only logic is CartsBean.build,
 * which turns an entry into a CommodityModel.GoodsBean carrying just the goods id.
 */
package com.welmenix.factory.model;

import java.util.List;

public class ShopCartListModel {
    /**
     * Stays null until setCarts is called; getCarts returns the stored reference itself, so a
     * caller that changes the list changes this model too.
     */
    private List<CartsBean> Carts;

    public List<CartsBean> getCarts() {
        return Carts;
    }

    public void setCarts(List<CartsBean> carts) {
        Carts = carts;
    }

    /**
     * One cart line: GoodsId and SingleGoodsId are kept apart, and build reads only GoodsId.
     */
    public static class CartsBean {

        private String Id;
        private String GoodsId;
        private String SingleGoodsId;
        private String GoodsAttribute;//商品规格
        /**
         * Quantity and the other int and double fields read 0 until set, and booleans read false,
         * so an unset entry looks like a zero-quantity, zero-price line.
         */
        private int Quantity;
        private String GoodsName;
        /**
         * Prices are held as double without rounding, so sums of several entries can carry binary
         * fractions, such as 0.1 + 0.2 giving 0.30000000000000004.
         */
        private double ShopPrice;
        private double OriginalPrice;
        private int Status;
        private boolean FreeShipping;
        private ImageBean Image;//图片信息
        private int MallType;
        private  int PurchaseType;
        private double RewardIntegral;//赠送积分
        /**
         * Only build writes this field and nothing reads it back, so it just holds the GoodsBean
         * made by the latest build call.
         */
        private CommodityModel.GoodsBean goodsBean;
        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String goodsId) {
            GoodsId = goodsId;
        }

        public String getSingleGoodsId() {
            return SingleGoodsId;
        }

        public void setSingleGoodsId(String singleGoodsId) {
            SingleGoodsId = singleGoodsId;
        }

        public String getGoodsAttribute() {
            return GoodsAttribute;
        }

        public void setGoodsAttribute(String goodsAttribute) {
            GoodsAttribute = goodsAttribute;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int quantity) {
            Quantity = quantity;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        public double getShopPrice() {
            return ShopPrice;
        }

        public void setShopPrice(double shopPrice) {
            ShopPrice = shopPrice;
        }

        public double getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            OriginalPrice = originalPrice;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public boolean isFreeShipping() {
            return FreeShipping;
        }

        public void setFreeShipping(boolean freeShipping) {
            FreeShipping = freeShipping;
        }

        public ImageBean getImage() {
            return Image;
        }

        public void setImage(ImageBean image) {
            Image = image;
        }

        public int getMallType() {
            return MallType;
        }

        public void setMallType(int mallType) {
            MallType = mallType;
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

        /**
         * Each call makes a new GoodsBean, copies GoodsId into its id (null if GoodsId was never
         * set), stores it in goodsBean in place of any earlier one, and returns it; no price, name
         * or image is copied here.
         */
        public CommodityModel.GoodsBean build(){
            goodsBean = new CommodityModel.GoodsBean();
            goodsBean.setId(GoodsId);
            return goodsBean;
        }
        /**
         * Holds one picture's id and the paths for its full, medium and small versions, stored as
         * received with no base address joined on here.
         */
        public static class ImageBean {
            /**
             * Id : C0D5CD2E-1DE2-47FF-A6C9-1E057AD4531A
             * RelativePath : 20181107\82CEBB4140FF7CC161530E3eccac12155363c6a.jpg
             * MediumThumbnail : 20181107\82CEBB4140FF7CC161530E3eccac12155363c6a.medium.jpg
             * SmallThumbnail : 20181107\82CEBB4140FF7CC161530E3eccac12155363c6a.small.jpg
             */

            private String Id;
            private String RelativePath;
            private String MediumThumbnail;
            private String SmallThumbnail;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getRelativePath() {
                return RelativePath;
            }

            public void setRelativePath(String relativePath) {
                RelativePath = relativePath;
            }

            public String getMediumThumbnail() {
                return MediumThumbnail;
            }

            public void setMediumThumbnail(String mediumThumbnail) {
                MediumThumbnail = mediumThumbnail;
            }

            public String getSmallThumbnail() {
                return SmallThumbnail;
            }

            public void setSmallThumbnail(String smallThumbnail) {
                SmallThumbnail = smallThumbnail;
            }
        }
    }
}
