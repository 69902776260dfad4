/*
 * Serializable holder for one auction item: deposit, starting price, price step, current price, a
 * numeric status and three yes/no flags. Getters and setters only copy values in and out, with no
 * checks and no derived values. Fields keep their capitalised spelling, so any mapping that
 * matches by field name must use that same spelling.
 */
package com.welmenix.factory.model;

import java.io.Serializable;

public class AuctionCommodityDetailsModel implements Serializable {

    /**
     * Identifier kept as text; it is not checked for null or emptiness.
     */
    private String Id;
    /**
     * Amounts are plain doubles with no range checks, so zero or negative values are stored as
     * given, and CurrentPrice is not computed from StartingPrice and PriceIncrease here.
     */
    private double Deposit;
    private double StartingPrice;
    private double PriceIncrease;
    private double CurrentPrice;
    private int Status;

    /**
     * These three flags start false, the default for boolean fields, until a setter or a mapper
     * sets them.
     */
    private boolean HasRemaind;
    private boolean HasApply;
    private boolean HasCollected;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public double getDeposit() {
        return Deposit;
    }

    public void setDeposit(double deposit) {
        Deposit = deposit;
    }

    public double getStartingPrice() {
        return StartingPrice;
    }

    public void setStartingPrice(double startingPrice) {
        StartingPrice = startingPrice;
    }

    public double getPriceIncrease() {
        return PriceIncrease;
    }

    public void setPriceIncrease(double priceIncrease) {
        PriceIncrease = priceIncrease;
    }

    public double getCurrentPrice() {
        return CurrentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        CurrentPrice = currentPrice;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public boolean isHasRemaind() {
        return HasRemaind;
    }

    public void setHasRemaind(boolean hasRemaind) {
        HasRemaind = hasRemaind;
    }

    public boolean isHasApply() {
        return HasApply;
    }

    public void setHasApply(boolean hasApply) {
        HasApply = hasApply;
    }

    public boolean isHasCollected() {
        return HasCollected;
    }

    public void setHasCollected(boolean hasCollected) {
        HasCollected = hasCollected;
    }

}
