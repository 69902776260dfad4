package com.welmenix.yiyiyishu.ui.first.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.model.CommodityModel;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.shop.CommodityDetailsActivity;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

/**
 * 首页明星推荐商品的adapter,点击进入商品详情.
 */

public class StarRecommendFrgAdapter extends RecyclerAdapter<CommodityModel.GoodsBean> {

    private Context mContext;

    public StarRecommendFrgAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected int getItemViewType(int position, CommodityModel.GoodsBean goodsBean) {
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
        protected void onBind(CommodityModel.GoodsBean commodityModel) {
            imageStatus.setVisibility(View.GONE);
            tvOriginalPrice.setText(String.format(Application.getStringText(R.string.sales_volume),
                    commodityModel.getSaleCount()));
            if (commodityModel.getSaleCount() == 0) {
                tvOriginalPrice.setVisibility(View.INVISIBLE);
            } else {
                tvOriginalPrice.setVisibility(View.VISIBLE);
            }
            tvCommodityName.setText(commodityModel.getName());
            // 购买类型 3：积分
            if (commodityModel.getPurchaseType() == 3) {
                tvSalePrice.setText(String.format(Application.getStringText(R.string.shopping_cart_total_integral),
                        commodityModel.getRewardIntegral()));
            } else {
                tvSalePrice.setText(String.format(Application.getStringText(R.string.shop_price),
                        commodityModel.getShopPrice()));
            }

            String imageUrl = commodityModel.getImage() == null ? "" : commodityModel.getImage().getRelativePath();
            GlideApp.with(image.getContext())
                    .load(imageUrl)
                    .centerCrop()
                    .placeholder(R.mipmap.img_goods_empty)
                    .into(image);
        }

        @OnClick(R.id.linear_root)
        public void onViewClick() {
            //进入商品详情
            CommodityDetailsActivity.show(mContext, mData);
        }
    }
}
