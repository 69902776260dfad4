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
import com.welmenix.yiyiyishu.ui.shop.CommodityDetailsActivity;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;
import com.welmenix.yiyiyishu.util.widget.LineTextView;

/**
 * 商城首页：新品推荐 / 一乙甄选（购买历史页的推荐商品也用它），点击进入商品详情
 */
public class ShopFrgRecommendAdapter extends RecyclerAdapter<CommodityModel.GoodsBean> {

    private Context mContext;

    public ShopFrgRecommendAdapter(Context context) {
        mContext = context;
        // 调用方不设置监听，点击商品由适配器自己进入详情
        setListener(new AdapterListenerImpl<CommodityModel.GoodsBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, CommodityModel.GoodsBean goodsBean) {
                super.onItemClick(holder, goodsBean);
                CommodityDetailsActivity.show(mContext, goodsBean);
            }
        });
    }

    @Override
    protected int getItemViewType(int position, CommodityModel.GoodsBean goodsBean) {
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
            tvQuantity.setVisibility(View.GONE);
            tvCommodityName.setText(goodsBean.getName());
            String imgPath = "";
            if (goodsBean.getImage() != null) {
                imgPath = goodsBean.getImage().getRelativePath();
            }
            GlideApp.with(mContext).load(imgPath).centerCrop().placeholder(R.mipmap.img_content_empty).into(image);
            if (goodsBean.getPurchaseType() == 3) {//纯积分
                tvSalePrice.setText(String.format(Application.getStringText(R.string.shopping_cart_total_integral), goodsBean.getRewardIntegral()));
                tvOriginalPrice.setVisibility(View.INVISIBLE);
            } else {
                tvSalePrice.setText(String.format(Application.getStringText(R.string.price_value), goodsBean.getShopPrice()));
                tvOriginalPrice.setVisibility(goodsBean.getOriginalPrice() == 0 ? View.INVISIBLE : View.VISIBLE);
            }
            tvOriginalPrice.setText(String.format(Application.getStringText(R.string.price_value), goodsBean.getOriginalPrice()));
            tvSalesVolume.setText(String.format(Application.getStringText(R.string.sales_volume), goodsBean.getSaleCount()));
            tvSalesVolume.setVisibility(goodsBean.getSaleCount() == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
