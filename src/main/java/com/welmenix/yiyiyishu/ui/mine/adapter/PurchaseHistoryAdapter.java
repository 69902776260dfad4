/*
 * Lists goods from a purchase history, one row each with image, name, formatted shop price and
 * formatted sale count. All rows share one layout. The holder takes its Glide context from its own
 * image view, so the adapter keeps no context of its own.
 */
package com.welmenix.yiyiyishu.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.welmenix.factory.model.PurchaseHistoryModel;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

public class PurchaseHistoryAdapter extends RecyclerAdapter<PurchaseHistoryModel.GoodsBean> {

    @Override
    protected int getItemViewType(int position, PurchaseHistoryModel.GoodsBean goodsBean) {
        return R.layout.layout_item_purchase_history;
    }

    @Override
    protected ViewHolder<PurchaseHistoryModel.GoodsBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<PurchaseHistoryModel.GoodsBean> {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_commodity_name)
        CustomTextView tvCommodityName;
        @BindView(R.id.tv_sale_price)
        CustomTextView tvSalePrice;
        @BindView(R.id.tv_sales_volume)
        CustomTextView tvSalesVolume;

        MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(PurchaseHistoryModel.GoodsBean goodsBean) {
            tvCommodityName.setText(goodsBean.getName());

            String imgPath = "";
            // A missing image object leaves the path empty rather than dereferencing null.
            if (goodsBean.getImage() != null) {
                imgPath = goodsBean.getImage().getRelativePath();
            }
            GlideApp.with(image.getContext())
                    .load(imgPath)
                    .centerCrop()
                    .placeholder(R.mipmap.img_goods_empty)
                    .into(image);

            // Price and count go through format strings from resources, so the text around each
            // number is set by those strings.
            tvSalePrice.setText(String.format(Application.getStringText(R.string.sale_price), goodsBean.getShopPrice()));
            tvSalesVolume.setText(String.format(Application.getStringText(R.string.sales_volume), goodsBean.getSaleCount()));
            // Both branches set the visibility because holders are recycled. A row with 0 sales
            // hides the count but keeps its space, since it uses INVISIBLE rather than GONE, and a
            // reused row with 5 sales shows the count again.
            if (goodsBean.getSaleCount() == 0) {
                tvSalesVolume.setVisibility(View.INVISIBLE);
            } else {
                tvSalesVolume.setVisibility(View.VISIBLE);
            }
        }
    }
}
