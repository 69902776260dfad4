/*
 * Serializable reply carrying an order id and number, a pay fee, creation time as text, and a
 * subject. Accessors only copy values, so PayFee is taken as given and not worked out from any
 * deposit here.
 */
package com.welmenix.factory.model;

import java.io.Serializable;

public class CalculateDepositRspModel implements Serializable {

    private String OrderId;
    private String OrderNo;
    private double PayFee;
    /**
     * Time is kept as a string and never parsed here.
     */
    private String CreateTime;
    private String Subject;

    public String getOrderId() {
        return OrderId;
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
