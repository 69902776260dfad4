/*
 * Binds each goods line of an order-calculation result into a confirm-order row showing image,
 * name, price or reward points, shipping fee, quantity and an insurance checkbox. Besides the
 * rows, the adapter holds the caller's list of the same beans, plus a summary row and a fee text
 * view owned by the screen. Ticking a row's checkbox writes the choice into the matching beans,
 * re-sums the insured fee over the whole list, reports the total through OnInsureFeeChanged, and
 * shows or hides the summary row. setOnInsureFeeChanged has to be called before the first checkbox
 * click, because the click handler calls the listener directly.
 */
package com.welmenix.yiyiyishu.ui.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.model.OrderCalculateRspModel;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.util.widget.CustomCheckbox;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

import java.util.List;

/**
 * 确认订单：商城商品（购物车/立即购买/限时抢购）
 */
public class ConfirmOrderActivityAdapter extends RecyclerAdapter<OrderCalculateRspModel.GoodsBean.ListBean> {

    private Context mContext;
    /**
     * Beans whose insurance choice is written on each click and then summed for the total; a row's
     * choice reaches every bean here that has the same goods id.
     */
    private List<OrderCalculateRspModel.GoodsBean.ListBean> listBeans;
    private LinearLayout linearInsure;
    private CustomTextView tvInsureFee;
    /**
     * Recomputed from zero on each checkbox click and shared by all holders, so it always reflects
     * the latest full pass over listBeans.
     */
    private double insureFee;
    private OnInsureFeeChanged onInsureFeeChanged;

    public ConfirmOrderActivityAdapter(Context context, List<OrderCalculateRspModel.GoodsBean.ListBean> listBeans, LinearLayout linearInsure, CustomTextView textView) {
        this.listBeans = listBeans;
        mContext = context;
        this.linearInsure = linearInsure;
        tvInsureFee = textView;
    }

    @Override
    protected int getItemViewType(int position, OrderCalculateRspModel.GoodsBean.ListBean listBean) {
        // Every row uses the same layout, whatever its position or data.
        return R.layout.layout_item_confirm_order_holder;
    }

    @Override
    protected ViewHolder<OrderCalculateRspModel.GoodsBean.ListBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<OrderCalculateRspModel.GoodsBean.ListBean> {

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
        @BindView(R.id.tv_ship_fee)
        CustomTextView tvShipFee;

        MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(OrderCalculateRspModel.GoodsBean.ListBean listBean) {
            tvCommodityName.setText(listBean.getGoodsName());
            // Stays empty when the bean has no image object, so Glide gets an empty path and the
            // placeholder image is what shows first.
            String imgPath = "";
            if (listBean.getGoodsImage() != null) {
                imgPath = listBean.getGoodsImage().getRelativePath();
            }
            GlideApp.with(mContext).load(imgPath).centerCrop().placeholder(R.mipmap.img_content_empty).into(image);
            // Purchase type 3 shows the bean's reward points through the
            // shopping_cart_total_integral format string; every other type shows the raw price
            // value.
            if (listBean.getPurchaseType() == 3) {
                tvSalePrice.setText(String.format(Application.getStringText(R.string.shopping_cart_total_integral), listBean.getRewardIntegral()));
            } else {
                tvSalePrice.setText(String.valueOf(listBean.getPrice()));
            }
            tvShipFee.setText(String.format(Application.getStringText(R.string.ship_fee), listBean.getShippingFee()));
            tvQuantity.setText(String.format(Application.getStringText(R.string.number), listBean.getQuantity()));
            // The checked state and label are set even when the box is hidden, so a reused row
            // never keeps the previous item's state.
            cbInsured.setVisibility(listBean.isIsInsured() ? View.VISIBLE : View.GONE);
            cbInsured.setChecked(listBean.isCustomerInsured());
            cbInsured.setText(String.format(Application.getStringText(R.string.insure), listBean.getInsuredFee()));
        }

        @OnClick(R.id.cb_insured)
        public void onViewClick() {
            boolean isHasInsure = false;
            insureFee = 0;
            for (OrderCalculateRspModel.GoodsBean.ListBean listBean : listBeans) {
                // mData is the bean bound to this row; beans are matched by goods id, so the click
                // updates every line that shares that id.
                if (mData.getGoodsId().equals(listBean.getGoodsId())) {
                    listBean.setCustomerInsured(cbInsured.isChecked());
                }
                // Sums over the whole list, not only the clicked row: items insured at 5 and 3
                // give a total of 8.
                if (listBean.isCustomerInsured()) {
                    isHasInsure = true;
                    insureFee = insureFee + listBean.getInsuredFee();
                }
            }
            // With no insured item, the listener gets 0 and the summary row is hidden; its text
            // keeps the last total until the row is shown again.
            if (isHasInsure) {
                onInsureFeeChanged.InsureFeeChanged(insureFee);
                linearInsure.setVisibility(View.VISIBLE);
                tvInsureFee.setText(String.format(Application.getStringText(R.string.shop_price), insureFee));
            } else {
                onInsureFeeChanged.InsureFeeChanged(0);
                linearInsure.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Implemented by the screen to receive the new insured-fee total after each checkbox click.
     */
    public interface OnInsureFeeChanged {
        void InsureFeeChanged(double insureFee);
    }

    public void setOnInsureFeeChanged(OnInsureFeeChanged onInsureFeeChanged) {
        this.onInsureFeeChanged = onInsureFeeChanged;
    }
}
