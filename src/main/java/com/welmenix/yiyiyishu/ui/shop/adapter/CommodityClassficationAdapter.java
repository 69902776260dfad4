/*
 * Binds a list of goods items to rows that all use one commodity-classification layout. Each row's
 * holder shows the name, loads the image through Glide from the image's relative path, and fills
 * the price area in one of two ways: an integral amount when the purchase type is 3, otherwise the
 * shop price with a struck original price. Visibility is set on both branches of each check
 * because holders are reused, so a row never keeps state from the item it showed before.
 */
package com.welmenix.yiyiyishu.ui.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.welmenix.factory.model.CommodityModel;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;
import com.welmenix.yiyiyishu.util.widget.LineTextView;

public class CommodityClassficationAdapter extends RecyclerAdapter<CommodityModel.GoodsBean> {

    /**
     * Used only by the holders, as the context for each Glide image load.
     */
    private Context mContext;

    public CommodityClassficationAdapter(Context context){
        mContext=context;
    }

    @Override
    protected int getItemViewType(int position, CommodityModel.GoodsBean contentModel) {
        // Every position returns the same layout resource as its view type, so there is only one
        // kind of holder.
        return R.layout.layout_item_commodity_classification;
    }

    @Override
    protected ViewHolder<CommodityModel.GoodsBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<CommodityModel.GoodsBean> {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_commodity_name)
        CustomTextView tvCommodityName;
        @BindView(R.id.tv_sales_volume)
        CustomTextView tvSalesVolume;
        @BindView(R.id.tv_sale_price)
        CustomTextView tvSalePrice;
        @BindView(R.id.tv_original_price)
        LineTextView tvOriginalPrice;
        @BindView(R.id.tv_quantity)
        CustomTextView tvQuantity;

        MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(CommodityModel.GoodsBean goodsBean) {
            // The quantity view is hidden in every row of this list.
            tvQuantity.setVisibility(View.GONE);
            tvCommodityName.setText(goodsBean.getName());
            // Stays empty when the goods has no image object, so getRelativePath is never called
            // on null.
            String imgPath = "";
            if(goodsBean.getImage()!=null){
                imgPath = goodsBean.getImage().getRelativePath();
            }
            GlideApp.with(mContext).load(imgPath).centerCrop().placeholder(R.mipmap.img_content_empty).into(image);
            // Both branches set the compound drawable, because a recycled holder would otherwise
            // keep the price icon or lack it from the previous item.
            if (goodsBean.getPurchaseType() == 3) {
                tvSalePrice.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                tvSalePrice.setText(String.format(Application.getStringText(R.string.shopping_cart_total_integral), goodsBean.getRewardIntegral()));
                tvOriginalPrice.setVisibility(View.INVISIBLE);
            } else {
                tvSalePrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.img_price,0,0,0);
                tvSalePrice.setText(String.format(Application.getStringText(R.string.price_value),goodsBean.getShopPrice()));
                tvOriginalPrice.setVisibility(View.VISIBLE);
                // An original price of 0 hides the view; INVISIBLE rather than GONE keeps the row
                // layout from shifting.
                if(goodsBean.getOriginalPrice()==0){
                    tvOriginalPrice.setVisibility(View.INVISIBLE);
                }
            }
            // The original-price text is filled even when the view is hidden, so it is correct
            // whenever the view is shown again.
            tvOriginalPrice.setText(String.format(Application.getStringText(R.string.price_value),goodsBean.getOriginalPrice()));
            tvSalesVolume.setText(String.format(Application.getStringText(R.string.sales_volume),goodsBean.getSaleCount()));
            // A sale count of 0 hides the label; any other count shows it again, undoing a
            // previous hide on a reused holder.
            if(goodsBean.getSaleCount()==0){
                tvSalesVolume.setVisibility(View.INVISIBLE);
            }else {
                tvSalesVolume.setVisibility(View.VISIBLE);
            }
        }
    }
}
