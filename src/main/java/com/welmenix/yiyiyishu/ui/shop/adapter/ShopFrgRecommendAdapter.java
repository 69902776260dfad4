/*
 * Reuses the parent goods adapter's rows and, in its constructor, installs a listener so that
 * tapping an item opens the goods detail screen for that goods, using the context passed in.
 */
package com.welmenix.yiyiyishu.ui.shop.adapter;

import android.content.Context;

import com.welmenix.factory.model.CommodityModel;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.shop.CommodityDetailsActivity;

/**
 * 商城首页：新品推荐 / 一乙甄选（购买历史页的推荐商品也用它），商品行与分类列表相同，点击进入商品详情
 */
public class ShopFrgRecommendAdapter extends CommodityClassficationAdapter {

    public ShopFrgRecommendAdapter(final Context context) {
        super(context);
        // 调用方不设置监听，点击商品由适配器自己进入详情
        setListener(new AdapterListenerImpl<CommodityModel.GoodsBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, CommodityModel.GoodsBean goodsBean) {
                // Runs the parent listener's behaviour first, then opens the detail screen for the
                // tapped goods.
                super.onItemClick(holder, goodsBean);
                CommodityDetailsActivity.show(context, goodsBean);
            }
        });
    }
}
