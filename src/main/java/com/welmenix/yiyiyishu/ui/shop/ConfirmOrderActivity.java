/*
 * Confirm-order screen for a shop order or a custom order, which are the two modes this activity
 * supports. The static show overloads pack server-calculated results, and optionally the request
 * that produced them, into the Intent. initArgs unpacks them, and initData renders one mode
 * depending on whether a shop calculation result is present. Changing the gold or points
 * checkboxes, or picking a new address, sends the stored request back to the presenter. Each
 * calculation callback replaces the stored result and calls initData again, and submit builds a
 * confirm request from the rendered line items. Addresses come from the presenter on start and are
 * refreshed again when an EventBus message arrives.
 */
package com.welmenix.yiyiyishu.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.base.FactoryApplication;
import com.welmenix.factory.base.MessageEvent;
import com.welmenix.factory.model.AddressModel;
import com.welmenix.factory.model.AuctionDetailsModel;
import com.welmenix.factory.model.ConfirmCustomOrderModel;
import com.welmenix.factory.model.ConfirmOrderModel;
import com.welmenix.factory.model.ConfirmOrderRspModel;
import com.welmenix.factory.model.CustomCalculateRspModel;
import com.welmenix.factory.model.CustomOrderCalculateModel;
import com.welmenix.factory.model.LimitSalesOrderCalculateModel;
import com.welmenix.factory.model.OrderCalculateModel;
import com.welmenix.factory.model.OrderCalculateRspModel;
import com.welmenix.factory.presenter.shop.ConfirmOrderContract;
import com.welmenix.factory.presenter.shop.ConfirmOrderPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.ui.mine.AddAddressActivity;
import com.welmenix.yiyiyishu.ui.mine.ReceiveAddressActivity;
import com.welmenix.yiyiyishu.ui.shop.adapter.ConfirmOrderActivityAdapter;
import com.welmenix.yiyiyishu.ui.shop.adapter.ConfirmOrderActivityCustomAdapter;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends PresenterActivity<ConfirmOrderContract.Presenter> implements ConfirmOrderContract.View {

    /**
     * Intent extra keys read back in initArgs. The KEY_CUSTOM_* pair selects custom mode, and the
     * rest belong to the shop-order mode.
     */
    public static final String KEY_ORDER_CALCULATE_RSP_MODEL = "KEY_ORDER_CALCULATE_RSP_MODEL";
    public static final String KEY_SHOP_GOODS_MODEL = "KEY_SHOP_GOODS_MODEL";
    public static final String KEY_IS_FROM_CAT = "KEY_IS_FROM_CAT";
    public static final String KEY_LIMIT_GOODS_MODEL = "KEY_LIMIT_GOODS_MODEL";
    public static final String KEY_CUSTOM_CALCULATE_MODEL = "KEY_CUSTOM_CALCULATE_MODEL";
    public static final String KEY_CUSTOM_CALCULATE_RSP_MODEL = "KEY_CUSTOM_CALCULATE_RSP_MODEL";
    /**
     * Result codes the address and invoice screens return; onActivityResult switches on these and
     * ignores the request code.
     */
    public static final int RESULT_CODE_ADDRESS = 1;
    public static final int RESULT_CODE_INVOICE = 2;


    /**
     * EventBus message text that makes doEvent fetch the address list again.
     */
    public static final String ADD_ADDRESS_DONE = "ADD_ADDRESS_DONE";

    /**
     * Shop mode without a request model, so the checkbox handlers and the address result have
     * nothing to recalculate with.
     */
    public static void show(Context context, OrderCalculateRspModel orderCalculateRspModel) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra(KEY_ORDER_CALCULATE_RSP_MODEL, orderCalculateRspModel);
        context.startActivity(intent);
    }

    /**
     * Limit-sale entry: the limit model is kept so submit can copy its first goods entry's
     * promotion id, and a new address can re-run the limit-sale calculation.
     */
    public static void show(Context context, OrderCalculateRspModel orderCalculateRspModel, LimitSalesOrderCalculateModel limitSalesOrderCalculateModel) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra(KEY_ORDER_CALCULATE_RSP_MODEL, orderCalculateRspModel);
        intent.putExtra(KEY_LIMIT_GOODS_MODEL, limitSalesOrderCalculateModel);
        context.startActivity(intent);
    }

    /**
     * Regular shop entry: the request model lets the gold and points checkboxes and the address
     * result trigger recalculation, and isFromCat is sent as fromCart on submit.
     */
    public static void show(Context context, OrderCalculateRspModel orderCalculateRspModel, OrderCalculateModel orderCalculateModel, boolean isFromCat) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra(KEY_ORDER_CALCULATE_RSP_MODEL, orderCalculateRspModel);
        intent.putExtra(KEY_SHOP_GOODS_MODEL, orderCalculateModel);
        intent.putExtra(KEY_IS_FROM_CAT, isFromCat);

        context.startActivity(intent);
    }

    /**
     * Custom-order entry: no shop calculation result is put in the Intent, which is what makes
     * initData and submit take their custom branches.
     */
    public static void show(Context context, CustomCalculateRspModel customCalculateRspModel, CustomOrderCalculateModel customOrderCalculateModel) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra(KEY_CUSTOM_CALCULATE_RSP_MODEL, customCalculateRspModel);
        intent.putExtra(KEY_CUSTOM_CALCULATE_MODEL, customOrderCalculateModel);
        context.startActivity(intent);
    }

    @BindView(R.id.frame_have_address)
    FrameLayout frameHaveAddress;

    @BindView(R.id.frame_no_address)
    FrameLayout frameNoAddress;


    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Exactly one of orderCalculateRspModel or customCalculateRspModel is expected to be set; the
     * custom branches dereference the custom result whenever the shop result is null.
     */
    private OrderCalculateRspModel orderCalculateRspModel;
    private LimitSalesOrderCalculateModel limitSalesOrderCalculateModel;
    private CustomCalculateRspModel customCalculateRspModel;
    private OrderCalculateModel orderCalculateModel;
    private CustomOrderCalculateModel customOrderCalculateModel;
    private ConfirmOrderActivityAdapter mAdapter;
    private ConfirmOrderActivityCustomAdapter mCustomAdapter;
    /**
     * Line items that the current adapter shows, reassigned on every initData call; submit reads
     * from whichever list matches the mode.
     */
    private List<OrderCalculateRspModel.GoodsBean.ListBean> listBeans;
    private List<CustomCalculateRspModel.SingleGoodsBean.ListBean> customListBeans;
    /**
     * Chosen delivery address, set only through initAddressData; submit refuses to proceed while
     * it is null.
     */
    private AddressModel addressModel;
    private ConfirmOrderModel.InvoiceBean invoiceBean;

    /**
     * One handler for all clickable controls; the two checkboxes have already toggled their state
     * when it runs, so isChecked reflects the new value.
     */
    @OnClick({R.id.tv_add_address, R.id.tv_invoice_information, R.id.btn_confirm, R.id.cb_use_gold, R.id.frame_have_address, R.id.cb_use_integral})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_address:
                AddAddressActivity.show(this);
                break;
            case R.id.tv_invoice_information:
                InvoiceInformationActivity.show(this, invoiceBean);
                break;
            case R.id.frame_have_address:
                ReceiveAddressActivity.show(this, true);
                break;
            case R.id.btn_confirm:

                if (orderCalculateRspModel == null) {//与 initData 一样：没有商城订单的计算结果即定制订单
                    ConfirmCustomOrderModel confirmCustomOrderModel = new ConfirmCustomOrderModel();
                    if (addressModel == null) {
                        Application.showToast("请添加收货地址");
                        return;
                    }
                    // Points and gold flags are read from the checkboxes at submit time, not from
                    // the stored request model, so they match what the user sees.
                    confirmCustomOrderModel.setUseIntegral(cbUseIntegral.isChecked());
                    confirmCustomOrderModel.setUseGold(cbUseGold.isChecked());
                    confirmCustomOrderModel.setAddressId(addressModel.getId());
                    // Balance use is always requested as true on both submit paths.
                    confirmCustomOrderModel.setUseBalance(true);
                    // Remark is trimmed, and a null Editable becomes an empty string rather than a
                    // null memo.
                    confirmCustomOrderModel.setMemo(edtRemark.getText() == null ? "" : edtRemark.getText().toString().trim());
                    List<ConfirmCustomOrderModel.GoodsBean> goodsBeans = new ArrayList<>();
                    // Each custom line item is copied with its singleGoodsId and remark, neither
                    // of which the shop path sends.
                    for (CustomCalculateRspModel.SingleGoodsBean.ListBean listBean : customListBeans) {
                        ConfirmCustomOrderModel.GoodsBean goodsBean = new ConfirmCustomOrderModel.GoodsBean();
                        goodsBean.setGoodsId(listBean.getGoodsId());
                        goodsBean.setQuantity(listBean.getQuantity());
                        goodsBean.setInsured(listBean.isCustomerInsured());
                        goodsBean.setSingleGoodsId(listBean.getSingleGoodsId());
                        goodsBean.setRemark(listBean.getRemark());
                        goodsBeans.add(goodsBean);
                    }
                    confirmCustomOrderModel.setSingleGoods(goodsBeans);
                    // Invoice is attached only after the invoice screen returned one; otherwise
                    // the request carries none.
                    if (invoiceBean != null) {
                        confirmCustomOrderModel.setInvoice(invoiceBean);
                    }
                    mPresenter.customConfirmOrder(confirmCustomOrderModel);
                } else {
                    ConfirmOrderModel confirmOrderModel = new ConfirmOrderModel();
                    if (addressModel == null) {
                        Application.showToast("请添加收货地址");
                        return;
                    }
                    confirmOrderModel.setUseIntegral(cbUseIntegral.isChecked());
                    confirmOrderModel.setUseGold(cbUseGold.isChecked());
                    confirmOrderModel.setAddressId(addressModel.getId());
                    confirmOrderModel.setUseBalance(true);
                    confirmOrderModel.setMemo(edtRemark.getText() == null ? "" : edtRemark.getText().toString().trim());
                    // isFromCat defaults to false when the extra was absent, as with the first two
                    // show overloads.
                    confirmOrderModel.setFromCart(isFromCat);
                    List<ConfirmOrderModel.GoodsBean> goodsBeans = new ArrayList<>();
                    for (OrderCalculateRspModel.GoodsBean.ListBean listBean : listBeans) {
                        ConfirmOrderModel.GoodsBean goodsBean = new ConfirmOrderModel.GoodsBean();
                        goodsBean.setGoodsId(listBean.getGoodsId());
                        goodsBean.setQuantity(listBean.getQuantity());
                        goodsBean.setInsured(listBean.isCustomerInsured());
                        // Every line item gets the promotion id of the limit model's first goods
                        // entry, so a limit-sale order with items 10 and 11 sends the same
                        // promotion id on both.
                        if (limitSalesOrderCalculateModel != null) {
                            goodsBean.setPromotionId(limitSalesOrderCalculateModel.getGoods().get(0).getPromotionId());
                        }
                        goodsBeans.add(goodsBean);
                    }
                    confirmOrderModel.setGoods(goodsBeans);
                    if (invoiceBean != null) {
                        confirmOrderModel.setInvoice(invoiceBean);
                    }
                    mPresenter.confirmOrder(confirmOrderModel);
                }


                break;

            // Shows or hides the gold-deduction row, then recalculates through the shop request
            // model if one exists, else the custom one. With neither, as with the first two show
            // overloads, only visibility changes.
            case R.id.cb_use_gold:
                if (cbUseGold.isChecked()) {
                    frameUseGold.setVisibility(View.VISIBLE);
                } else {
                    frameUseGold.setVisibility(View.GONE);
                }
                if (orderCalculateModel != null) {
                    orderCalculateModel.setUseGold(cbUseGold.isChecked());
                    mPresenter.orderCalculation(orderCalculateModel);
                } else if (customOrderCalculateModel != null) {
                    customOrderCalculateModel.setUseGold(cbUseGold.isChecked());
                    mPresenter.customCalculate(customOrderCalculateModel);
                }
                break;

            // Same flow as gold: toggle the points row, update the request flag, and ask the
            // presenter for a fresh calculation, whose success callback re-renders via initData.
            case R.id.cb_use_integral:
                if (cbUseIntegral.isChecked()) {
                    frameUseIntegral.setVisibility(View.VISIBLE);
                } else {
                    frameUseIntegral.setVisibility(View.GONE);
                }
                if (orderCalculateModel != null) {
                    orderCalculateModel.setUseIntegral(cbUseIntegral.isChecked());
                    mPresenter.orderCalculation(orderCalculateModel);
                } else if (customOrderCalculateModel != null) {
                    customOrderCalculateModel.setUseIntegral(cbUseIntegral.isChecked());
                    mPresenter.customCalculate(customOrderCalculateModel);
                }
                break;
        }
    }

    @BindView(R.id.tv_goods_count)
    CustomTextView tvGoodsCount;

    @BindView(R.id.edt_remark)
    EditText edtRemark;

    @BindView(R.id.tv_use_integral)
    CustomTextView tvUseIntegral;
    @BindView(R.id.tv_available_integral)
    CustomTextView tvAvailableIntegral;
    @BindView(R.id.tv_integral_discount)
    CustomTextView tvIntegralDiscount;
    @BindView(R.id.frame_available_integral)
    FrameLayout frameIntegral;
    @BindView(R.id.frame_use_integral)
    FrameLayout frameUseIntegral;
    /**
     * Points to use: the smaller of the user's available points and the order's total, set in
     * initData.
     */
    private double integralDiscountMoney;
    private double integral;

    @BindView(R.id.frame_available_gold)
    FrameLayout frameGold;
    @BindView(R.id.frame_use_gold)
    FrameLayout frameUseGold;


    @BindView(R.id.tv_use_gold)
    CustomTextView tvUseGold;
    @BindView(R.id.tv_available_gold)
    CustomTextView tvAvailableGold;
    @BindView(R.id.tv_gold_discount)
    CustomTextView tvGoldDiscount;
    /**
     * Gold to use, copied straight from the order's total gold with no cap at the available
     * amount.
     */
    private double gold;
    private double goldDiscountMoney;


    @BindView(R.id.tv_price)
    CustomTextView tvPrice;

    @BindView(R.id.tv_ship_fee)
    CustomTextView tvShipFee;

    @BindView(R.id.tv_total)
    CustomTextView tvTotal;
    @BindView(R.id.frame_invoice_information)
    FrameLayout frameInvoiceInformation;
    @BindView(R.id.tv_subtotal)
    CustomTextView tvSubtotal;
    @BindView(R.id.tv_contain_ship_fee)
    CustomTextView tvContainShipFee;
    @BindView(R.id.tv_invoice_done)
    CustomTextView tvInvoiceDone;


    @BindView(R.id.cb_use_gold)
    CheckBox cbUseGold;
    @BindView(R.id.cb_use_integral)
    CheckBox cbUseIntegral;

    @BindView(R.id.tv_address)
    CustomTextView tvAddress;
    @BindView(R.id.tv_name)
    CustomTextView tvName;
    @BindView(R.id.tv_phone)
    CustomTextView tvPhone;
    @BindView(R.id.linear_insure)
    LinearLayout linearInsure;
    @BindView(R.id.tv_insure_fee)
    CustomTextView tvInsureFee;
    /**
     * Whether the shop order came from the cart; read from the Intent and passed through as
     * fromCart.
     */
    private boolean isFromCat = false;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_confirm_order;
    }

    /**
     * Extras that are absent leave their fields null and isFromCat false; the superclass result
     * decides whether the screen continues.
     */
    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            orderCalculateRspModel = (OrderCalculateRspModel) bundle.getSerializable(KEY_ORDER_CALCULATE_RSP_MODEL);
            orderCalculateModel = (OrderCalculateModel) bundle.getSerializable(KEY_SHOP_GOODS_MODEL);
            limitSalesOrderCalculateModel = (LimitSalesOrderCalculateModel) bundle.getSerializable(KEY_LIMIT_GOODS_MODEL);
            customCalculateRspModel = (CustomCalculateRspModel) bundle.getSerializable(KEY_CUSTOM_CALCULATE_RSP_MODEL);
            customOrderCalculateModel = (CustomOrderCalculateModel) bundle.getSerializable(KEY_CUSTOM_CALCULATE_MODEL);
            isFromCat = bundle.getBoolean(KEY_IS_FROM_CAT);
        }

        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("确认订单");
        // Registration here is paired with unregister in onDestroy; the address list is then
        // requested, and its callback runs initAddress.
        EventBus.getDefault().register(this);
        mPresenter.getReceiveAddress();
    }

    /**
     * Runs on the main thread so the presenter call and later view updates happen on the UI
     * thread, for example after AddAddressActivity posts ADD_ADDRESS_DONE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals(ADD_ADDRESS_DONE)) {
            mPresenter.getReceiveAddress();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Renders the whole order from the current calculation result and is re-run after every
     * recalculation. Each run builds a new adapter and rebinds the insure-fee callback, while
     * mInsureFee keeps its last value between runs.
     */
    @Override
    protected void initData() {
        super.initData();

        if (orderCalculateRspModel != null) {
            // Global buy type for the rest of the app: "1" while a shop result is shown, "2" for
            // custom.
            Application.buyType = "1";
            recycler.setLayoutManager(new LinearLayoutManager(this));
            listBeans = orderCalculateRspModel.getGoods().getList();
            mAdapter = new ConfirmOrderActivityAdapter(this, listBeans, linearInsure, tvInsureFee);
            recycler.setAdapter(mAdapter);
            mAdapter.add(listBeans);

            double availableIntegral = orderCalculateRspModel.getAvailableIntegral();
            double orderTotalIntegral = orderCalculateRspModel.getOrderTotalIntegral();
            // Caps points at what the order can absorb: with 500 available and an order total of
            // 300, 300 points are shown as used.
            integral = availableIntegral > orderTotalIntegral ? orderTotalIntegral : availableIntegral;
            tvGoodsCount.setText(String.format(Application.getStringText(R.string.goods_counts),
                    orderCalculateRspModel.getGoods().getTotalQuantity()));
            integralDiscountMoney = orderCalculateRspModel.getOrderTotalIntegralDiscountMoney();
            tvUseIntegral.setText(String.format(Application.getStringText(R.string.order_use_integral),
                    integral));
            tvAvailableIntegral.setText(String.format(Application.getStringText(R.string.use_integral),
                    availableIntegral));

            // Points rows appear only when the user has points and the order accepts them;
            // otherwise both the available row and the deduction row are hidden.
            if (availableIntegral > 0 && orderTotalIntegral > 0) {
                frameIntegral.setVisibility(View.VISIBLE);
            } else {
                frameIntegral.setVisibility(View.GONE);
                frameUseIntegral.setVisibility(View.GONE);
            }


            double availableGold = orderCalculateRspModel.getAvailableGold();
            double orderTotalGold = orderCalculateRspModel.getOrderTotalGold();
            gold = orderTotalGold;
            goldDiscountMoney = orderCalculateRspModel.getOrderTotalGoldDiscountMoney();
            tvUseGold.setText(String.format(Application.getStringText(R.string.order_use_gold), gold));
            tvAvailableGold.setText(String.format(Application.getStringText(R.string.use_gold), availableGold));

            if (availableGold > 0 && orderTotalGold > 0) {
                frameGold.setVisibility(View.VISIBLE);
            } else {
                frameGold.setVisibility(View.GONE);
                frameUseGold.setVisibility(View.GONE);
            }

            double totalPrice = orderCalculateRspModel.getTotalGoodsAmount();
            double totalIntegral = orderCalculateRspModel.getTotalRewardIntegral();

            // Picks the price label: both amounts positive gives a combined money-plus-points
            // text, a single positive amount gives its own text, and both zero or less fall back
            // to the money text showing totalPrice.
            if (totalIntegral > 0 && totalPrice > 0) {
                tvPrice.setText(String.format(Application.getStringText(R.string.shopping_cart_total),
                        totalPrice, totalIntegral));
            } else if (totalPrice > 0 && totalIntegral <= 0) {
                tvPrice.setText(String.format(Application.getStringText(R.string.sale_price),
                        totalPrice));
            } else if (totalIntegral > 0 && totalPrice <= 0) {
                tvPrice.setText(String.format(Application.getStringText(R.string.shopping_cart_total_integral),
                        totalIntegral));
            } else {
                tvPrice.setText(String.format(Application.getStringText(R.string.sale_price),
                        totalPrice));
            }

            tvShipFee.setText(String.format(Application.getStringText(R.string.sale_price), orderCalculateRspModel.getTotalShippingFee()));

            tvIntegralDiscount.setText(String.format(Application.getStringText(R.string.sale_price),
                    integralDiscountMoney));
            tvGoldDiscount.setText(String.format(Application.getStringText(R.string.sale_price),
                    goldDiscountMoney));

            // Stored in a field so the insure-fee callback can rebuild the total later without the
            // calculation result.
            totalOrderAmount = orderCalculateRspModel.getTotalOrderAmount();
            initTotal(totalOrderAmount);
            // The adapter reports the insurance fee of the selected items; the totals are redrawn
            // as server total plus that fee.
            mAdapter.setOnInsureFeeChanged(new ConfirmOrderActivityAdapter.OnInsureFeeChanged() {
                @Override
                public void InsureFeeChanged(double insureFee) {
                    mInsureFee = insureFee;
                    initTotal(totalOrderAmount);
                }
            });

            tvContainShipFee.setText(String.format(Application.getStringText(R.string.contain_ship_fee),
                    orderCalculateRspModel.getTotalShippingFee()));

            // Invoice entry is visible only when the calculation says this order can be invoiced.
            frameInvoiceInformation.setVisibility(orderCalculateRspModel.isOrderIsInvoice() ? View.VISIBLE : View.GONE);
        } else {
            Application.buyType = "2";
            recycler.setLayoutManager(new LinearLayoutManager(this));
            // Custom mode mirrors the shop branch field for field but reads from the custom result
            // and uses the custom adapter.
            customListBeans = customCalculateRspModel.getSingleGoods().getList();
            mCustomAdapter = new ConfirmOrderActivityCustomAdapter(this, customListBeans, linearInsure, tvInsureFee);
            recycler.setAdapter(mCustomAdapter);
            mCustomAdapter.add(customListBeans);

            double availableIntegral = customCalculateRspModel.getAvailableIntegral();
            double orderTotalIntegral = customCalculateRspModel.getOrderTotalIntegral();
            // Same cap as the shop branch: points used equals min(available, order total).
            integral = availableIntegral > orderTotalIntegral ? orderTotalIntegral : availableIntegral;
            tvGoodsCount.setText(String.format(Application.getStringText(R.string.goods_counts),
                    customCalculateRspModel.getSingleGoods().getTotalQuantity()));
            integralDiscountMoney = customCalculateRspModel.getOrderTotalIntegralDiscountMoney();
            tvUseIntegral.setText(String.format(Application.getStringText(R.string.order_use_integral),
                    integral));
            tvAvailableIntegral.setText(String.format(Application.getStringText(R.string.use_integral),
                    availableIntegral));

            if (availableIntegral > 0 && orderTotalIntegral > 0) {
                frameIntegral.setVisibility(View.VISIBLE);
            } else {
                frameIntegral.setVisibility(View.GONE);
                frameUseIntegral.setVisibility(View.GONE);
            }


            double availableGold = customCalculateRspModel.getAvailableGold();
            double orderTotalGold = customCalculateRspModel.getOrderTotalGold();
            // As in shop mode, gold shown as used equals the order's total gold.
            gold = orderTotalGold;
            goldDiscountMoney = customCalculateRspModel.getOrderTotalGoldDiscountMoney();
            tvUseGold.setText(String.format(Application.getStringText(R.string.order_use_gold), gold));
            tvAvailableGold.setText(String.format(Application.getStringText(R.string.use_gold), availableGold));

            if (availableGold > 0 && orderTotalGold > 0) {
                frameGold.setVisibility(View.VISIBLE);
            } else {
                frameGold.setVisibility(View.GONE);
                frameUseGold.setVisibility(View.GONE);
            }

            double totalPrice = customCalculateRspModel.getTotalGoodsAmount();
            double totalIntegral = customCalculateRspModel.getTotalRewardIntegral();

            // Same four-way label choice as the shop branch, applied to the custom totals.
            if (totalIntegral > 0 && totalPrice > 0) {
                tvPrice.setText(String.format(Application.getStringText(R.string.shopping_cart_total),
                        totalPrice, totalIntegral));
            } else if (totalPrice > 0 && totalIntegral <= 0) {
                tvPrice.setText(String.format(Application.getStringText(R.string.sale_price),
                        totalPrice));
            } else if (totalIntegral > 0 && totalPrice <= 0) {
                tvPrice.setText(String.format(Application.getStringText(R.string.shopping_cart_total_integral),
                        totalIntegral));
            } else {
                tvPrice.setText(String.format(Application.getStringText(R.string.sale_price),
                        totalPrice));
            }

            tvShipFee.setText(String.format(Application.getStringText(R.string.sale_price), customCalculateRspModel.getTotalShippingFee()));

            tvIntegralDiscount.setText(String.format(Application.getStringText(R.string.sale_price),
                    integralDiscountMoney));
            tvGoldDiscount.setText(String.format(Application.getStringText(R.string.sale_price),
                    goldDiscountMoney));

            // Kept for the custom adapter's insure-fee callback, exactly as in shop mode.
            totalOrderAmount = customCalculateRspModel.getTotalOrderAmount();
            initTotal(totalOrderAmount);
            mCustomAdapter.setOnInsureFeeChanged(new ConfirmOrderActivityCustomAdapter.OnInsureFeeChanged() {
                @Override
                public void InsureFeeChanged(double insureFee) {
                    mInsureFee = insureFee;
                    initTotal(totalOrderAmount);
                }
            });

            tvContainShipFee.setText(String.format(Application.getStringText(R.string.contain_ship_fee),
                    customCalculateRspModel.getTotalShippingFee()));

            frameInvoiceInformation.setVisibility(customCalculateRspModel.isOrderIsInvoice() ? View.VISIBLE : View.GONE);
        }


    }

    /**
     * Latest insurance fee reported by an adapter; it starts at 0 and initData never resets it.
     */
    private double mInsureFee;
    private double totalOrderAmount;

    /**
     * Writes the same value to subtotal and total: the server's order amount plus mInsureFee, so
     * 100.00 with a 5.00 fee shows 105.00 in both.
     */
    private void initTotal(double totalOrderAmount) {
        tvSubtotal.setText(String.format(Application.getStringText(R.string.sale_price), totalOrderAmount + mInsureFee));
        tvTotal.setText(String.format(Application.getStringText(R.string.sale_price), totalOrderAmount + mInsureFee));
    }

    /**
     * Only results that carry data are handled, so a screen closed without a result changes
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new address is applied to the view first; then each shop request model that is
        // present, regular or limit-sale, is updated with its id and recalculated.
        if (data != null && resultCode == RESULT_CODE_ADDRESS) {
            AddressModel addressModel = (AddressModel) data.getSerializableExtra("KEY_ADDRESS_MODEL");
            initAddressData(addressModel);
            if (orderCalculateModel != null) {
                orderCalculateModel.setAddressId(addressModel.getId());
                mPresenter.orderCalculation(orderCalculateModel);
            }
            if (limitSalesOrderCalculateModel != null) {
                limitSalesOrderCalculateModel.setAddressId(addressModel.getId());
                mPresenter.limitSalesOrderCalculate(limitSalesOrderCalculateModel);
            }

        } else if (data != null && resultCode == RESULT_CODE_INVOICE) {
            // Invoice details are kept for submit; the done marker is shown only when a non-null
            // invoice came back.
            invoiceBean = (ConfirmOrderModel.InvoiceBean) data.getSerializableExtra("KEY_INVOICE_BEAN");

            if (invoiceBean != null) {
                tvInvoiceDone.setVisibility(View.VISIBLE);

            }

        }

    }

    @Override
    public void getReceiveAddressSuccess(List<AddressModel> addressModels) {

        initAddress(addressModels);
    }

    /**
     * Clears the app-wide isPayAuctonSuccess flag, opens the payment screen with the new order and
     * closes this screen, so back does not return here.
     */
    @Override
    public void confirmOrderSuccess(ConfirmOrderRspModel confirmOrderRspModel) {
        FactoryApplication.isPayAuctonSuccess = false;
        PayMethodActivity.show(this, confirmOrderRspModel);
        finish();
    }

    @Override
    public void confirmAuctionOrderSuccess(ConfirmOrderRspModel confirmOrderRspModel) {

    }

    /**
     * Replacing the result and re-running initData redraws every price, deduction and line item
     * from the server's new calculation.
     */
    @Override
    public void orderCalculationSuccess(OrderCalculateRspModel orderCalculateRspModel) {
        this.orderCalculateRspModel = orderCalculateRspModel;
        initData();
    }

    /**
     * A limit-sale recalculation returns the shop result type, so it re-renders through the shop
     * branch.
     */
    @Override
    public void limitSalesOrderCalculateSuccess(OrderCalculateRspModel orderCalculateRspModel) {
        this.orderCalculateRspModel = orderCalculateRspModel;
        initData();
    }

    /**
     * Custom orders finish the same way as shop orders.
     */
    @Override
    public void customConfirmOrderSuccess(ConfirmOrderRspModel confirmOrderRspModel) {
        confirmOrderSuccess(confirmOrderRspModel);

    }

    /**
     * Stores the recalculated custom result; initData takes the custom branch because no shop
     * result is set.
     */
    @Override
    public void customCalculateSuccess(CustomCalculateRspModel customCalculateRspModel) {
        this.customCalculateRspModel = customCalculateRspModel;
        initData();
    }

    @Override
    public void getAuctionDetailSuccess(AuctionDetailsModel auctionDetailsModel) {

    }

    /**
     * A null or empty list leaves the address views untouched, with addressModel still null.
     */
    private void initAddress(List<AddressModel> addressModels) {
        boolean isHaveDefault = false;

        if (addressModels != null && addressModels.size() > 0) {

            // Every default entry is applied in turn, so if several are marked default the last
            // one stays.
            for (AddressModel addressModel : addressModels) {
                if (addressModel.isIsDefault()) {
                    isHaveDefault = true;
                    initAddressData(addressModel);
                }
            }
            // Without any default, the first address in the list is used.
            if (!isHaveDefault) {
                initAddressData(addressModels.get(0));
            }
        }

    }

    /**
     * Makes this address the one submitted and swaps the no-address view for the address view.
     */
    private void initAddressData(AddressModel addressModel) {
        this.addressModel = addressModel;
        frameNoAddress.setVisibility(View.GONE);
        frameHaveAddress.setVisibility(View.VISIBLE);
        String contacts = String.format(Application.getStringText(R.string.contacts),
                addressModel.getContacts());
        tvName.setText(contacts);
        tvPhone.setText(addressModel.getPhone());
        // Region and street are joined with no separator, and a null region shows the street
        // address alone.
        if (addressModel.getRegionName() != null) {
            String address = String.format(Application.getStringText(R.string.address), addressModel.getRegionName()
                    .concat(addressModel.getAddress()));
            tvAddress.setText(address);
        } else {
            String address = String.format(Application.getStringText(R.string.address), addressModel.getAddress());
            tvAddress.setText(address);
        }
    }


    /**
     * The presenter receives this activity as its view and reports back through the contract
     * callbacks above.
     */
    @Override
    protected ConfirmOrderContract.Presenter initPresenter() {
        return new ConfirmOrderPresenter(this);
    }
}
