/*
 * Carries the request for buying a limit-sale item right away: an address id, cart ids, and a list
 * of GoodsBean entries that each pair a goods id with a quantity and a promotion id. The outer
 * class and GoodsBean both implement Serializable, and the setters store lists by reference.
 */
package com.welmenix.factory.model;

import java.io.Serializable;
import java.util.List;

/**
 * 模型：限时抢购立即购买提交
 */
public class LimitSalesOrderCalculateModel implements Serializable {

    private String AddressId;
    /**
     * Cart ids are held as a single String here, not as a list as in OrderCalculateModel.
     */
    private String CartIds;
    private List<GoodsBean> Goods;

    public String getAddressId() {
        return AddressId;
    }

    public void setAddressId(String addressId) {
        AddressId = addressId;
    }

    public String getCartIds() {
        return CartIds;
    }

    public void setCartIds(String cartIds) {
        CartIds = cartIds;
    }

    public List<GoodsBean> getGoods() {
        return Goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        Goods = goods;
    }

    public static class GoodsBean implements Serializable {

        private String GoodsId;
        private int Quantity;
        private String PromotionId;

        public GoodsBean() {
        }

        /**
         * The no-argument constructor leaves GoodsId and PromotionId null and Quantity 0; this one
         * sets all three at once.
         */
        public GoodsBean(String goodsId, int quantity, String promotionId) {
            GoodsId = goodsId;
            Quantity = quantity;
            PromotionId = promotionId;
        }

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String goodsId) {
            GoodsId = goodsId;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int quantity) {
            Quantity = quantity;
        }

        public String getPromotionId() {
            return PromotionId;
        }

        public void setPromotionId(String promotionId) {
            PromotionId = promotionId;
        }
    }
}
