/*
 * Binds auction list entries into the same hot-recommendation item layout that the goods adapter
 * uses, with one view type for all items. Each card always shows an auction status badge, the
 * offer count, the name, the price through the shop price format, and the cover image. View
 * lookups for the holder happen when the holder is created, through the matching binding class.
 */
package com.welmenix.yiyiyishu.ui.first.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.welmenix.factory.model.AuctionListModel;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

public class RecommendFrgHotAuctionAdapter extends RecyclerAdapter<AuctionListModel.ListBean> {

    private boolean isAuction;

    public RecommendFrgHotAuctionAdapter(boolean isAuction) {
        this.isAuction = isAuction;
    }

    @Override
    protected int getItemViewType(int position, AuctionListModel.ListBean listBean) {
        // One layout for every entry, so the view type is constant.
        return R.layout.layout_item_first_recommend_hot;
    }

    @Override
    protected RecyclerAdapter.ViewHolder<AuctionListModel.ListBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<AuctionListModel.ListBean> {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.image_status)
        ImageView imageStatus;
        @BindView(R.id.tv_commodity_name)
        CustomTextView tvCommodityName;
        @BindView(R.id.tv_sale_price)
        CustomTextView tvSalePrice;
        @BindView(R.id.tv_original_price)
        CustomTextView tvOriginalPrice;
        @BindView(R.id.linear_root)
        LinearLayout linearRoot;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(AuctionListModel.ListBean listBean) {

            // Every entry is an auction, so the badge is always shown and never hidden.
            imageStatus.setVisibility(View.VISIBLE);
            // The second line is formatted from the entry's offer count.
            tvOriginalPrice.setText(String.format(Application.getStringText(R.string.offer_account),
                    listBean.getOfferCount()));
            // Status 0, 1 and 2 select the upcoming, ongoing and finished badge images.
            switch (listBean.getStatus()) {
                case 0:
                    imageStatus.setImageResource(R.mipmap.img_hot_auction_start_soon);
                    break;
                case 1:
                    imageStatus.setImageResource(R.mipmap.img_hot_auction_ongoing);
                    break;
                case 2:
                    imageStatus.setImageResource(R.mipmap.img_hot_auction_finished);
                    break;
            }
            tvCommodityName.setText(listBean.getName());
            // The price uses the same shop price format string as goods cards.
            tvSalePrice.setText(
                    String.format(Application.getStringText(R.string.shop_price),
                            listBean.getPrice()
                    ));


            // A null image gives an empty path, so the empty-goods placeholder is shown instead.
            String imageUrl = listBean.getImage() == null ? "" : listBean.getImage().getRelativePath();
            GlideApp.with(image.getContext())
                    .load(imageUrl)
                    .centerCrop()
                    .placeholder(R.mipmap.img_goods_empty)
                    .into(image);
        }
    }
}
