/*
 * Lists the goods lines of an order confirmation screen, one row each, showing name, image, price
 * or points, shipping fee, quantity, an insurance checkbox and a collapsible remark. Ticking or
 * unticking insurance on a row writes the choice into the list given to the constructor. It then
 * sums the insurance fee of every insured line in that list, reports the total through
 * OnInsureFeeChanged, and shows or hides the insurance row and fee text that the caller passed in.
 * setOnInsureFeeChanged must be called before the first insurance click, since the total is
 * reported with no null check.
 */
package com.welmenix.yiyiyishu.ui.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.model.CustomCalculateRspModel;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.util.widget.CustomCheckbox;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

import java.util.List;

public class ConfirmOrderActivityCustomAdapter extends RecyclerAdapter<CustomCalculateRspModel.SingleGoodsBean.ListBean> {

    private Context mContext;
    /**
     * The list that insurance clicks scan and change; the fee total is always computed over this
     * list.
     */
    private List<CustomCalculateRspModel.SingleGoodsBean.ListBean> listBeans;
    /**
     * Insurance summary row and its fee text, owned by the caller; rows only toggle and fill them.
     */
    private LinearLayout linearInsure;
    private CustomTextView tvInsureFee;
    /**
     * Running total shared by all holders, reset to zero at the start of each insurance click.
     */
    private double insureFee;
    private OnInsureFeeChanged onInsureFeeChanged;


    public ConfirmOrderActivityCustomAdapter(Context context,List<CustomCalculateRspModel.SingleGoodsBean.ListBean> listBeans,LinearLayout linearInsure,CustomTextView textView){
        this.listBeans = listBeans;
        mContext = context;
        this.linearInsure = linearInsure;
        tvInsureFee = textView;
    }

    @Override
    protected int getItemViewType(int position, CustomCalculateRspModel.SingleGoodsBean.ListBean listBean) {
        // Every row uses the same layout, so its id serves as the only view type.
        return R.layout.layout_item_confirm_order_custom_holder;
    }

    @Override
    protected ViewHolder<CustomCalculateRspModel.SingleGoodsBean.ListBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<CustomCalculateRspModel.SingleGoodsBean.ListBean> {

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
        @BindView(R.id.cb_is_show)
        CustomCheckbox cbIsShow;
        @BindView(R.id.tv_content)
        CustomTextView tvContent;
        @BindView(R.id.tv_attribute)
        CustomTextView tvAttributy;
        @BindView(R.id.divider)
        View divider;

        MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(CustomCalculateRspModel.SingleGoodsBean.ListBean listBean) {
            tvCommodityName.setText(listBean.getGoodsName());
            // With no image object an empty path is loaded, and the placeholder fills the view
            // meanwhile.
            String imgPath = "";
            if (listBean.getGoodsImage() != null) {
                imgPath = listBean.getGoodsImage().getRelativePath();
            }
            GlideApp.with(mContext).load(imgPath).centerCrop().placeholder(R.mipmap.img_content_empty).into(image);
            // Lines of purchase type 3 show their reward integral through the cart format string
            // instead of a numeric price.
            if (listBean.getPurchaseType() == 3) {
                tvSalePrice.setText(String.format(Application.getStringText(R.string.shopping_cart_total_integral), listBean.getRewardIntegral()));
            }
            else {
                tvSalePrice.setText(String.valueOf(listBean.getPrice()));
            }
            tvShipFee.setText(String.format(Application.getStringText(R.string.ship_fee),listBean.getShippingFee()));
            tvQuantity.setText(String.format(Application.getStringText(R.string.number),listBean.getQuantity()));
            // Shown only for insurable goods; the checked state mirrors the stored customer choice
            // and the label carries this line's own fee.
            cbInsured.setVisibility(listBean.isInsured()?View.VISIBLE:View.GONE);
            cbInsured.setChecked(listBean.isCustomerInsured());
            cbInsured.setText(String.format(Application.getStringText(R.string.insure),listBean.getInsuredFee()));
            tvAttributy.setText(listBean.getGoodsAttribute());
            tvContent.setText(listBean.getRemark()==null?"":listBean.getRemark());
            // Holders are recycled, so the remark is collapsed on every bind or a previous row's
            // expanded state would carry over.
            cbIsShow.setChecked(false);
            tvContent.setVisibility(View.GONE);
            if(listBean.getRemark()==null || TextUtils.isEmpty(listBean.getRemark())){
                cbIsShow.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }else {
                cbIsShow.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
            }

            // A fresh listener replaces the old one on each bind; it reads the checked state after
            // the click has already toggled the box.
            cbIsShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(cbIsShow.isChecked()){
                        tvContent.setVisibility(View.VISIBLE);
                    }else {
                        tvContent.setVisibility(View.GONE);
                    }
                }
            });

        }

        /**
         * Fires after the checkbox has toggled, so isChecked is the new state the user just chose.
         */
        @OnClick(R.id.cb_insured)
        public void onViewClick() {
            boolean isHasInsure=false;
            insureFee=0;
            if (cbInsured.isChecked()) {
                // Every line with this row's goods id is flipped, then all insured lines are
                // summed. Example: A insured with fee 5, B fee 3 ticked now, total 8.
                for(CustomCalculateRspModel.SingleGoodsBean.ListBean listBean:listBeans){
                    if(mData.getGoodsId().equals(listBean.getGoodsId())){
                        listBean.setCustomerInsured(true);
                    }
                    if(listBean.isCustomerInsured()){
                        isHasInsure = true;
                        insureFee = insureFee + listBean.getInsuredFee();
                    }
                }
                initLinearInsure(isHasInsure);
            } else {
                // Same pass with the flag cleared. Example: unticking B from the case above leaves
                // only A, so the total is 5.
                for(CustomCalculateRspModel.SingleGoodsBean.ListBean listBean:listBeans){
                    if(mData.getGoodsId().equals(listBean.getGoodsId())){
                        listBean.setCustomerInsured(false);
                    }
                    if(listBean.isCustomerInsured()){
                        isHasInsure = true;
                        insureFee = insureFee + listBean.getInsuredFee();
                    }
                }
                initLinearInsure(isHasInsure);
            }
        }

        /**
         * Reports the total to the listener, then shows the summary row with the formatted fee;
         * with nothing insured it reports 0 and hides the row, leaving the old text untouched.
         */
        private void initLinearInsure(boolean isHasInsure){
            if(isHasInsure){
                onInsureFeeChanged.InsureFeeChanged(insureFee);
                linearInsure.setVisibility(View.VISIBLE);
                tvInsureFee.setText(String.format(Application.getStringText(R.string.shop_price), insureFee));
            }else {
                onInsureFeeChanged.InsureFeeChanged(0);
                linearInsure.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the summed insurance fee over all lines of the constructor list, or 0 when none is
     * insured.
     */
    public interface OnInsureFeeChanged{
        void InsureFeeChanged(double insureFee);
    }

    public void setOnInsureFeeChanged(OnInsureFeeChanged onInsureFeeChanged) {
        this.onInsureFeeChanged = onInsureFeeChanged;
    }
}
