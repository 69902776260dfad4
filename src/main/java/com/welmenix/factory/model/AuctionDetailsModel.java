/*
 * Serializable record of one auction order: ids, receiver details, a numeric order status, fee
 * amounts, one nested goods entry and a list of shipping entries. Nested GoodsBean, ImageBean and
 * GoodsShippingsBean are static and also Serializable, so the whole tree can be written by Java
 * serialization. No method derives one fee from another; every value is stored and returned as
 * set. List and object fields are held by reference, so callers share them with this model.
 */
package com.welmenix.factory.model;

import java.io.Serializable;
import java.util.List;

public class AuctionDetailsModel implements Serializable {

    private String Id;
    /**
     * UnpayFee, GoodsFee, PayFee, ServiceFee, CommissionFee and ShippingFee are independent
     * doubles; for example, GoodsFee 100 and ShippingFee 10 do not make PayFee 110 unless the
     * caller sets it so.
     */
    private double UnpayFee;
    private String OrderNo;
    private String Consignee;
    private String Tel;
    /**
     * Status is a bare int; this class gives no meaning to its values and accepts any.
     */
    private int OrderStatus;
    private boolean Unconfirmed;
    /**
     * Creation time is kept as text and never parsed here.
     */
    private String CreateTime;
    private double GoodsFee;
    private double PayFee;
    private double ServiceFee;
    private double CommissionFee;
    private double ShippingFee;
    /**
     * FreeShipping is stored apart from ShippingFee; a true flag does not zero the fee.
     */
    private boolean FreeShipping;

    private GoodsBean Goods;
    /**
     * The declared type is List, so Java serialization of this model works only if the list
     * instance assigned is itself serializable.
     */
    private List<GoodsShippingsBean> GoodsShippings;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public double getUnpayFee() {
        return UnpayFee;
    }

    public void setUnpayFee(double unpayFee) {
        UnpayFee = unpayFee;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String consignee) {
        Consignee = consignee;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public boolean isUnconfirmed() {
        return Unconfirmed;
    }

    public void setUnconfirmed(boolean unconfirmed) {
        Unconfirmed = unconfirmed;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public double getGoodsFee() {
        return GoodsFee;
    }

    public void setGoodsFee(double goodsFee) {
        GoodsFee = goodsFee;
    }

    public double getPayFee() {
        return PayFee;
    }

    public void setPayFee(double payFee) {
        PayFee = payFee;
    }

    public double getServiceFee() {
        return ServiceFee;
    }

    public void setServiceFee(double serviceFee) {
        ServiceFee = serviceFee;
    }

    public double getCommissionFee() {
        return CommissionFee;
    }

    public void setCommissionFee(double commissionFee) {
        CommissionFee = commissionFee;
    }

    public double getShippingFee() {
        return ShippingFee;
    }

    public void setShippingFee(double shippingFee) {
        ShippingFee = shippingFee;
    }

    public boolean isFreeShipping() {
        return FreeShipping;
    }

    public void setFreeShipping(boolean freeShipping) {
        FreeShipping = freeShipping;
    }

    public GoodsBean getGoods() {
        return Goods;
    }

    public void setGoods(GoodsBean Goods) {
        this.Goods = Goods;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * model.
     */
    public List<GoodsShippingsBean> getGoodsShippings() {
        return GoodsShippings;
    }

    /**
     * Stores the given reference; null is accepted and later returned by the getter.
     */
    public void setGoodsShippings(List<GoodsShippingsBean> GoodsShippings) {
        this.GoodsShippings = GoodsShippings;
    }

    /**
     * Goods entry of the order, with an auction id, name, image, transaction price and quantity.
     */
    public static class GoodsBean implements Serializable{
       private boolean IsInvoice;
        private String AuctionId;
        private ImageBean Image;
        private String Name;
        private double TransactionPrice;
        private int Quantity;

        /**
         * The accessor names drop the Is prefix of the field, so accessor-based bean tools see a
         * property named invoice while the field stays IsInvoice.
         */
        public boolean isInvoice() {
            return IsInvoice;
        }

        public void setInvoice(boolean invoice) {
            IsInvoice = invoice;
        }

        public String getAuctionId() {
            return AuctionId;
        }

        public void setAuctionId(String AuctionId) {
            this.AuctionId = AuctionId;
        }

        public ImageBean getImage() {
            return Image;
        }

        public void setImage(ImageBean Image) {
            this.Image = Image;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public double getTransactionPrice() {
            return TransactionPrice;
        }

        public void setTransactionPrice(double TransactionPrice) {
            this.TransactionPrice = TransactionPrice;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        /**
         * Image paths for the goods, given as a relative path plus medium and small thumbnails;
         * all are plain strings and are not joined to any base here.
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

    /**
     * One shipment record: a shipping code, a shipping number and the ids of the goods it covers.
     */
    public static class GoodsShippingsBean implements Serializable{

        private String ShippingCode;
        private String ShippingNo;
        /**
         * Goods ids are held as strings; nothing here checks them against the Goods entry.
         */
        private List<String> GoodsIds;

        public String getShippingCode() {
            return ShippingCode;
        }

        public void setShippingCode(String ShippingCode) {
            this.ShippingCode = ShippingCode;
        }

        public String getShippingNo() {
            return ShippingNo;
        }

        public void setShippingNo(String ShippingNo) {
            this.ShippingNo = ShippingNo;
        }

        /**
         * Returns the stored list reference, so edits by the caller change this record.
         */
        public List<String> getGoodsIds() {
            return GoodsIds;
        }

        public void setGoodsIds(List<String> GoodsIds) {
            this.GoodsIds = GoodsIds;
        }
    }
}
