/*
 * Request to confirm an auction order: order id, address id, shipping fee, invoice details and a
 * memo. Invoice uses the nested InvoiceBean type of ConfirmOrderModel, so changes to that type
 * affect this request. Accessors store values as given.
 */
package com.welmenix.factory.model;

public class ConfirmAuctionModel {

    private String OrderId;
    /**
     * The field is spelled AdressId, so any mapping by field name uses this exact spelling.
     */
    private String AdressId;
    /**
     * Shipping fee is a double set by the caller; nothing here computes or checks it.
     */
    private double ShippingFee;
    private ConfirmOrderModel.InvoiceBean Invoice;
    private String Memo;

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public String getAdressId() {
        return AdressId;
    }

    public void setAdressId(String AdressId) {
        this.AdressId = AdressId;
    }

    public double getShippingFee() {
        return ShippingFee;
    }

    public void setShippingFee(double ShippingFee) {
        this.ShippingFee = ShippingFee;
    }

    public ConfirmOrderModel.InvoiceBean getInvoice() {
        return Invoice;
    }

    public void setInvoice(ConfirmOrderModel.InvoiceBean Invoice) {
        this.Invoice = Invoice;
    }

}
