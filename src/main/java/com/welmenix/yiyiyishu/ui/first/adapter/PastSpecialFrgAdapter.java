package com.welmenix.yiyiyishu.ui.first.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.welmenix.factory.model.AuctionSpecialModel;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

/**
 * 首页往期专题列表的adapter.
 */

public class PastSpecialFrgAdapter extends RecyclerAdapter<AuctionSpecialModel.ListBean> {

    @Override
    protected int getItemViewType(int position, AuctionSpecialModel.ListBean listBean) {
        return R.layout.layout_item_shop_recommond_special;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<AuctionSpecialModel.ListBean> {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_title)
        CustomTextView tvTitle;
        @BindView(R.id.tv_summary)
        CustomTextView tvSummary;
        @BindView(R.id.tv_end_time)
        CustomTextView tvEndTime;
        @BindView(R.id.img_status)
        ImageView imgStatus;
        @BindView(R.id.frame_show_more)
        FrameLayout frameShowMore;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(AuctionSpecialModel.ListBean listBean) {
            frameShowMore.setVisibility(View.GONE);
            tvTitle.setText(listBean.getTitle());
            tvSummary.setText(listBean.getProfit());
            tvEndTime.setText(String.format(Application.getStringText(R.string.end_time), listBean.getEndTime()));
            switch (listBean.getStatus()) {
                //0待开始，1进行中，2已经完结
                case 0:
                    imgStatus.setImageResource(R.mipmap.img_start_soon);
                    break;
                case 1:
                    imgStatus.setImageResource(R.mipmap.img_ongoing);
                    break;
                case 2:
                    imgStatus.setImageResource(R.mipmap.img_finished);
                    break;
            }
            String imageUrl = listBean.getImage() == null ? "" : listBean.getImage().getRelativePath();
            GlideApp.with(image.getContext())
                    .load(imageUrl)
                    .centerCrop()
                    .placeholder(R.mipmap.img_goods_empty)
                    .into(image);
        }
    }
}
