/*
 * Binds the user's auction entries, both ongoing and finished, to rows showing name, price, bid
 * count, end time and a center-cropped image. Every text is built from a string resource format,
 * and a missing image falls back to the banner placeholder.
 */
package com.welmenix.yiyiyishu.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.welmenix.factory.model.AuctionListModel;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

/**
 * 我的拍卖列表（正在拍卖/已经结束）
 */
public class MyAuctionAdapter extends RecyclerAdapter<AuctionListModel.ListBean> {

    @Override
    protected int getItemViewType(int position, AuctionListModel.ListBean listBean) {
        // Ongoing and finished entries share this one layout and view type.
        return R.layout.layout_item_my_auction;
    }

    @Override
    protected ViewHolder<AuctionListModel.ListBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<AuctionListModel.ListBean> {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_name)
        CustomTextView tvName;
        @BindView(R.id.tv_price)
        CustomTextView tvPrice;
        @BindView(R.id.tv_end_time)
        CustomTextView tvEndTime;
        @BindView(R.id.tv_offer_count)
        CustomTextView tvOfferCount;

        MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(AuctionListModel.ListBean listBean) {
            tvName.setText(listBean.getName());
            // Price, bid count and end time each fill their own resource format string, so the
            // wording stays in the resources.
            tvPrice.setText(String.format(Application.getStringText(R.string.price_value), listBean.getPrice()));
            tvOfferCount.setText(String.format(Application.getStringText(R.string.offer_account), listBean.getOfferCount()));
            tvEndTime.setText(String.format(Application.getStringText(R.string.end_time), listBean.getEndTime()));
            // A null image bean becomes an empty path, so the placeholder appears instead of a
            // crash on getRelativePath.
            String url = (listBean.getImage() == null ? "" : listBean.getImage().getRelativePath());
            GlideApp.with(image.getContext())
                    .load(url)
                    .centerCrop()
                    .placeholder(R.mipmap.img_banner_empty)
                    .into(image);
        }
    }
}
