/*
 * Shows shopping-cart rows and keeps the static ShoppingCartActivity.cartsBeansSelected list in
 * step with each row's checkbox. Every checkbox click recomputes the footer total and the
 * settlement button text from that shared list. Each view holder subscribes itself to the default
 * EventBus when it is created and is recorded in holders, so that unregister can later remove
 * every subscription. Select-all and select-none events tick or clear the visible checkboxes, and
 * binding reads the shared list back so recycled rows show the right state.
 */
package com.welmenix.yiyiyishu.ui.shop.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.base.MessageEvent;
import com.welmenix.factory.model.ShopCartListModel;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.shop.ShoppingCartActivity;
import com.welmenix.yiyiyishu.util.widget.CustomButton;
import com.welmenix.yiyiyishu.util.widget.CustomCheckbox;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCartAdapter extends RecyclerAdapter<ShopCartListModel.CartsBean> {

    /**
     * Footer views owned by the hosting screen; every holder writes to these same two views.
     */
    private CustomButton btnSettlement;
    private CustomTextView tvTotalPrice;
    // 订阅了 EventBus 的 ViewHolder，界面销毁时注销
    private List<MyViewHolder> holders = new ArrayList<>();


    public ShopCartAdapter(CustomButton btnSettlement, CustomTextView tvTotalPrice) {
        super();
        this.btnSettlement = btnSettlement;
        this.tvTotalPrice = tvTotalPrice;
    }

    @Override
    protected int getItemViewType(int position, ShopCartListModel.CartsBean shopCarts) {
        // All rows share one layout, so the returned layout id also serves as the view type.
        return R.layout.layout_item_shop_cart;
    }

    @Override
    protected ViewHolder<ShopCartListModel.CartsBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    public class MyViewHolder extends RecyclerAdapter.ViewHolder<ShopCartListModel.CartsBean> {


        @BindView(R.id.checkbox)
        CustomCheckbox checkbox;
        @BindView(R.id.img_invalid)
        ImageView imgInvalid;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_name)
        CustomTextView tvName;
        @BindView(R.id.tv_sale_price)
        CustomTextView tvSalePrice;
        @BindView(R.id.tv_number)
        CustomTextView tvNumber;


        /**
         * Each holder subscribes to EventBus here so it can react to select-all and select-none
         * broadcasts.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            EventBus.getDefault().register(this);
            holders.add(this);
        }

        @Override
        protected void onBind(ShopCartListModel.CartsBean cartsBean) {
            if (cartsBean != null) {
                tvName.setText(cartsBean.getGoodsName());

                // Purchase type 3 shows the reward integral as the price instead of the shop
                // price.
                if (cartsBean.getPurchaseType() == 3) {
                    tvSalePrice.setText(String.format(Application.getStringText(R.string.shopping_cart_total_integral), cartsBean.getRewardIntegral()));
                } else {
                    tvSalePrice.setText(String.format(Application.getStringText(R.string.shop_price), cartsBean.getShopPrice()));
                }

                tvNumber.setText(String.format(Application.getStringText(R.string.number), cartsBean.getQuantity()));
                // A recycled holder would otherwise keep its previous item's tick, so the checkbox
                // is restored from the shared selection.
                checkbox.setChecked(ShoppingCartActivity.cartsBeansSelected.contains(cartsBean));

                if (cartsBean.getStatus() == 0) { //已下架
                    imgInvalid.setVisibility(View.VISIBLE);
                    checkbox.setVisibility(View.GONE);
                } else {
                    imgInvalid.setVisibility(View.GONE);
                    checkbox.setVisibility(View.VISIBLE);
                }
            }

            if (cartsBean != null) {
                // A missing image becomes an empty path, so Glide falls back to the placeholder.
                String imageUrl = cartsBean.getImage() == null ? "" : cartsBean.getImage().getRelativePath();
                GlideApp.with(image.getContext())
                        .load(imageUrl)
                        .centerCrop()
                        .placeholder(R.mipmap.img_goods_empty)
                        .into(image);
            }
        }

        @OnClick({R.id.checkbox})
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.checkbox:
                    if (checkbox.isChecked()) {
                        // The contains checks keep the shared list free of duplicates and skip
                        // removing items that are absent.
                        if (!ShoppingCartActivity.cartsBeansSelected.contains(mData)) {
                            ShoppingCartActivity.cartsBeansSelected.add(mData);
                        }
                    } else {
                        if (ShoppingCartActivity.cartsBeansSelected.contains(mData)) {
                            ShoppingCartActivity.cartsBeansSelected.remove((mData));
                        }
                    }
                    // Totals are rebuilt from the whole selection each time, not adjusted by the
                    // clicked row alone. For example, one type-3 item with integral 100 × 2 and
                    // one item priced 9.5 × 2 give totalIntegral 200 and totalPrice 19.0.
                    double totalPrice = 0;
                    double totalIntegral = 0;
                    for (ShopCartListModel.CartsBean cartsBean : ShoppingCartActivity.cartsBeansSelected) {
                        if (cartsBean.getPurchaseType() == 3) {
                            totalIntegral += cartsBean.getRewardIntegral() * cartsBean.getQuantity();
                        } else {
                            totalPrice += cartsBean.getShopPrice() * cartsBean.getQuantity();
                        }
                    }
                    // The combined format is chosen only when both sums are positive, as in the
                    // 200 and 19.0 example. Otherwise only the non-zero sum is shown, and with
                    // nothing selected the price format shows 0.
                    if (totalIntegral > 0 && totalPrice > 0) {
                        tvTotalPrice.setText(String.format(Application.getStringText(R.string.shopping_cart_total), totalPrice, totalIntegral));
                    } else if (totalPrice > 0 && totalIntegral <= 0) {
                        tvTotalPrice.setText(String.format(Application.getStringText(R.string.sale_price), totalPrice));
                    } else if (totalIntegral > 0 && totalPrice <= 0) {
                        tvTotalPrice.setText(String.format(Application.getStringText(R.string.shopping_cart_total_integral), totalIntegral));
                    } else {
                        tvTotalPrice.setText(String.format(Application.getStringText(R.string.sale_price), totalPrice));
                    }
                    setBtnSettlement();
                    break;
                default:
                    break;
            }
        }

        /**
         * With three items selected, the settlement string is formatted with 3. With none
         * selected, the fixed label is used.
         */
        private void setBtnSettlement() {
            if (ShoppingCartActivity.cartsBeansSelected.size() > 0) {
                btnSettlement.setText(String.format(Application.getStringText(R.string.settlement), ShoppingCartActivity.cartsBeansSelected.size()));
            } else {
                btnSettlement.setText("结算");
            }
        }

        /**
         * Only the checkbox changes here, on the main thread. The shared selection list and the
         * totals are not touched by this method.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void doEvent(MessageEvent messageEvent) {
            if (messageEvent.getMessage().equals("SHOPPING_CART_SELECT_ALL")) {
                checkbox.setChecked(true);
            } else if (messageEvent.getMessage().equals("SHOPPING_CART_SELECT_NULL")) {
                checkbox.setChecked(false);
            }
        }

    }

    /**
     * 注销所有 ViewHolder 的 EventBus 订阅：界面销毁时调用
     */
    public void unregister() {
        // Covers every holder this adapter has created, because each one added itself to holders
        // in its constructor.
        for (MyViewHolder holder : holders) {
            EventBus.getDefault().unregister(holder);
        }
    }
}
