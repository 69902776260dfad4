/*
 * Paged list of collected goods with a server total and, per item, an id, name, price and an image
 * path nested in ImageBean.
 */
package com.welmenix.factory.model;

import java.util.List;

/**
 * 我的收藏
 */
public class CollectionModel {

    private int TotalCount;
    private List<GoodsBean> Goods;

    public int getTotalCount() {
        return TotalCount;
    }

    public List<GoodsBean> getGoods() {
        return Goods;
    }

    public static class GoodsBean {
        private String Id;
        private String Name;
        private double Price;
        /**
         * Null when the reply has no image object, so getImage().getRelativePath() needs a null
         * check.
         */
        private ImageBean Image;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public double getPrice() {
            return Price;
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
