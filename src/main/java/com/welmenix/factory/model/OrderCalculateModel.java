/*
 * Describes an order to price, built from a goods list plus flags for whether it comes from the
 * cart and whether points and gold are used. Both constructors set the flags and goods. Only the
 * five-argument one also sets CartIds, and AddressId stays null until setAddressId is called.
 */
package com.welmenix.factory.model;

import java.io.Serializable;
import java.util.List;

/**
 * 模型：立即购买，购物车提交
 */
public class OrderCalculateModel implements Serializable {

    //是否来自购物车
    private boolean IsFromCart;
    //是否使用积分
    private boolean UseIntegral;
    //是否使用金币
    private boolean UseGold;
    private String AddressId;
    private List<GoodsBean> Goods;
    /**
     * CartIds has no getter or setter here, so it can only be given through the five-argument
     * constructor.
     */
    private List<String> CartIds;

    public OrderCalculateModel(boolean isFromCart, List<GoodsBean> goods, boolean useIntegral, boolean useGold) {
        IsFromCart = isFromCart;
        Goods = goods;
        UseIntegral = useIntegral;
        UseGold = useGold;
    }

    public OrderCalculateModel(List<String> CartIds,boolean isFromCart, List<GoodsBean> goods, boolean useIntegral, boolean useGold) {
        IsFromCart = isFromCart;
        Goods = goods;
        UseIntegral = useIntegral;
        UseGold = useGold;
        this.CartIds = CartIds;
    }

    public boolean isFromCart() {
        return IsFromCart;
    }

    public void setFromCart(boolean fromCart) {
        IsFromCart = fromCart;
    }

    public List<GoodsBean> getGoods() {
        return Goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        Goods = goods;
    }

    public boolean isUseIntegral() {
        return UseIntegral;
    }

    public void setUseIntegral(boolean useIntegral) {
        UseIntegral = useIntegral;
    }

    public boolean isUseGold() {
        return UseGold;
    }

    public void setUseGold(boolean useGold) {
        UseGold = useGold;
    }

    public String getAddressId() {
        return AddressId;
    }

    public void setAddressId(String addressId) {
        AddressId = addressId;
    }

    /**
     * Each entry is fixed at construction with a goods id and a quantity; it has no getters or
     * setters, so its values cannot be read or changed through methods.
     */
    public static class GoodsBean implements Serializable {

        private String GoodsId;
        private int Quantity;

        public GoodsBean(String goodsId, int quantity) {
            GoodsId = goodsId;
            Quantity = quantity;
        }
    }
}
