package com.welmenix.yiyiyishu.ui.first.adapter;

import com.welmenix.yiyiyishu.ui.auction.adapter.AuctionSpecialAdapter;

/**
 * 首页往期专题列表的adapter，与竞拍首页专场的列表相同.
 */
public class PastSpecialFrgAdapter extends AuctionSpecialAdapter {
}
