/*
 * Carries the inputs of an order price calculation as one serializable object: a list of goods
 * lines, two flags and an address id. The constructor sets the goods and the flags. The address id
 * stays null until setAddressId is called, so callers that need it must set it afterwards.
 */
package com.welmenix.factory.model;

import java.io.Serializable;
import java.util.List;

public class CustomOrderCalculateModel implements Serializable {

    private String AddressId;
    private List<GoodsBean> SingleGoods;
    private boolean UseIntegral;
    private boolean UseGold;

    public CustomOrderCalculateModel(List<GoodsBean> singleGoods, boolean useIntegral, boolean useGold) {
        SingleGoods = singleGoods;
        UseIntegral = useIntegral;
        UseGold = useGold;
    }

    public List<GoodsBean> getSingleGoods() {
        return SingleGoods;
    }

    public void setSingleGoods(List<GoodsBean> singleGoods) {
        SingleGoods = singleGoods;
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
     * One goods line. Only the remark can be read or changed after construction; the other four
     * fields are fixed by the constructor.
     */
    public static class GoodsBean implements Serializable {

        private String GoodsId;
        private int Quantity;
        private boolean IsInsured;
        private String Remark;
        private String SingleGoodsId;

        /**
         * The arguments take singleGoodsId before remark, unlike the field order, so swapping
         * these two string arguments still compiles.
         */
        public GoodsBean(String goodsId, int quantity, boolean isInsured, String singleGoodsId, String remark) {
            GoodsId = goodsId;
            Quantity = quantity;
            IsInsured = isInsured;
            SingleGoodsId = singleGoodsId;
            Remark = remark;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }
    }
}
