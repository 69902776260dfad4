package com.welmenix.yiyiyishu.ui.auction.adapter;

/**
 * 推荐专场详情页拍品列表的adapter，与拍品分类列表相同.
 */
public class RecommendSpecialAdapter extends AuctionClassificationAdapter {
}
