/*
 * Reply with an id and a pay fee; setters store values as given.
 */
package com.welmenix.factory.model;

public class ChargeOrderRspModel {

    private String Id;
    private double PayFee;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public double getPayFee() {
        return PayFee;
    }

    public void setPayFee(double payFee) {
        PayFee = payFee;
    }
}
