/*
 * Request to confirm an order of goods, with an address id, memo, invoice, a list of chosen goods
 * lines, and Integral and Gold amounts each paired with a Use flag, plus a UseBalance flag. The
 * flags and amounts are set apart; for example, UseIntegral false with Integral 200 is stored as
 * is, since nothing here ties them together. Invoice reuses ConfirmOrderModel.InvoiceBean. Each
 * GoodsBean line names a goods id and a single goods id, with a quantity, a remark and an insured
 * flag.
 */
package com.welmenix.factory.model;

import java.util.List;

public class ConfirmCustomOrderModel {

    private String AddressId;
    private String Memo;
    /**
     * Integral and Gold are ints with no range checks; zero or negative values are kept.
     */
    private int Integral;
    private int Gold;
    private boolean UseIntegral;
    private boolean UseGold;
    private boolean UseBalance;
    private ConfirmOrderModel.InvoiceBean Invoice;

    /**
     * Held by reference; the getter returns the same list that was set.
     */
    private List<GoodsBean> SingleGoods;

    public String getAddressId() {
        return AddressId;
    }

    public void setAddressId(String addressId) {
        AddressId = addressId;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public int getIntegral() {
        return Integral;
    }

    public void setIntegral(int integral) {
        Integral = integral;
    }

    public int getGold() {
        return Gold;
    }

    public void setGold(int gold) {
        Gold = gold;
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

    public boolean isUseBalance() {
        return UseBalance;
    }

    public void setUseBalance(boolean useBalance) {
        UseBalance = useBalance;
    }

    public ConfirmOrderModel.InvoiceBean getInvoice() {
        return Invoice;
    }

    public void setInvoice(ConfirmOrderModel.InvoiceBean invoice) {
        Invoice = invoice;
    }

    /**
     * One order line; Quantity is an int that is not checked, so zero or negative counts are
     * stored.
     */
    public static class GoodsBean {
        /**
         * Two separate ids are sent per line; nothing here checks that they belong together.
         */
        private String GoodsId;
        private String SingleGoodsId;
        private int Quantity;
        private String Remark;
        private boolean IsInsured;


        /**
         * The accessors drop the Is prefix, so accessor-based bean tools see a property named
         * insured while the field stays IsInsured.
         */
        public boolean isInsured() {
            return IsInsured;
        }

        public void setInsured(boolean insured) {
            IsInsured = insured;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int quantity) {
            Quantity = quantity;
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

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }
    }
}
