/*
 * Bid request holding an auction id and offered price, set only in the constructor.
 */
package com.welmenix.factory.model;

public class BidModel {

    public BidModel(String auctionId, double offerPrice) {
        AuctionId = auctionId;
        OfferPrice = offerPrice;
    }

    private String AuctionId;
    private double OfferPrice;
}
