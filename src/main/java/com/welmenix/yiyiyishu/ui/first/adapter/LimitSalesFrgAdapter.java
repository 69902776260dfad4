/*
 * Fills a list of limited-time-sale goods, one GoodsBean per row. getItemViewType returns the same
 * layout id for every position, and onCreateViewHolder wraps the given root in a MyViewHolder,
 * ignoring viewType. The holder's view fields come from the matching view-binding class. onBind
 * writes sales volume, prices, name and a status-dependent time line, then starts an image load.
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

public class LimitSalesFrgAdapter extends RecyclerAdapter<LimitSalesRspModel.GoodsBean> { @Override
protected int getItemViewType(int position, LimitSalesRspModel.GoodsBean goodsBean) {
    // This is a layout resource id, so every position reports one identical view type.
    return R.layout.layout_item_limit_sales_list;
}

    @Override
    protected RecyclerAdapter.ViewHolder<LimitSalesRspModel.GoodsBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<LimitSalesRspModel.GoodsBean> {
        @BindView(R.id.tv_sales_volume)
        CustomTextView tvSalesVolume;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_name)
        CustomTextView tvName;
        @BindView(R.id.tv_end_time)
        CustomTextView tvEndTime;
        @BindView(R.id.tv_price)
        CustomTextView tvPrice;
        @BindView(R.id.tv_original_price)
        LineTextView tvOriginalPrice;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(LimitSalesRspModel.GoodsBean bean) {
            // The volume is formatted even when the view ends up hidden. A volume of 0 gives
            // INVISIBLE rather than GONE, so the row keeps its space. The else branch is needed
            // because a reused holder may still be invisible from an earlier zero-volume bean.
            tvSalesVolume.setText(String.format(Application.getStringText(R.string.sales_volume), bean.getSalesVolume()));
            if (bean.getSalesVolume() == 0) {
                tvSalesVolume.setVisibility(View.INVISIBLE);
            } else {
                tvSalesVolume.setVisibility(View.VISIBLE);
            }
            // Prices are shown through String.valueOf with no currency or decimal formatting.
            tvPrice.setText(String.valueOf(bean.getLimitPrice()));
            tvName.setText(bean.getName());
            tvEndTime.setText(getTimeStr(bean));
            tvOriginalPrice.setText(String.valueOf(bean.getOriginalPrice()));
            // With no main image, an empty string is loaded instead of dereferencing null.
            String imageUrl = bean.getHomeMainImage() == null ? "" : bean.getHomeMainImage().getRelativePath();
            GlideApp.with(image.getContext())
                    .load(imageUrl)
                    .centerCrop()
                    .placeholder(R.mipmap.img_banner_empty)
                    .into(image);
        }

        private String getTimeStr(LimitSalesRspModel.GoodsBean bean) {
            // Status 1 shows finished_time with the end time. Every other status, including
            // unexpected values, falls through to start_time with the begin time.
            if (bean.getStatus() == 1) {
                return String.format(Application.getStringText(R.string.finished_time), bean.getEndTime());
            } else {
                return String.format(Application.getStringText(R.string.start_time), bean.getBeginTime());
            }
        }
    }
}
