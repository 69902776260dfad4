/*
 * Shows star recommended goods using the goods rows of RecommendFrgHotAdapter. Its only addition
 * is a click listener, set in the constructor, that opens the commodity detail page for the tapped
 * item.
 */
package com.welmenix.yiyiyishu.ui.first.adapter;

import android.content.Context;

import com.welmenix.factory.model.CommodityModel;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.shop.CommodityDetailsActivity;

/**
 * 首页明星推荐商品的adapter，商品行与热门定制相同，点击进入商品详情.
 */
public class StarRecommendFrgAdapter extends RecommendFrgHotAdapter {

    public StarRecommendFrgAdapter(final Context context) {
        super(false);
        // The listener captures the constructor's context, which is then used to start the detail
        // activity.
        setListener(new AdapterListenerImpl<CommodityModel.GoodsBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, CommodityModel.GoodsBean goodsBean) {
                // The base handler runs first, then the detail page opens with the tapped bean as
                // it is.
                super.onItemClick(holder, goodsBean);
                CommodityDetailsActivity.show(context, goodsBean);
            }
        });
    }
}
