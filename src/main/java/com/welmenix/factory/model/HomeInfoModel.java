/*
 * Detail of a home entry icon, with an id, a title and two link strings, one for customization and
 * one for auctions.
 */
package com.welmenix.factory.model;

/**
 * 首页图标详情(弹窗)
 */
public class HomeInfoModel {

    private String Id;
    private String Title;
    private String CustomizationUrl;
    private String AuctionUrl;

    public String getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getCustomizationUrl() {
        return CustomizationUrl;
    }

    public String getAuctionUrl() {
        return AuctionUrl;
    }
}
