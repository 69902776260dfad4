/*
 * Request holding one auction id, set only by the constructor.
 */
package com.welmenix.factory.model;

public class CollectAuctionRequestModel {

    private String AuctionId;

    public CollectAuctionRequestModel(String auctionId) {
        AuctionId = auctionId;
    }
}
