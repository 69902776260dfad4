/*
 * Runs the shopping cart screen, switching between a normal list, where the user selects items,
 * sees totals and checks out, and an edit list, where the user deletes items or clears invalid
 * goods. The presenter loads the cart and calls back getShoppingCartListSuccess, which stores the
 * items in the static cartsBeans and pushes them into whichever adapter is showing. The selection
 * lives in the public static cartsBeansSelected, which the click handlers fill, read and clear.
 * Checkout builds an OrderCalculateModel and, when purchase-type-3 items are selected, asks the
 * presenter to check points before it requests the order calculation. Deleting and clearing both
 * end by reloading the list.
 */
package com.welmenix.yiyiyishu.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.base.MessageEvent;
import com.welmenix.factory.model.CheckIntegralRspModel;
import com.welmenix.factory.model.OrderCalculateModel;
import com.welmenix.factory.model.OrderCalculateRspModel;
import com.welmenix.factory.model.ShopCartListModel;
import com.welmenix.factory.presenter.shop.ShoppingCartContract;
import com.welmenix.factory.presenter.shop.ShoppingCartPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.shop.adapter.EditShopCartAdapter;
import com.welmenix.yiyiyishu.ui.shop.adapter.ShopCartAdapter;
import com.welmenix.yiyiyishu.util.widget.CustomButton;
import com.welmenix.yiyiyishu.util.widget.CustomCheckbox;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;
import com.welmenix.yiyiyishu.util.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车
 */
public class ShoppingCartActivity extends PresenterActivity<ShoppingCartContract.Presenter> implements ShoppingCartContract.View {

    /**
     * Tags for MessageEvent posts on the default EventBus: select-all and select-none in each
     * mode, plus the sticky cart-count event.
     */
    public static final String SHOPPING_CART_LIST_COUNT = "SHOPPING_CART_LIST_COUNT";
    public static final String SELECT_ALL = "SHOPPING_CART_SELECT_ALL";
    public static final String SELECT_NULL = "SHOPPING_CART_SELECT_NULL";
    public static final String EDIT_SELECT_ALL = "EDIT_SHOPPING_CART_SELECT_ALL";
    public static final String EDIT_SELECT_NULL = "EDIT_SHOPPING_CART_SELECT_NULL";

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;
    @BindView(R.id.btn_settlement)
    CustomButton btnSettlement;
    @BindView(R.id.cb_select_all)
    CustomCheckbox cbSelectAll;
    @BindView(R.id.clear_invalid_goods)
    CustomTextView clearInvalidGoods;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.linear_edit)
    LinearLayout linearEdit;
    @BindView(R.id.cb_edit_select_all)
    CustomCheckbox cbEditSelectAll;
    @BindView(R.id.tv_total_price)
    CustomTextView tvTotalPrice;

    /**
     * Adapter for the normal list; created in initData and reused when edit mode ends.
     */
    private RecyclerAdapter<ShopCartListModel.CartsBean> mAdapter;
    /**
     * Adapter for edit mode; null until the first switch into edit mode, then created once and
     * reused.
     */
    private RecyclerAdapter<ShopCartListModel.CartsBean> mEditAdapter;
    /**
     * Selected cart items. Being static, the list outlives a single screen, which is why
     * initWidget clears it on every creation.
     */
    public static List<ShopCartListModel.CartsBean> cartsBeansSelected = new ArrayList<>();
    /**
     * Last list returned by the presenter; null until the first load or when the presenter passes
     * null.
     */
    public static List<ShopCartListModel.CartsBean> cartsBeans;
    /**
     * Chooses which adapter getShoppingCartListSuccess fills on reload.
     */
    private boolean isEdit = false;

    /**
     * Kept so checkIntegralSuccess can send the same request built by the settlement click to
     * orderCalculation.
     */
    private OrderCalculateModel model;

    public static void show(Context context) {
        context.startActivity(new Intent(context, ShoppingCartActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        initToolbar("购物车");

        // Drops any selection left in the static list by an earlier instance of this screen.
        cartsBeansSelected.clear();
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.text_666666));

        // The empty view is tied to the recycler and set as the placeholder that
        // getShoppingCartListSuccess switches between content and empty.
        mEmptyView.bind(recycler);
        mEmptyView.setEmptyImg(R.mipmap.img_content_empty);
        mEmptyView.setEmptyText(R.string.content_empty);
        setPlaceHolderView(mEmptyView);
    }

    @Override
    protected void initData() {
        super.initData();
        tvRight.setText("编辑");
        recycler.setLayoutManager(new LinearLayoutManager(ShoppingCartActivity.this));
        // The normal adapter is handed the settlement button and total price view.
        recycler.setAdapter(mAdapter = new ShopCartAdapter(btnSettlement, tvTotalPrice));
        // The result arrives in getShoppingCartListSuccess, which fills mAdapter since isEdit is
        // false at this point.
        mPresenter.getShoppingCartList();
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<ShopCartListModel.CartsBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, ShopCartListModel.CartsBean cartsBean) {
                super.onItemClick(holder, cartsBean);
                CommodityDetailsActivity.show(ShoppingCartActivity.this,cartsBean.build());
            }
        });
    }

    @OnClick({R.id.tv_right, R.id.btn_settlement, R.id.cb_select_all, R.id.cb_edit_select_all, R.id.btn_delete, R.id.clear_invalid_goods})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cb_select_all:
                // Reads the checkbox state after the click has toggled it.
                if (cbSelectAll.isChecked()) {
                    // With no loaded list nothing is selected and the labels stay unchanged.
                    if (cartsBeans != null) {
                        cartsBeansSelected.clear();
                        cartsBeansSelected.addAll(cartsBeans);
                        // The count shown is the number of cart entries, not the sum of their
                        // quantities.
                        btnSettlement.setText(String.format(Application.getStringText(R.string.settlement), cartsBeans.size()));

                        double selectGoodsPrice = 0;
                        double selectGoodsPaymentIntegral = 0;
                        // Type-3 items add reward points times quantity, all others add price
                        // times quantity; for example 2 of a type-3 item at 100 points and 3 of
                        // another at 9.5 give 200.0 points and 28.5 in price.
                        for (ShopCartListModel.CartsBean cartsBean : cartsBeansSelected) {
                            if (cartsBean.getPurchaseType() == 3)//纯积分类型
                                selectGoodsPaymentIntegral += cartsBean.getRewardIntegral() * cartsBean.getQuantity();
                            else
                                selectGoodsPrice += cartsBean.getShopPrice() * cartsBean.getQuantity();
                        }

                        // Picks a label by which totals are positive; the last branch, both zero,
                        // shows a price of 0.
                        if (selectGoodsPaymentIntegral > 0 && selectGoodsPrice > 0) {
                            tvTotalPrice.setText(String.format(Application.getStringText(R.string.shopping_cart_total), selectGoodsPrice, selectGoodsPaymentIntegral));
                        } else if (selectGoodsPrice > 0 && selectGoodsPaymentIntegral <= 0) {
                            tvTotalPrice.setText(String.format(Application.getStringText(R.string.sale_price), selectGoodsPrice));
                        } else if (selectGoodsPaymentIntegral > 0 && selectGoodsPrice <= 0) {
                            tvTotalPrice.setText(String.format(Application.getStringText(R.string.shopping_cart_total_integral), selectGoodsPaymentIntegral));
                        } else {
                            tvTotalPrice.setText(String.format(Application.getStringText(R.string.sale_price), selectGoodsPrice));
                        }

                        // Tells listeners to mark every row as selected.
                        EventBus.getDefault().post(new MessageEvent(SELECT_ALL));
                    }
                } else {
                    // Unchecking empties the selection and resets the button text and total to
                    // zero.
                    cartsBeansSelected.clear();
                    btnSettlement.setText("结算");
                    tvTotalPrice.setText(String.format(Application.getStringText(R.string.sale_price), 0.0));
                    EventBus.getDefault().post(new MessageEvent(SELECT_NULL));
                }
                break;
            case R.id.cb_edit_select_all:
                // Edit mode has no totals, so only the selection and the broadcast change.
                if (cbEditSelectAll.isChecked()) {
                    cartsBeansSelected.clear();
                    if (cartsBeans != null)
                        cartsBeansSelected.addAll(cartsBeans);
                    EventBus.getDefault().post(new MessageEvent(EDIT_SELECT_ALL));
                } else {
                    cartsBeansSelected.clear();
                    EventBus.getDefault().post(new MessageEvent(EDIT_SELECT_NULL));
                }
                break;
            case R.id.btn_settlement://结算
                // Each selected item goes into the goods list with its quantity and its cart id
                // into cartIds; only type-3 items add to the points total.
                if (cartsBeansSelected.size() > 0) {
                    List<OrderCalculateModel.GoodsBean> goodsBeans = new ArrayList<>();
                    List<String> cartIds = new ArrayList<>();
                    double selectGoodsPaymentIntegral = 0;
                    for (ShopCartListModel.CartsBean cartsBean : cartsBeansSelected) {
                        if (cartsBean.getPurchaseType() == 3)//纯积分类型
                            selectGoodsPaymentIntegral += cartsBean.getRewardIntegral() * cartsBean.getQuantity();
                        goodsBeans.add(new OrderCalculateModel.GoodsBean(cartsBean.getGoodsId(), cartsBean.getQuantity()));
                        cartIds.add(cartsBean.getId());
                    }
                    // The request is stored in the field because the points-check path sends it
                    // later.
                    model = new OrderCalculateModel(cartIds, true, goodsBeans, true, true);

                    // With points to spend the presenter checks them first and
                    // checkIntegralSuccess continues; the total is passed as text, so 200.0
                    // becomes "200.0".
                    if (selectGoodsPaymentIntegral > 0) {
                        mPresenter.checkIntegral(selectGoodsPaymentIntegral + "");
                    } else {
                        mPresenter.orderCalculation(model);
                    }
                } else {
                    Application.showToast("没有商品被选中");
                }
                break;
            case R.id.tv_right:
                // Each mode switch starts with nothing selected and the normal select-all
                // unchecked.
                cartsBeansSelected.clear();
                cbSelectAll.setChecked(false);
                isEdit = !isEdit;
                if (isEdit) {
                    tvRight.setText("完成");
                    clearInvalidGoods.setVisibility(View.VISIBLE);
                    linearEdit.setVisibility(View.VISIBLE);
                    linearBottom.setVisibility(View.GONE);
                    // Built on first entry into edit mode and reused after that.
                    if (mEditAdapter == null)
                        mEditAdapter = new EditShopCartAdapter(this);
                    recycler.setAdapter(mEditAdapter);
                    // The edit list shows the last loaded items.
                    mEditAdapter.replace(cartsBeans);
                } else {
                    tvRight.setText("编辑");
                    linearEdit.setVisibility(View.GONE);
                    linearBottom.setVisibility(View.VISIBLE);
                    clearInvalidGoods.setVisibility(View.GONE);
                    // Leaving edit mode shows the cached list when it has items, or a toast saying
                    // the cart is empty.
                    if (cartsBeans != null && cartsBeans.size() > 0) {
                        if (mAdapter == null)
                            mAdapter = new ShopCartAdapter(btnSettlement, tvTotalPrice);
                        recycler.setAdapter(mAdapter);
                        mAdapter.replace(cartsBeans);
                    } else
                        Application.showToast("购物车为空，快去添加");

                    // Reloads anyway so changes made in edit mode appear in the normal list.
                    mPresenter.getShoppingCartList();
                }
                break;
            case R.id.clear_invalid_goods://清除无效商品
                // On success clearInvalidGoodsSuccess shows a toast and reloads the list.
                mPresenter.clearInvalidGoods();
                break;
            case R.id.btn_delete:
                // Deletes by cart id; deleteGoodsSuccess then reloads the list.
                if (cartsBeansSelected.size() > 0) {
                    List<String> cartIds = new ArrayList<>();
                    for (ShopCartListModel.CartsBean cartsBean : cartsBeansSelected) {
                        cartIds.add(cartsBean.getId());
                    }
                    mPresenter.deleteGoods(cartIds);
                } else {
                    Application.showToast("没有选中任何商品");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getShoppingCartListSuccess(List<ShopCartListModel.CartsBean> cartsBeans) {
        // Writes the static field, so every instance sees the newest list.
        this.cartsBeans = cartsBeans;
        if (cartsBeans != null) {
            if (isEdit) {
                mEditAdapter.replace(cartsBeans);
            } else {
                mAdapter.replace(cartsBeans);
            }
            // Shows the content when the list has items and the empty view when it has none.
            mPlaceHolderView.triggerOkOrEmpty(cartsBeans.size() > 0);
        } else {
            mPlaceHolderView.triggerEmpty();
        }

        // Posted sticky so subscribers that register later still receive the count, which is 0
        // when the list is null.
        MessageEvent messageEvent = new MessageEvent(SHOPPING_CART_LIST_COUNT);
        messageEvent.setShoppingCartCount(cartsBeans != null ? cartsBeans.size() : 0);
        EventBus.getDefault().postSticky(messageEvent);
    }

    @Override
    public void orderCalculationSuccess(OrderCalculateRspModel orderCalculateRspModel, OrderCalculateModel model) {
        // The confirm screen receives both the calculation result and the request that produced
        // it.
        ConfirmOrderActivity.show(ShoppingCartActivity.this, orderCalculateRspModel, model, true);
    }

    @Override
    public void clearInvalidGoodsSuccess() {
        Application.showToast("清除成功");
        mPresenter.getShoppingCartList();
    }

    @Override
    public void deleteGoodsSuccess() {
        Application.showToast("删除成功");
        mPresenter.getShoppingCartList();
    }

    @Override
    public void checkIntegralSuccess(CheckIntegralRspModel checkIntegralRspModel) {
        // Only with enough points does checkout go on with the saved request; otherwise a toast is
        // shown and no order calculation is sent.
        if (checkIntegralRspModel.isCheckIntegral()) {
            mPresenter.orderCalculation(model);
        } else {
            Application.showToast("积分不足，请取消部分纯积分商品后再重试");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both fields are only ever assigned these concrete adapter types in this class, so the
        // casts hold; each is unregistered only if it was created.
        if (mAdapter != null) ((ShopCartAdapter) mAdapter).unregister();
        if (mEditAdapter != null) ((EditShopCartAdapter) mEditAdapter).unregister();
    }

    @Override
    protected ShoppingCartContract.Presenter initPresenter() {
        return new ShoppingCartPresenter(this);
    }

}
