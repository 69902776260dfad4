/*
 * Binds auction goods returned by a search into list rows, all using the classification item
 * layout. Each row shows the offer count, name, price and end time, switches its status views by
 * auction status, and loads the item's medium thumbnail with Glide.
 */
package com.welmenix.yiyiyishu.ui.auction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.welmenix.factory.model.CommodityModel;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

public class AuctionSearchResultAdapter extends RecyclerAdapter<CommodityModel.GoodsBean> {
    @Override
    protected int getItemViewType(int position, CommodityModel.GoodsBean listBean) {
        // Every item returns the same layout id as its type, so a single holder type serves all
        // rows.
        return R.layout.layout_item_auction_classification;
    }

    @Override
    protected ViewHolder<CommodityModel.GoodsBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<CommodityModel.GoodsBean> {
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
        protected void onBind(CommodityModel.GoodsBean listBean) {
            // Offer count and end time are filled into string resource templates with
            // String.format.
            tvOfferCount.setText(String.format(Application.getStringText(R.string.offer_account), listBean.getPayAmount()));
            tvName.setText(listBean.getName());
            tvPrice.setText(String.valueOf(listBean.getShopPrice()));
            tvEndTime.setText(String.format(Application.getStringText(R.string.end_time), listBean.getAuctionEnd()));

            // Status picks which views show; any value other than 0, 1 or 2 leaves the
            // visibilities and image that this recycled holder last set.
            switch (listBean.getAuctionStatus()) {
                case 0:
                    tvFinished.setVisibility(View.GONE);
                    linearNotFinished.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the icon's space in the layout while hiding
                    // it.
                    imgStatus.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    imgStatus.setVisibility(View.VISIBLE);
                    tvFinished.setVisibility(View.GONE);
                    linearNotFinished.setVisibility(View.VISIBLE);
                    imgStatus.setImageResource(R.mipmap.img_immediate_auction);
                    break;
                // Finished items show the finished label in place of the not-finished block and
                // switch to the finished icon.
                case 2:
                    tvFinished.setVisibility(View.VISIBLE);
                    linearNotFinished.setVisibility(View.GONE);
                    imgStatus.setVisibility(View.VISIBLE);
                    imgStatus.setImageResource(R.mipmap.img_immediate_auction_finished);
                    break;
            }

            // A missing image becomes an empty URL, so getMediumThumbnail is never called on null
            // and the placeholder covers the view.
            String imageUrl = listBean.getImage() == null ? "" : listBean.getImage().getMediumThumbnail();
            GlideApp.with(image.getContext())
                    .load(imageUrl)
                    .centerCrop()
                    .placeholder(R.mipmap.img_goods_empty)
                    .into(image);
        }

    }
}
