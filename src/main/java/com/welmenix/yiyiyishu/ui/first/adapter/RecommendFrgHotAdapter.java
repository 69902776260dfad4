/*
 * Binds goods into the hot-recommendation item layout, using one view type for all items. The
 * isAuction flag, fixed at construction, decides for every item whether the card shows a sales
 * count or an auction status badge with an offer line. Name, price or points, and the cover image
 * are bound the same way in both modes.
 */
package com.welmenix.yiyiyishu.ui.first.adapter;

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

public class RecommendFrgHotAdapter extends RecyclerAdapter<CommodityModel.GoodsBean> {

    /**
     * Read in onBind for every item, so every card in one adapter uses the same mode.
     */
    private boolean isAuction;

    public RecommendFrgHotAdapter(boolean isAuction) {
        this.isAuction = isAuction;
    }

    @Override
    protected int getItemViewType(int position, CommodityModel.GoodsBean goodsBean) {
        // Every item uses the same layout, so the layout id also serves as a constant view type.
        return R.layout.layout_item_first_recommend_hot;
    }

    @Override
    protected RecyclerAdapter.ViewHolder<CommodityModel.GoodsBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<CommodityModel.GoodsBean> {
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
        protected void onBind(CommodityModel.GoodsBean goodsBean) {

            // In sales mode the status badge is removed, and a sales count of 0 makes the line
            // INVISIBLE rather than GONE, so the card keeps the same height as cards with sales.
            if (!isAuction) {
                imageStatus.setVisibility(View.GONE);
                tvOriginalPrice.setText(String.format(Application.getStringText(R.string.sales_volume),
                        goodsBean.getSaleCount()));
                if (goodsBean.getSaleCount() == 0) {
                    tvOriginalPrice.setVisibility(View.INVISIBLE);
                } else {
                    tvOriginalPrice.setVisibility(View.VISIBLE);
                }
            } else {
                // In auction mode the badge shows, the second line is formatted from payAmount,
                // and status 0, 1 and 2 select the upcoming, ongoing and finished images.
                imageStatus.setVisibility(View.VISIBLE);
                tvOriginalPrice.setText(String.format(Application.getStringText(R.string.offer_account),
                        goodsBean.getPayAmount()));
                switch (goodsBean.getAuctionStatus()) {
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
            }
            tvCommodityName.setText(goodsBean.getName());
            // 购买类型 3：积分
            if (goodsBean.getPurchaseType() == 3) {
                tvSalePrice.setText(String.format(Application.getStringText(R.string.shopping_cart_total_integral),
                        goodsBean.getRewardIntegral()));
            } else {
                tvSalePrice.setText(
                        String.format(Application.getStringText(R.string.shop_price),
                                goodsBean.getShopPrice()
                        ));
            }

            // A null image becomes an empty path, so Glide shows the empty-goods placeholder
            // instead of a picture.
            String imageUrl = goodsBean.getImage() == null ? "" : goodsBean.getImage().getRelativePath();
            GlideApp.with(image.getContext())
                    .load(imageUrl)
                    .centerCrop()
                    .placeholder(R.mipmap.img_goods_empty)
                    .into(image);
        }
    }
}
