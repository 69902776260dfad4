package com.welmenix.yiyiyishu.ui.auction.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.welmenix.factory.model.RecommendSpecialDetailsListModel;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

/**
 * 推荐专场详情页拍品列表的adapter.
 */

public class RecommendSpecialAdapter extends RecyclerAdapter<RecommendSpecialDetailsListModel.ListBean> {

    @Override
    protected int getItemViewType(int position, RecommendSpecialDetailsListModel.ListBean listBean) {
        return R.layout.layout_item_auction_classification;
    }

    @Override
    protected ViewHolder<RecommendSpecialDetailsListModel.ListBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<RecommendSpecialDetailsListModel.ListBean> {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_name)
        CustomTextView tvName;
        @BindView(R.id.tv_finished)
        CustomTextView tvFinished;
        @BindView(R.id.tv_end_time)
        CustomTextView tvEndTime;
        @BindView(R.id.tv_price)
        CustomTextView tvPrice;
        @BindView(R.id.linear_not_finished)
        LinearLayout linearNotFinished;
        @BindView(R.id.img_status)
        ImageView imgStatus;
        @BindView(R.id.tv_offer_count)
        CustomTextView tvOfferCount;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(RecommendSpecialDetailsListModel.ListBean listBean) {
            tvOfferCount.setVisibility(listBean.isShowTimes() ? View.VISIBLE : View.GONE);
            tvOfferCount.setText(String.format(Application.getStringText(R.string.offer_account), listBean.getOfferCount()));
            tvName.setText(listBean.getName());
            tvPrice.setText(String.valueOf(listBean.getPrice()));
            switch (listBean.getStatus()) {
                case 0:
                    tvFinished.setVisibility(View.GONE);
                    linearNotFinished.setVisibility(View.VISIBLE);
                    imgStatus.setVisibility(View.INVISIBLE);//将要开启
                    tvEndTime.setText(String.format(Application.getStringText(R.string.start_time), listBean.getStartTime()));
                    break;
                case 1:
                    imgStatus.setVisibility(View.VISIBLE);
                    tvFinished.setVisibility(View.GONE);
                    linearNotFinished.setVisibility(View.VISIBLE);
                    imgStatus.setImageResource(R.mipmap.img_immediate_auction);
                    //距离结束的时间
                    tvEndTime.setText(String.format(Application.getStringText(R.string.end_time), listBean.getEndTime()));
                    break;
                case 2:
                    tvFinished.setVisibility(View.VISIBLE);
                    linearNotFinished.setVisibility(View.GONE);
                    imgStatus.setVisibility(View.VISIBLE);
                    imgStatus.setImageResource(R.mipmap.img_immediate_auction_finished);
                    break;
            }
            String url = (listBean.getImage() == null ? "" : listBean.getImage().getRelativePath());
            GlideApp.with(image.getContext())
                    .load(url)
                    .centerCrop()
                    .placeholder(R.mipmap.img_banner_empty)
                    .into(image);
        }
    }
}
