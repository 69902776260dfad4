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

        public String getId() {
            return Id;
        }
    }
}
