/*
 * Binds limited sale goods for the horizontal strip on the home recommend page. Each row shows the
 * name, the limited price, the original price in a LineTextView, and the home main image, loaded
 * center-cropped with a goods placeholder. The adapter keeps no state of its own beyond what the
 * RecyclerAdapter base holds.
 */
package com.welmenix.yiyiyishu.ui.first.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.welmenix.factory.model.LimitSalesRspModel;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;
import com.welmenix.yiyiyishu.util.widget.LineTextView;

/**
 * 首页推荐里横向的限时抢购adapter.
 */

public class RecommendFrgLimitSalesAdapter extends RecyclerAdapter<LimitSalesRspModel.GoodsBean> {

    @Override
    protected int getItemViewType(int position, LimitSalesRspModel.GoodsBean goodsBean) {
        // All items share one layout and therefore one view type.
        return R.layout.layout_item_first_recommend_limit_sales;
    }

    @Override
    protected RecyclerAdapter.ViewHolder<LimitSalesRspModel.GoodsBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<LimitSalesRspModel.GoodsBean> {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_name)
        CustomTextView tvName;
        @BindView(R.id.tv_price)
        CustomTextView tvPrice;
        @BindView(R.id.tv_original_price)
        LineTextView tvOriginalPrice;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(LimitSalesRspModel.GoodsBean bean) {
            tvName.setText(bean.getName());
            // Both prices are run through the same price_value format string, so the sale price
            // and the original price always use matching formatting.
            tvPrice.setText(String.format(Application.getStringText(R.string.price_value), bean.getLimitPrice()));
            tvOriginalPrice.setText(String.format(Application.getStringText(R.string.price_value), bean.getOriginalPrice()));
            // A missing home image becomes an empty path, so Glide shows the goods placeholder
            // instead of failing on a null bean.
            String imageUrl = bean.getHomeMainImage() == null ? "" : bean.getHomeMainImage().getRelativePath();
            GlideApp.with(image.getContext())
                    .load(imageUrl)
                    .centerCrop()
                    .placeholder(R.mipmap.img_goods_empty)
                    .into(image);
        }
    }
}
