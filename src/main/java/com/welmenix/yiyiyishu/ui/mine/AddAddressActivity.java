/*
 * Runs a form screen that either creates a new shipping address or edits one passed in the launch
 * intent. initArgs reads the optional model, initWidget prefills the fields and region ids from
 * it, and the confirm click validates the input and calls the presenter's add or edit method
 * depending on whether a model was given. The region picker asks the presenter for one level at a
 * time, keeping the picker's receiver and depth in fields so that the asynchronous reply in
 * getAddressInfoSuccess reaches the right level. On success it posts refresh events on the default
 * EventBus and closes.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.addressselectorlibrary.BottomDialog;
import com.welmenix.addressselectorlibrary.DataProvider;
import com.welmenix.addressselectorlibrary.ISelectAble;
import com.welmenix.addressselectorlibrary.SelectedListener;
import com.welmenix.addressselectorlibrary.Selector;
import com.welmenix.factory.base.MessageEvent;
import com.welmenix.factory.model.AddressInfoModel;
import com.welmenix.factory.model.AddressModel;
import com.welmenix.factory.presenter.mine.AddAddressContract;
import com.welmenix.factory.presenter.mine.AddAddressPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.common.ObserverImpl;
import com.welmenix.yiyiyishu.ui.mine.adapter.AddAddressActivityHelper;
import com.welmenix.yiyiyishu.util.widget.CustomButton;
import com.welmenix.yiyiyishu.util.widget.CustomCheckbox;
import com.welmenix.yiyiyishu.util.widget.CustomEditText;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddAddressActivity extends PresenterActivity<AddAddressContract.Presenter> implements AddAddressContract.View {
    /**
     * Extra key under which show(Context, AddressModel) stores the model and initArgs reads it
     * back.
     */
    public static final String KEY_ADDRESS_MODEL = "KEY_ADDRESS_MODEL";

    /**
     * Id of the address being edited; it stays null when adding and is passed only to editAddress.
     */
    private String addressId;

    @BindView(R.id.edt_name)
    CustomEditText edtName;
    @BindView(R.id.edt_phone)
    CustomEditText edtPhone;
    @BindView(R.id.tv_province_city_area)
    CustomTextView tvProvinceCityArea;

    /**
     * Region ids sent to the presenter, filled from the model when editing or from the picker
     * result; an empty provinceId blocks submission.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    private String streetId;
    /**
     * Comma-joined region names, for example names P, C and D become "P,C,D," because the picker
     * always leaves street empty.
     */
    private String regionName;

    @BindView(R.id.edt_postal_code)
    CustomEditText edtPostalCode;
    @BindView(R.id.edt_detail_address)
    CustomEditText edtDetailAddress;
    @BindView(R.id.cb_is_default)
    CustomCheckbox cbIsDefault;
    @BindView(R.id.btn_confirm)
    CustomButton btnConfirm;

    /**
     * Receiver and depth from the latest provideData call; getAddressInfoSuccess routes by these,
     * so a reply that arrives after a newer level was requested goes to the newer level.
     */
    private DataProvider.DataReceiver mReceiver;
    private int mCurrentDeep = 0;

    /**
     * Converts presenter results into selectable items and holds the per-level lists that
     * provideData reads to find a parent's id.
     */
    final AddAddressActivityHelper helper = new AddAddressActivityHelper();
    private AddressModel mAddressModel;

    public static void show(Context context) {
        context.startActivity(new Intent(context, AddAddressActivity.class));
    }

    /**
     * Launches in edit mode; without this extra the screen adds a new address.
     */
    public static void show(Context context, AddressModel addressModel) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra(KEY_ADDRESS_MODEL, addressModel);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The bundle can be null when started through show(Context); mAddressModel then stays
        // null, which selects add mode everywhere else.
        if (bundle != null) {
            mAddressModel = (AddressModel) bundle.getSerializable(KEY_ADDRESS_MODEL);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Default title, replaced below when a model is being edited.
        initToolbar("添加收货地址");

        if (mAddressModel != null) {
            initToolbar("编辑收货地址");
            addressId = mAddressModel.getId();
            provinceId = mAddressModel.getProvince();
            cityId = mAddressModel.getCity();
            districtId = mAddressModel.getDistrict();
            streetId = mAddressModel.getStreet();
            regionName = mAddressModel.getRegionName();

            edtName.setText(mAddressModel.getContacts());
            edtPhone.setText(mAddressModel.getPhone());
            edtPostalCode.setText(mAddressModel.getPostcode());
            edtDetailAddress.setText(mAddressModel.getAddress());

            // Shows the stored regionName unchanged, so it keeps its commas, unlike the picker,
            // which displays the names joined without separators.
            tvProvinceCityArea.setText(mAddressModel.getRegionName());
            cbIsDefault.setChecked(mAddressModel.isIsDefault());
        }
    }

    @Override
    protected void initData() {
        super.initData();

        click(btnConfirm).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverImpl() {
            @Override
            public void onNext(Object value) {
                super.onNext(value);
                String contact = edtName.getText().toString().trim();
                String phone = edtPhone.getText().toString().trim();
                String postalCode = edtPostalCode.getText().toString().trim();
                // A blank postal code is sent as "000000" instead of failing validation.
                if (TextUtils.isEmpty(postalCode)) {
                    postalCode = "000000";
                }

                String detailAddress = edtDetailAddress.getText().toString().trim();
                Boolean isDefault = cbIsDefault.isChecked();

                // Only the first failing check shows a toast and stops the submit; the postal code
                // is never required.
                if (TextUtils.isEmpty(contact)) {
                    Application.showToast("请输入姓名");
                } else if (TextUtils.isEmpty(phone)) {
                    Application.showToast("请输入手机号码");
                } else if (TextUtils.isEmpty(detailAddress)) {
                    Application.showToast("请填写详细地址");
                } else if (TextUtils.isEmpty(provinceId)) {
                    Application.showToast("请选择省市区");
                } else if (mAddressModel == null) {
                    mPresenter.addAddress(detailAddress, contact, phone, provinceId, cityId, districtId, streetId, isDefault, postalCode, regionName);
                } else {
                    mPresenter.editAddress(addressId, detailAddress, contact, phone, provinceId, cityId, districtId, streetId, isDefault, postalCode, regionName);
                }
            }
        });
    }

    @OnClick(R.id.tv_province_city_area)
    void onViewClick() {
        final BottomDialog bottomDialog = new BottomDialog(this);
        Selector selector = new Selector(this, 3);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, DataReceiver receiver) {
                mReceiver = receiver;
                mCurrentDeep = currentDeep;
                if (currentDeep == 0) {
                    mPresenter.getAddressInfo("0");
                }
                if (currentDeep == 1) {
                    mPresenter.getAddressInfo((String) helper.iSelectAblesProvince.get(preId).getArg());
                }
                if (currentDeep == 2) {
                    mPresenter.getAddressInfo((String) helper.iSelectAblesCity.get(preId).getArg());
                }
                if (currentDeep == 3) {
                    mPresenter.getAddressInfo((String) helper.iSelectAblesDistrict.get(preId).getArg());
                }
            }
        });

        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> result) {
                // Expects at least three entries; null names are replaced by empty strings below.
                String province = result.get(0).getName();
                String city = result.get(1).getName();
                String district = result.get(2).getName();
                String street = "";
                // With names P, C and D the display text is "PCD" while regionName becomes
                // "P,C,D,".
                String displayName = (province == null ? "" : province) + (city == null ? "" : city) + (district == null ? "" : district) + (street == null ? "" : street);

                regionName = (province == null ? "" : province) + "," + (city == null ? "" : city) + "," + (district == null ? "" : district) + "," + (street == null ? "" : street);
                provinceId = (String) result.get(0).getArg();
                cityId = (String) result.get(1).getArg();
                districtId = (String) result.get(2).getArg();
                // The picker never sets a street, so any street id loaded from an edited model is
                // cleared.
                streetId = "";
                tvProvinceCityArea.setText(displayName);
                bottomDialog.dismiss();
            }
        });

        bottomDialog.init(this, selector);
        bottomDialog.show();
    }

    @Override
    public void getAddressInfoSuccess(List<AddressInfoModel> result) {
        // The depth stored by the last provideData call picks the conversion, and the result goes
        // to the receiver stored with it.
        if (mCurrentDeep == 0) {
            mReceiver.send(helper.switchiSelectAblesProvince(result));
        }
        if (mCurrentDeep == 1) {
            mReceiver.send(helper.switchiSelectAblesCity(result));
        }

        if (mCurrentDeep == 2) {
            mReceiver.send(helper.switchiSelectAblesDistrict(result));
        }

        if (mCurrentDeep == 3) {
            mReceiver.send(helper.switchiSelectAblesStreet(result));
        }
    }

    @Override
    public void editAddressSuccess() {
        // Editing posts only the refresh event; adding also posts the done event.
        EventBus.getDefault().post(new MessageEvent("RECEIVE_ADDRESS_ACTIVITY_REFRESH"));
        finish();
    }

    @Override
    public void addAddressSuccess() {
        EventBus.getDefault().post(new MessageEvent("RECEIVE_ADDRESS_ACTIVITY_REFRESH"));
        EventBus.getDefault().post(new MessageEvent("ADD_ADDRESS_DONE"));
        finish();
    }

    @Override
    protected AddAddressContract.Presenter initPresenter() {
        return new AddAddressPresenter(this);
    }
}
