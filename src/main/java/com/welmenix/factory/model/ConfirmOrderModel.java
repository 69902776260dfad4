/*
 * Holds the order-confirmation request. It carries the address, a memo, the int amounts of points
 * and gold to spend, on/off flags for points, gold and balance, a list of GoodsBean lines, an
 * optional InvoiceBean and a cart-origin flag. Values go in and out through plain getters and
 * setters only; nothing checks a value or derives one field from another, so callers must fill
 * each field before use. InvoiceBean is Serializable and is also the invoice type that
 * ConfirmOrderRspModel holds, while the outer class and GoodsBean are not Serializable.
 */
package com.welmenix.factory.model;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderModel {

    private String AddressId;//String	地址编号

    private String Memo;//String	订单备注

    /**
     * Java starts this at 0, and nothing here ties it to UseIntegral, so a nonzero amount with the
     * flag off stays as set. A double taken from the calculate response needs a cast to fit here,
     * and (int) 12.9 gives 12.
     */
    private int Integral;//int	当前的使用的积分消费额度数，默认为0

    private int Gold;//int	当前使用的金币消费额度数，默认为0

    /**
     * Null until setGoods is called; the setter keeps the caller's list reference, so later
     * changes to that list show up here.
     */
    private List<GoodsBean> Goods;//Array	商品列表

    private boolean UseIntegral;//布尔	是否启用积分消费

    private boolean UseGold;//布尔	是否启用金币消费

    private boolean UseBalance;//布尔	是否启用余额消费

    /**
     * Null unless setInvoice is called; the same InvoiceBean type comes back as
     * ConfirmOrderRspModel.OrderInvoice.
     */
    private InvoiceBean Invoice;//发票

    /**
     * The accessors drop the "Is" prefix: isFromCart() and setFromCart() read and write this
     * field.
     */
    private boolean IsFromCart;//是否来自购物车

    public boolean isFromCart() {
        return IsFromCart;
    }

    public void setFromCart(boolean fromCart) {
        IsFromCart = fromCart;
    }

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

    public boolean isUseBalance() {
        return UseBalance;
    }

    public void setUseBalance(boolean useBalance) {
        UseBalance = useBalance;
    }

    public InvoiceBean getInvoice() {
        return Invoice;
    }

    public void setInvoice(InvoiceBean invoice) {
        Invoice = invoice;
    }

    /**
     * Must stay Serializable because ConfirmOrderRspModel is Serializable and holds one as a
     * field; otherwise a non-null invoice there would make Java serialization throw
     * NotSerializableException.
     */
    public static class InvoiceBean implements Serializable{
        /**
         * Category : 发票类型
         * Title : 抬头
         * DutyParagraph : 税号
         * OpeningBank : 开户行
         * Account : 账号
         * ContactPhone : 联系电话
         */

        private int Category;
        private String Title;
        private String DutyParagraph;
        private String OpeningBank;
        private String Account;
        private String ContactPhone;

        public int getCategory() {
            return Category;
        }

        public void setCategory(int category) {
            Category = category;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getDutyParagraph() {
            return DutyParagraph;
        }

        public void setDutyParagraph(String dutyParagraph) {
            DutyParagraph = dutyParagraph;
        }

        public String getOpeningBank() {
            return OpeningBank;
        }

        public void setOpeningBank(String openingBank) {
            OpeningBank = openingBank;
        }

        public String getAccount() {
            return Account;
        }

        public void setAccount(String account) {
            Account = account;
        }

        public String getContactPhone() {
            return ContactPhone;
        }

        public void setContactPhone(String contactPhone) {
            ContactPhone = contactPhone;
        }
    }

    /**
     * One line of the order, not Serializable. None of its fields are checked, so a Quantity of 0
     * or below is stored as given.
     */
    public static class GoodsBean {
        /**
         * Read through isInsured() and written through setInsured(); false until set.
         */
        private boolean IsInsured;

        private int Quantity;//int	购买数量

        private String GoodsId;//String	商品编号

        /**
         * Null until set; nothing here requires a value.
         */
        private String PromotionId;//String	优惠方案编号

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

        public String getPromotionId() {
            return PromotionId;
        }

        public void setPromotionId(String promotionId) {
            PromotionId = promotionId;
        }
    }
}
