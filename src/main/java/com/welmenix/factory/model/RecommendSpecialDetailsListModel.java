package com.welmenix.factory.model;

/**
 * 推荐专场里的拍品列表，与拍品列表相同
 */
public class RecommendSpecialDetailsListModel extends AuctionListModel {
}
