/*
 * Holds an order result that Gson fills, and an annotation lets the fee come from either of two
 * keys. getOrderId falls back to the Id field when OrderId is empty and writes that value into
 * OrderId, so later reads return it directly. The class is Serializable, which also requires the
 * held InvoiceBean to be Serializable.
 */
package com.welmenix.factory.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfirmOrderRspModel implements Serializable{

    private String Id;//订单id，OrderId 为空时使用
    private String OrderId;//订单id
    /**
     * When reading, Gson accepts either "PayFee" or "UnpayFee" for this field; when writing, it
     * uses "PayFee".
     */
    @SerializedName(value = "PayFee", alternate = "UnpayFee")
    private double PayFee;//需要付费的钱
    private String OrderNo;  //订单号
    private String CreateTime;//下单时间
    private String Subject;//商品标题
    private ConfirmOrderModel.InvoiceBean OrderInvoice;//发票信息


    public String getOrderId() {
        // TextUtils.isEmpty is true for both null and "". With OrderId "" and Id "A1" this returns
        // "A1" and stores it; if Id is also null the result is null and the check runs again on
        // the next call.
        if (TextUtils.isEmpty(OrderId)){
            OrderId=Id;
        }
        return OrderId;
    }

    public ConfirmOrderModel.InvoiceBean getOrderInvoice() {
        return OrderInvoice;
    }

    public void setOrderInvoice(ConfirmOrderModel.InvoiceBean orderInvoice) {
        OrderInvoice = orderInvoice;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public double getPayFee() {
        return PayFee;
    }

    public void setPayFee(double payFee) {
        PayFee = payFee;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }
}
