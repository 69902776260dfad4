/*
 * Purchase history: a list of goods, each with id, name, ShopPrice, SaleCount and a nested image
 * path; unlike the other paged models it has no TotalCount.
 */
package com.welmenix.factory.model;

import java.util.List;

/**
 * 购买记录
 */
public class PurchaseHistoryModel {

    private List<GoodsBean> Goods;

    public List<GoodsBean> getGoods() {
        return Goods;
    }

    public static class GoodsBean {
        private String Id;
        private String Name;
        /**
         * Named ShopPrice rather than Price, matching its own JSON key, so code shared with
         * CollectionModel items must call getShopPrice here.
         */
        private double ShopPrice;
        private int SaleCount;
        private ImageBean Image;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public double getShopPrice() {
            return ShopPrice;
        }

        public int getSaleCount() {
            return SaleCount;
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
