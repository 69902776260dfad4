/*
 * Wraps one auction id, given only through the constructor, with no getter or setter.
 */
package com.welmenix.factory.model;

public class RemindModel {
    private String AuctionId;

    public RemindModel(String auctionId) {
        AuctionId = auctionId;
    }
}
