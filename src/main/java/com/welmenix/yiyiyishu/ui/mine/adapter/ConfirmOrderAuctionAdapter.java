/*
 * Lists the goods of an auction order on a confirm-order screen, one row per goods item. Every row
 * uses the same layout. Its holder fills in the name, an image loaded through Glide, the
 * transaction price and a formatted quantity, then hides the insured checkbox.
 */
package com.welmenix.yiyiyishu.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.welmenix.factory.model.AuctionDetailsModel;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.util.widget.CustomCheckbox;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

/**
 * 确认订单
 */
public class ConfirmOrderAuctionAdapter extends RecyclerAdapter<AuctionDetailsModel.GoodsBean> {
    /**
     * Used by every row holder for its Glide load; the holder is an inner class, so it reads this
     * field directly.
     */
    private Context mContext;

    public ConfirmOrderAuctionAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected int getItemViewType(int position, AuctionDetailsModel.GoodsBean goodsBean) {
        return R.layout.layout_item_confirm_order_holder;
    }

    @Override
    protected ViewHolder<AuctionDetailsModel.GoodsBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<AuctionDetailsModel.GoodsBean> {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_commodity_name)
        CustomTextView tvCommodityName;
        @BindView(R.id.tv_sale_price)
        CustomTextView tvSalePrice;
        @BindView(R.id.tv_quantity)
        CustomTextView tvQuantity;
        @BindView(R.id.cb_insured)
        CustomCheckbox cbInsured;

        MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(AuctionDetailsModel.GoodsBean goodsBean) {
            tvCommodityName.setText(goodsBean.getName());

            // A goods item with no image object keeps this empty path instead of dereferencing
            // null.
            String imgPath = "";
            if (goodsBean.getImage() != null) {
                imgPath = goodsBean.getImage().getRelativePath();
            }
            GlideApp.with(mContext)
                    .load(imgPath)
                    .centerCrop()
                    .placeholder(R.mipmap.img_content_empty)
                    .into(image);

            tvSalePrice.setText(String.valueOf(goodsBean.getTransactionPrice()));
            // The quantity goes through a format string from resources, so the text around the
            // number comes from that string.
            tvQuantity.setText(String.format(Application.getStringText(R.string.number), goodsBean.getQuantity()));

            // This is set on every bind, so a recycled row never shows the insured option in this
            // list.
            cbInsured.setVisibility(View.GONE);
        }
    }
}
