/*
 * Collects a company's sign-up details and submits them through the presenter. initWidget reads
 * the contactPhone extra that show puts on the Intent, then wires the register button and the
 * address field. Tapping the address field opens a selector dialog. Its DataProvider stores the
 * current depth and receiver in fields and asks the presenter for the children of the chosen
 * parent. getAddressInfoSuccess later sends the result to that stored receiver, picking the
 * conversion by the stored depth. The chosen names fill province, city and area, which the
 * register handler checks before calling companySignup; on success the status screen opens and
 * this one closes.
 */
package com.welmenix.yiyiyishu.ui.account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.welmenix.addressselectorlibrary.BottomDialog;
import com.welmenix.addressselectorlibrary.DataProvider;
import com.welmenix.addressselectorlibrary.ISelectAble;
import com.welmenix.addressselectorlibrary.SelectedListener;
import com.welmenix.addressselectorlibrary.Selector;
import com.welmenix.factory.model.AddressInfoModel;
import com.welmenix.factory.model.UserInfoModel;
import com.welmenix.factory.presenter.account.RegisterContract;
import com.welmenix.factory.presenter.account.RegisterPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.common.ObserverImpl;
import com.welmenix.yiyiyishu.ui.mine.adapter.AddAddressActivityHelper;
import com.welmenix.yiyiyishu.util.widget.CustomEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册
 */

public class PerfectRegisterActivity extends PresenterActivity<RegisterContract.Presenter> implements RegisterContract.View {
   @BindView(R.id.btn_register)
   Button register;

   @BindView(R.id.edt_name)
   CustomEditText edtName;
   @BindView(R.id.edt_code)
   CustomEditText edtCode;
   @BindView(R.id.edt_address)
   CustomEditText edtAddress;
   @BindView(R.id.edt_address_detils)
   CustomEditText edtAddressDetils;
   @BindView(R.id.edt_lxr)
   CustomEditText edtLxr;
   @BindView(R.id.edt_lxr_tell)
   CustomEditText edtLxrTell;
   /**
    * Read once in initWidget from the extra set by show; if the activity was started without that
    * extra it is null and is passed on to companySignup as null.
    */
   private String contactPhone;
   private String provinceId, cityId, areaId;
   /**
    * Set only by the address selector's listener; the register handler requires all three to be
    * non-null before it submits.
    */
   private String province, city, area;

   @Override
   protected int getContentLayoutId() {
      return R.layout.activity_company_perfect_register;
   }

   @Override
   protected void initWidget() {
      super.initWidget();
      initToolbar("");
      contactPhone = getIntent().getStringExtra("contactPhone");
      register();
   }

   private void register() {

      // Runs on each button press. The checks run in a fixed order and stop at the first empty
      // value with a single toast, so only a fully filled form reaches the presenter.
      click(register).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverImpl() {
         @Override
         public void onNext(Object o) {
            super.onNext(o);
            String name = edtName.getText().toString().trim();
            String code = edtCode.getText().toString().trim();
            String address = edtAddressDetils.getText().toString().trim();
            String lxr = edtLxr.getText().toString().trim();
            String lxrTell = edtLxrTell.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
               Application.showToast("请输入公司名称");
            } else if (TextUtils.isEmpty(code)) {
               Application.showToast("请输入公司代码");
            } else if (province == null || city == null || area == null) {

               Application.showToast("选择公司所在省市区");
            } else if (TextUtils.isEmpty(address)) {
               Application.showToast("请输入公司详细地址");
            } else if (TextUtils.isEmpty(lxr)) {
               Application.showToast("请输入公司联系人");
            } else if (TextUtils.isEmpty(lxrTell)) {
               Application.showToast("请输入公司联系电话");
            } else {
               // The location goes both as separate names and comma-joined; for example, province
               // A, city B and area C give "A,B,C". The trimmed detail text goes beside it.
               mPresenter.companySignup(contactPhone, code, name, lxr, lxrTell, province, city, area, province + "," + city + "," + area, address);
            }
         }
      });
      edtAddress.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            showAddress();
         }
      });
      // With the cursor and focus turned off, edtAddress takes no typing and acts only as a tap
      // target for the selector; in this class its text is set only by onAddressSelected.
      edtAddress.setCursorVisible(false);
      edtAddress.setFocusable(false);
      edtAddress.setFocusableInTouchMode(false);

   }

   @Override
   protected RegisterContract.Presenter initPresenter() {
      return new RegisterPresenter(this);
   }

   /**
    * 注册返回
    */
   @Override
   public void registerSuccess(UserInfoModel model) {
   }

   @Override
   public void companySignupSuccess(UserInfoModel model) {
      // Opens the status screen with 0 and finishes this activity, so going back does not return
      // to the filled form.
      CompanyRegisterStatusAct.show(this, 0);
      finish();
   }

   /**
    * 获地址
    */
   @Override
   public void getAddressInfoSuccess(List<AddressInfoModel> addressInfoModels) {
      // The result is routed by mCurrentDeep, which is the depth of the latest provideData call,
      // and sent to the receiver stored there. The helper converts the models into that level's
      // selectable items.
      if (mCurrentDeep == 0) {
         mReceiver.send(helper.switchiSelectAblesProvince(addressInfoModels));
      }
      if (mCurrentDeep == 1) {
         mReceiver.send(helper.switchiSelectAblesCity(addressInfoModels));
      }
      if (mCurrentDeep == 2) {
         mReceiver.send(helper.switchiSelectAblesDistrict(addressInfoModels));
      }
      if (mCurrentDeep == 3) {
         mReceiver.send(helper.switchiSelectAblesStreet(addressInfoModels));
      }

   }

   /**
    * contactPhone travels as an Intent extra, which initWidget reads.
    */
   public static void show(Context context, String contactPhone) {
      context.startActivity(new Intent(context, PerfectRegisterActivity.class).putExtra("contactPhone", contactPhone));
   }


   //选择地址
   private int mCurrentDeep = 0;
   private DataProvider.DataReceiver mReceiver;

   public void showAddress() {
      final BottomDialog bottomDialog = new BottomDialog(this);
      final Selector selector = new Selector(this, 3);

      selector.setDataProvider(new DataProvider() {

         @Override
         public void provideData(int currentDeep, int preId, DataReceiver receiver) {
            mReceiver = receiver;
            mCurrentDeep = currentDeep;
            // Depth 0 asks for the top-level entries with parent "0". Deeper levels look up the
            // parent's arg by preId in the helper's list for the level above; for example, depth 1
            // with preId 2 uses iSelectAblesProvince.get(2).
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
         public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
            // Each level is written only if the list reaches it, so a shorter selection leaves the
            // later fields as they were.
            if (selectAbles.size() > 0) {
               provinceId = (String) selectAbles.get(0).getArg();
               province = selectAbles.get(0).getName();

            }
            if (selectAbles.size() > 1) {
               cityId = (String) selectAbles.get(1).getArg();
               city = selectAbles.get(1).getName();

            }
            if (selectAbles.size() > 2) {
               areaId = (String) selectAbles.get(2).getArg();
               area = selectAbles.get(2).getName();
            }
            // Null levels become empty strings, so names A and B show as "AB" rather than
            // "ABnull".
            String s = (province == null ? "" : province) + (city == null ? "" : city) + (area == null ? "" : area);
            edtAddress.setText(s);
            bottomDialog.dismiss();
         }
      });

      bottomDialog.init(this, selector);
      bottomDialog.show();

   }

   /**
    * Holds the per-level lists that provideData indexes by preId; it is shared by every dialog
    * this activity shows.
    */
   final AddAddressActivityHelper helper = new AddAddressActivityHelper();

}
