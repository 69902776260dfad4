/*
 * Shows the order confirmation screen for a won auction: its goods, fees and total, a delivery
 * address, an optional remark and invoice, then submits the order and opens payment. On start it
 * registers on the EventBus and asks the presenter for the saved addresses. The default address,
 * or else the first one, is stored and sent with the order id to fetch fresh auction details.
 * Those details are re-rendered through initData. Confirming needs a stored address; success opens
 * PayMethodActivity and closes this screen, while address and invoice picks return through
 * onActivityResult.
 */
package com.welmenix.yiyiyishu.ui.auction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.base.MessageEvent;
import com.welmenix.factory.model.AddressModel;
import com.welmenix.factory.model.AuctionDetailsModel;
import com.welmenix.factory.model.ConfirmAuctionModel;
import com.welmenix.factory.model.ConfirmOrderModel;
import com.welmenix.factory.model.ConfirmOrderRspModel;
import com.welmenix.factory.model.CustomCalculateRspModel;
import com.welmenix.factory.model.OrderCalculateRspModel;
import com.welmenix.factory.presenter.shop.ConfirmOrderContract;
import com.welmenix.factory.presenter.shop.ConfirmOrderPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.ui.mine.AddAddressActivity;
import com.welmenix.yiyiyishu.ui.mine.ReceiveAddressActivity;
import com.welmenix.yiyiyishu.ui.mine.adapter.ConfirmOrderAuctionAdapter;
import com.welmenix.yiyiyishu.ui.shop.InvoiceInformationActivity;
import com.welmenix.yiyiyishu.ui.shop.PayMethodActivity;
import com.welmenix.yiyiyishu.util.widget.CustomEditText;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderAuctionActivity extends PresenterActivity<ConfirmOrderContract.Presenter> implements ConfirmOrderContract.View {

    /**
     * Extra key under which show stores the auction model and initArgs reads it back as a
     * Serializable.
     */
    public static final String KEY_AUCTION_DETAIL_MODEL = "KEY_AUCTION_DETAIL_MODEL";
    /**
     * EventBus message text that makes this screen reload the address list, handled in doEvent.
     */
    public static final String ADD_ADDRESS_DONE = "ADD_ADDRESS_DONE";
    /**
     * Compared against the result code, not the request code, in onActivityResult to tell an
     * address pick from an invoice result.
     */
    public static final int RESULT_CODE_ADDRESS = 1;
    public static final int RESULT_CODE_INVOICE = 2;
    @BindView(R.id.frame_no_address)
    FrameLayout frameNoAddress;
    @BindView(R.id.tv_name)
    CustomTextView tvName;
    @BindView(R.id.tv_phone)
    CustomTextView tvPhone;
    @BindView(R.id.tv_address)
    CustomTextView tvAddress;
    @BindView(R.id.frame_have_address)
    FrameLayout frameHaveAddress;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_price)
    CustomTextView tvPrice;
    @BindView(R.id.tv_service_fee)
    CustomTextView tvServiceFee;
    @BindView(R.id.tv_commission)
    CustomTextView tvCommission;
    @BindView(R.id.tv_ship_fee)
    CustomTextView tvShipFee;
    @BindView(R.id.edt_remark)
    CustomEditText edtRemark;
    @BindView(R.id.tv_subtotal)
    CustomTextView tvSubtotal;
    @BindView(R.id.tv_total)
    CustomTextView tvTotal;
    @BindView(R.id.tv_contain_ship_fee)
    CustomTextView tvContainShipFee;
    @BindView(R.id.frame_invoice_information)
    FrameLayout frameInvoiceInformation;
    @BindView(R.id.tv_invoice_done)
    CustomTextView tvInvoiceDone;
    /**
     * Set from the launch extra and replaced by each getAuctionDetailSuccess. initData and
     * initAddressData dereference it, so it must be present.
     */
    private AuctionDetailsModel auctionDetailsModel;
    /**
     * Stays null until the invoice screen returns one, and is sent with the order only when
     * non-null.
     */
    private ConfirmOrderModel.InvoiceBean invoiceBean;
    /**
     * Null until an address is applied; confirming is refused while it is null.
     */
    private AddressModel addressModel;

    /**
     * The model travels as a Serializable extra, so it reaches this screen as a copy read back in
     * initArgs.
     */
    public static void show(Context context, AuctionDetailsModel model) {
        Intent intent = new Intent(context, ConfirmOrderAuctionActivity.class);
        intent.putExtra(KEY_AUCTION_DETAIL_MODEL, model);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_confirm_order_auction;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            auctionDetailsModel = (AuctionDetailsModel) bundle.getSerializable(KEY_AUCTION_DETAIL_MODEL);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("确认订单");
        // Registration is paired with the unregister in onDestroy so events stop once the screen
        // is gone.
        EventBus.getDefault().register(this);
        // The address reply leads to a detail request, which re-renders the prices for the chosen
        // address.
        mPresenter.getReceiveAddress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEvent(MessageEvent messageEvent) {
        // Any other message text is ignored, so only the add-address signal triggers a reload.
        if (messageEvent.getMessage().equals(ADD_ADDRESS_DONE)) {
            mPresenter.getReceiveAddress();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // initData runs again after every detail reply. It builds a new adapter each time, so the
        // list always holds just the one goods item instead of stacking copies.
        recycler.setLayoutManager(new LinearLayoutManager(this));
        AuctionDetailsModel.GoodsBean goodsBean = auctionDetailsModel.getGoods();
        ConfirmOrderAuctionAdapter adapter;
        recycler.setAdapter(adapter = new ConfirmOrderAuctionAdapter(this));
        adapter.add(goodsBean);
        tvPrice.setText(String.format(Application.getStringText(R.string.sale_price), auctionDetailsModel.getGoodsFee()));
        tvServiceFee.setText(String.format(Application.getStringText(R.string.sale_price), auctionDetailsModel.getServiceFee()));
        tvCommission.setText(String.format(Application.getStringText(R.string.sale_price), auctionDetailsModel.getCommissionFee()));
        tvShipFee.setText(String.format(Application.getStringText(R.string.sale_price), auctionDetailsModel.getShippingFee()));
        // The amount still to pay fills both subtotal and total as is; no sum of the fee lines is
        // computed here.
        final double totalOrderAmount = auctionDetailsModel.getUnpayFee();
        initTotal(totalOrderAmount);
        tvContainShipFee.setText(String.format(Application.getStringText(R.string.contain_ship_fee),
                auctionDetailsModel.getShippingFee()));
        // The invoice row is shown only when the goods allow an invoice.
        frameInvoiceInformation.setVisibility(auctionDetailsModel.getGoods().isInvoice() ? View.VISIBLE : View.GONE);
    }

    private void initTotal(double totalOrderAmount) {
        tvSubtotal.setText(String.format(Application.getStringText(R.string.sale_price), totalOrderAmount));
        tvTotal.setText(String.format(Application.getStringText(R.string.sale_price), totalOrderAmount));
    }

    @OnClick({R.id.btn_confirm, R.id.tv_add_address, R.id.frame_have_address, R.id.tv_invoice_information})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The remark, when present, is trimmed, and a null text becomes an empty string.
                ConfirmAuctionModel confirmAuctionModel = new ConfirmAuctionModel();
                if (addressModel == null) {
                    Application.showToast("请添加收货地址");
                    return;
                }
                confirmAuctionModel.setOrderId(auctionDetailsModel.getId());
                confirmAuctionModel.setAdressId(addressModel.getId());
                confirmAuctionModel.setShippingFee(auctionDetailsModel.getShippingFee());
                confirmAuctionModel.setMemo(edtRemark.getText() == null ? "" : edtRemark.getText().toString().trim());
                // Without a chosen invoice the field is left unset on the request.
                if (invoiceBean != null) confirmAuctionModel.setInvoice(invoiceBean);
                mPresenter.confirmAuctionOrder(confirmAuctionModel);
                break;
            case R.id.tv_add_address:
                AddAddressActivity.show(this);
                break;
            case R.id.frame_have_address:
                // Opens the address list in pick mode; the chosen address returns through
                // onActivityResult.
                ReceiveAddressActivity.show(this, true);
                break;
            case R.id.tv_invoice_information:
                InvoiceInformationActivity.show(this, invoiceBean);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. A missing intent or any other result code changes
        // nothing.
        if (data != null && resultCode == RESULT_CODE_ADDRESS) {
            AddressModel addressModel = (AddressModel) data.getSerializableExtra("KEY_ADDRESS_MODEL");
            initAddressData(addressModel);
        } else if (data != null && resultCode == RESULT_CODE_INVOICE) {
            // A null invoice here clears the stored one but leaves the done marker as it was.
            invoiceBean = (ConfirmOrderModel.InvoiceBean) data.getSerializableExtra("KEY_INVOICE_BEAN");
            if (invoiceBean != null) {
                tvInvoiceDone.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * This callback and limitSalesOrderCalculateSuccess, customConfirmOrderSuccess and
     * customCalculateSuccess do nothing here. This screen only asks for addresses, auction details
     * and the auction confirmation.
     */
    @Override
    public void orderCalculationSuccess(OrderCalculateRspModel model) {

    }

    @Override
    public void limitSalesOrderCalculateSuccess(OrderCalculateRspModel model) {

    }

    /**
     * Handled the same way as an auction confirmation: open payment with the reply and close this
     * screen.
     */
    @Override
    public void confirmOrderSuccess(ConfirmOrderRspModel confirmOrderRspModel) {
        PayMethodActivity.show(this, confirmOrderRspModel);
        finish();
    }

    @Override
    public void confirmAuctionOrderSuccess(ConfirmOrderRspModel confirmOrderRspModel) {
        PayMethodActivity.show(this, confirmOrderRspModel);
        finish();
    }

    @Override
    public void getAuctionDetailSuccess(AuctionDetailsModel detailsModel) {
        // Replacing the model and rerunning initData redraws prices, fees and the invoice row for
        // the selected address.
        this.auctionDetailsModel = detailsModel;
        initData();
    }

    @Override
    public void customConfirmOrderSuccess(ConfirmOrderRspModel model) {

    }

    @Override
    public void customCalculateSuccess(CustomCalculateRspModel customCalculateRspModel) {

    }

    @Override
    public void getReceiveAddressSuccess(List<AddressModel> addressModels) {
        /* 地址列表返回 */
        initAddress(addressModels);
    }

    private void initAddress(List<AddressModel> addressModels) {
        // The loop does not stop at a default entry. Each default entry is applied in turn and
        // sends its own detail request, so the last one stays on screen. With no default, the
        // first entry is used. An empty or null list leaves the no-address frame as it is.
        boolean isHaveDefault = false;
        if (addressModels != null && addressModels.size() > 0) {
            for (AddressModel addressModel : addressModels) {
                if (addressModel.isIsDefault()) {
                    isHaveDefault = true;
                    initAddressData(addressModel);
                }
            }
            if (!isHaveDefault) {
                initAddressData(addressModels.get(0));
            }
        }
    }

    /**
     * Applying an address both stores it for confirmation and requests details for this order and
     * address. The reply comes back through getAuctionDetailSuccess.
     */
    private void initAddressData(AddressModel addressModel) {
        this.addressModel = addressModel;
        final Map<String, Object> map = new HashMap<>();
        map.put("orderId", auctionDetailsModel.getId());
        map.put("addressId", addressModel.getId());
        mPresenter.getAuctionDetail(map);
        // Switches from the no-address frame to the filled-in address frame.
        frameNoAddress.setVisibility(View.GONE);
        frameHaveAddress.setVisibility(View.VISIBLE);
        final String contacts = String.format(Application.getStringText(R.string.contacts), addressModel.getContacts());
        tvName.setText(contacts);
        tvPhone.setText(addressModel.getPhone());
        // A region name is joined to the street address with no separator, so region "A" and
        // address "B" show as "AB". Without a region, only the street address is formatted.
        if (addressModel.getRegionName() != null) {
            final String address = String.format(Application.getStringText(R.string.address), addressModel.getRegionName().concat(addressModel.getAddress()));
            tvAddress.setText(address);
        } else {
            final String address = String.format(Application.getStringText(R.string.address), addressModel.getAddress());
            tvAddress.setText(address);
        }
    }

    @Override
    protected ConfirmOrderContract.Presenter initPresenter() {
        return new ConfirmOrderPresenter(this);
    }
}
