/*
 * Binds auction rows on the auction home page, one layout for every row. Each holder shows name,
 * price, end time and offer count, and switches its finished or running look by status. It loads
 * the cover image through Glide, and on the row at position 2 or the last row it shows a "show
 * more" frame that opens the auction commodity list.
 */
package com.welmenix.yiyiyishu.ui.auction.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.model.AuctionAllModuleModel;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.auction.AuctionCommodityActivity;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

/**
 * 竞拍首页全部那几个竞拍列表的Adapter.
 */

public class AllAuctionFragmentAuctionAdapter extends RecyclerAdapter<AuctionAllModuleModel.AuctionsBean> {

    /**
     * The layout ID doubles as the view type, so all rows share one holder type.
     */
    @Override
    protected int getItemViewType(int position, AuctionAllModuleModel.AuctionsBean auctionsBean) {
        return R.layout.layout_item_shop_recommond_auction;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<AuctionAllModuleModel.AuctionsBean> {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_offer_count)
        CustomTextView tvOfferCount;
        @BindView(R.id.tv_name)
        CustomTextView tvName;
        @BindView(R.id.tv_end_time)
        CustomTextView tvEndTime;
        @BindView(R.id.img_status)
        ImageView imgStatus;
        @BindView(R.id.frame_show_more)
        FrameLayout frameShowMore;
        @BindView(R.id.tv_price)
        CustomTextView tvPrice;
        @BindView(R.id.tv_finished)
        CustomTextView tvFinished;
        @BindView(R.id.linear_not_finished)
        LinearLayout linearNotFinished;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(AuctionAllModuleModel.AuctionsBean auctionsBean) {
            // Example: with five items, rows 2 and 4 show the frame; with two items, only row 1
            // does.
            if (getAdapterPosition() == AllAuctionFragmentAuctionAdapter.this.getItemCount() - 1
                    || getAdapterPosition() == 2) {
                //说明是最后一个,或者是位置2,显示查看更多
                frameShowMore.setVisibility(View.VISIBLE);
            } else {
                frameShowMore.setVisibility(View.GONE);
            }
            // The offer count text is always set, but the view is shown only when the bean asks
            // for it.
            tvOfferCount.setVisibility(auctionsBean.isShowTimes() ? View.VISIBLE : View.GONE);
            tvOfferCount.setText(String.format(Application.getStringText(R.string.offer_account), auctionsBean.getOfferCount()));
            tvPrice.setText(String.valueOf(auctionsBean.getPrice()));
            tvName.setText(auctionsBean.getName());
            tvEndTime.setText(String.format(Application.getStringText(R.string.end_time), auctionsBean.getEndTime()));
            switch (auctionsBean.getStatus()) {
                case 0:
                    //距离开启的天时状态:0
                    tvFinished.setVisibility(View.GONE);
                    linearNotFinished.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the badge's space, so the row layout does
                    // not shift between states.
                    imgStatus.setVisibility(View.INVISIBLE);//将要开启
                    break;
                case 1:
                    //距离结束的天时状态:竞拍中
                    imgStatus.setVisibility(View.VISIBLE);
                    tvFinished.setVisibility(View.GONE);
                    linearNotFinished.setVisibility(View.VISIBLE);
                    imgStatus.setImageResource(R.mipmap.img_immediate_auction);
                    break;
                case 2:
                    //竞拍结束
                    tvFinished.setVisibility(View.VISIBLE);
                    linearNotFinished.setVisibility(View.GONE);
                    imgStatus.setVisibility(View.VISIBLE);
                    imgStatus.setImageResource(R.mipmap.img_immediate_auction_finished);

                    break;
            }
            // Without an image the pending Glide request is cleared before the placeholder is set,
            // so a recycled holder cannot later receive the previous row's picture.
            if (auctionsBean.getImage() !=null){
                GlideApp.with(image.getContext())
                        .load(auctionsBean.getImage().getRelativePath())
                        .centerCrop()
                        .placeholder(R.mipmap.img_banner_empty)
                        .into(image);
            } else {
                GlideApp.with(image.getContext()).clear(image);
                image.setImageResource(R.mipmap.img_banner_empty);
            }
        }

        /**
         * Opens the same list screen whichever row's frame is tapped.
         */
        @OnClick(R.id.frame_show_more)
        public void onViewClick() {
            //进入竞拍商品列表界面
            AuctionCommodityActivity.show(frameShowMore.getContext());
        }


    }
}
