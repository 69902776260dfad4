/*
 * Lists cart items in edit mode, where each row can be ticked for deletion and its quantity
 * changed through a presenter. By default the ticked items live in ShoppingCartActivity's static
 * selection list, and every row reads its checkbox state from that list and writes it back there.
 * Each ViewHolder creates its own presenter, registers on the EventBus for select-all and
 * select-none messages, and is recorded in holders. unregister must be called when the screen is
 * torn down. A row shows a new quantity only after its presenter reports success.
 */
package com.welmenix.yiyiyishu.ui.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.base.MessageEvent;
import com.welmenix.factory.model.ShopCartListModel;
import com.welmenix.factory.presenter.shop.holder.EditShoppingCartHolderContract;
import com.welmenix.factory.presenter.shop.holder.EditShoppingCartHolderPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.shop.ShoppingCartActivity;
import com.welmenix.yiyiyishu.util.widget.CustomCheckbox;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑购物车：选中（删除用）、修改数量
 */
public class EditShopCartAdapter extends RecyclerAdapter<ShopCartListModel.CartsBean> {

    private Context mContext;
    // 被选中的商品
    private List<ShopCartListModel.CartsBean> cartsBeansSelected;
    // 订阅了 EventBus 的 ViewHolder，界面销毁时注销
    private List<MyViewHolder> holders = new ArrayList<>();

    public EditShopCartAdapter(Context context) {
        // Uses the activity's static selection list, so the adapter and the activity share the
        // same list object.
        this(context, ShoppingCartActivity.cartsBeansSelected);
    }

    public EditShopCartAdapter(Context context, List<ShopCartListModel.CartsBean> cartsBeansSelected) {
        super();
        this.mContext = context;
        this.cartsBeansSelected = cartsBeansSelected;
    }

    @Override
    protected int getItemViewType(int position, ShopCartListModel.CartsBean cartsBean) {
        return R.layout.layout_item_edit_shop_cart;
    }

    @Override
    protected ViewHolder<ShopCartListModel.CartsBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    public class MyViewHolder extends RecyclerAdapter.ViewHolder<ShopCartListModel.CartsBean>
            implements EditShoppingCartHolderContract.View {

        @BindView(R.id.checkbox)
        CustomCheckbox checkbox;
        @BindView(R.id.img_invalid)
        ImageView imgInvalid;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_name)
        CustomTextView tvName;
        @BindView(R.id.tv_attribute)
        CustomTextView tvAttribute;
        @BindView(R.id.tv_quantity)
        CustomTextView tvQuantity;

        private EditShoppingCartHolderContract.Presenter mPresenter;
        // 正在提交的数量
        private int mQuantity;

        MyViewHolder(View itemView) {
            super(itemView);
            // One presenter per holder, so each quantity request reports back to the row that sent
            // it.
            mPresenter = new EditShoppingCartHolderPresenter(this);
            // Registration happens once per created holder, not on each bind, so every holder ever
            // created keeps receiving events until unregister runs.
            EventBus.getDefault().register(this);
            holders.add(this);
        }

        @Override
        protected void onBind(ShopCartListModel.CartsBean cartsBean) {
            tvName.setText(cartsBean.getGoodsName());
            tvAttribute.setText(cartsBean.getGoodsAttribute());
            tvQuantity.setText(String.valueOf(cartsBean.getQuantity()));
            // The tick is recomputed from the shared selection on every bind, so a reused row
            // never keeps the previous item's state.
            checkbox.setChecked(cartsBeansSelected.contains(cartsBean));
            // Status 0 is marked in the code as delisted and shows the invalid overlay.
            if (cartsBean.getStatus() == 0) { //已下架
                imgInvalid.setVisibility(View.VISIBLE);
            } else {
                imgInvalid.setVisibility(View.GONE);
            }
            String imageUrl = cartsBean.getImage() == null ? "" : cartsBean.getImage().getRelativePath();
            GlideApp.with(mContext)
                    .load(imageUrl)
                    .centerCrop()
                    .placeholder(R.mipmap.img_goods_empty)
                    .into(image);
        }

        @OnClick({R.id.checkbox, R.id.img_minus, R.id.img_plus})
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.checkbox:
                    // isChecked is read as the state after the click. Adding only when the item is
                    // absent keeps the selection free of duplicates.
                    if (checkbox.isChecked()) {
                        if (!cartsBeansSelected.contains(mData)) {
                            cartsBeansSelected.add(mData);
                        }
                    } else {
                        cartsBeansSelected.remove(mData);
                    }
                    break;
                case R.id.img_minus:
                    // Minus stops at 1: a quantity of 1 sends nothing, and a quantity of 3
                    // requests 2.
                    if (mData.getQuantity() > 1) {
                        // mQuantity holds the requested value, and the bean is left unchanged
                        // until editQuantitySuccess applies it.
                        mQuantity = mData.getQuantity() - 1;
                        mPresenter.editQuantity(mData.getId(), mQuantity);
                    }
                    break;
                case R.id.img_plus:
                    // Plus always requests the current quantity plus one; no upper limit is
                    // checked here.
                    mQuantity = mData.getQuantity() + 1;
                    mPresenter.editQuantity(mData.getId(), mQuantity);
                    break;
                default:
                    break;
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void doEvent(MessageEvent messageEvent) {
            // Select-all and select-none reach every registered holder. The null check on mData
            // keeps a holder with no bound item from adding null.
            if (messageEvent.getMessage().equals(ShoppingCartActivity.EDIT_SELECT_ALL)) {
                checkbox.setChecked(true);
                if (mData != null && !cartsBeansSelected.contains(mData)) {
                    cartsBeansSelected.add(mData);
                }
            } else if (messageEvent.getMessage().equals(ShoppingCartActivity.EDIT_SELECT_NULL)) {
                checkbox.setChecked(false);
                cartsBeansSelected.remove(mData);
            }
        }

        @Override
        public void editQuantitySuccess() {
            // Applied only on success, so a failed request leaves the bean and the shown quantity
            // as they were, and showError shows the message.
            mData.setQuantity(mQuantity);
            tvQuantity.setText(String.valueOf(mQuantity));
        }

        @Override
        public void setPresenter(EditShoppingCartHolderContract.Presenter presenter) {
            mPresenter = presenter;
        }

        @Override
        public void showError(String msg) {
            Application.showToast(msg);
        }

        @Override
        public void onConnectionConflict() {
        }

        @Override
        public void showNetUnavailable() {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }
    }

    /**
     * 注销所有 ViewHolder 的 EventBus 订阅：界面销毁时调用
     */
    public void unregister() {
        // Removes the subscription of each holder recorded in the constructor, one call per
        // holder.
        for (MyViewHolder holder : holders) {
            EventBus.getDefault().unregister(holder);
        }
    }
}
