/*
 * Fragment for phone-and-password login that also starts WeChat or QQ sign-in through UMShareAPI,
 * opens or downloads two companion apps, and routes to the main screen once a login succeeds.
 * initData asks the presenter for home icons and wires the login buttons. The presenter then calls
 * getHomeiconSuccess, which keeps the entries keyed 7 and 8 as the beans that the click handler
 * later uses. Each login callback reads the host LoginActivity's modular field to pick which
 * MainActivity tab to show, then finishes the activity. ButterKnife bindings are made in
 * onCreateView and released in onDestroyView.
 */
package com.welmenix.yiyiyishu.ui.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.welmenix.factory.model.HomeBeanModel;
import com.welmenix.factory.model.UserInfoModel;
import com.welmenix.factory.presenter.account.LoginContract;
import com.welmenix.factory.presenter.account.LoginPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterFragment;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.common.ObserverImpl;
import com.welmenix.yiyiyishu.ui.account.third.ThirdHelper;
import com.welmenix.yiyiyishu.ui.main.MainActivity;
import com.welmenix.yiyiyishu.util.DialogUtil;
import com.welmenix.yiyiyishu.util.widget.CustomButton;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;
import com.welmenix.yiyiyishu.versionUpdate.DownLoadActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 密码登陆
 */

public class PasswordLoginFragment extends PresenterFragment<LoginContract.Presenter> implements LoginContract.View {
   @BindView(R.id.edt_phone_number)
   EditText mPhone;
   @BindView(R.id.edt_password)
   EditText mPassword;
   @BindView(R.id.btn_password_login)
   Button passwordLogin;
   /**
    * Set in onCreateView and released in onDestroyView, so the bound views are only usable between
    * those two calls.
    */
   Unbinder unbinder;
   @BindView(R.id.btn_password_register)
   CustomButton btnPasswordRegister;
   @BindView(R.id.img_farm)
   ImageView imgFarm;
   @BindView(R.id.img_agriculture)
   ImageView imgAgriculture;
   @BindView(R.id.tv_farm)
   CustomTextView tvFarm;
   @BindView(R.id.tv_agriculture)
   CustomTextView tvAgriculture;
   private List<HomeBeanModel.ListBean> list;
   /**
    * Both stay null until getHomeiconSuccess assigns them, so tapping a companion entry before
    * then shows the incomplete-info toast.
    */
   private HomeBeanModel.ListBean farmBean, agricultureBean;

   @Override
   protected int getContentLayoutId() {
      return R.layout.fragment_password_login;
   }

   @OnClick({R.id.tv_forget_password, R.id.tv_register, R.id.img_wechat_login, R.id.img_qq_login, R.id.ll_agriculture, R.id.ll_farm})
   void onViewClick(View view) {

      switch (view.getId()) {
         case R.id.tv_forget_password://忘记密码
            ForgetPasswordActivity.show(getContext());
            break;
         case R.id.tv_register://注册

            RegisterActivity.show(getContext());
            break;
         case R.id.img_wechat_login:
            //进度条
            showLoading();
            // The listener is handed the presenter, the platform type and this fragment as the
            // view, so the platform's user info can be passed on for third-party login.
            UMShareAPI.get(getContext()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new MyUMAuthListener(mPresenter, MyUMAuthListener.TYPE_WEIXIN, this));
            break;
         case R.id.img_qq_login:
            //进度条
            showLoading();
            UMShareAPI.get(getContext()).getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, new MyUMAuthListener(mPresenter, MyUMAuthListener.TYPE_QQ, this));
            break;
         case R.id.ll_farm:
            goToOther(farmBean);
            break;
         case R.id.ll_agriculture:
            goToOther(agricultureBean);
            break;
      }
   }

   /**
    * A null bean and an empty package name both end in the same toast. If the package is
    * installed, that app is opened; otherwise the user is asked to confirm a download.
    */
   private void goToOther(HomeBeanModel.ListBean listBean) {
      if (listBean == null) {
         Application.showToast("包名信息不完整");
         return;
      }
      String downloadUrl = listBean.getAndroidDownload();
      // The package name is read from getAndroidUrl and is what the install check and launch use.
      String packageName = listBean.getAndroidUrl();
      if (TextUtils.isEmpty(packageName)) {
         Application.showToast("包名信息不完整");
      } else {
         final boolean isInstall = ThirdHelper.isApkInstalled(getContext(), packageName);
         if (isInstall) {
            ThirdHelper.openThird(getContext(), packageName);
         } else {
            DialogUtil.createAlertDialog(getContext(), "下载应用", "尚未安装此应用，去下载？", "确定", "取消", false, new DialogUtil.DialogButtonClickListener() {
               @Override
               public void onPositiveButtonClick(DialogInterface dialog) {
                  DownLoadActivity.show(getContext(), "https://" + downloadUrl, true);
               }

               @Override
               public void onNegativeButtonClick(DialogInterface dialog) {

               }
            }).show();
         }
      }
   }

   @Override
   protected void initData() {
      super.initData();
      // The icon request is asynchronous; the login and register buttons are wired right away and
      // do not wait for it.
      mPresenter.getHomeicon();
      passwordLogin();
   }

   /**
    * 登录
    */
   private void passwordLogin() {
      // click(passwordLogin) emits once per tap, and onNext validates the fields on each tap
      // before anything is sent.
      click(passwordLogin).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverImpl() {
         @Override
         public void onNext(Object o) {
            super.onNext(o);
            String phone = mPhone.getText().toString().trim();
            String password = mPassword.getText().toString().trim();
            // Pattern.matches needs the whole trimmed string to match: eleven digits, a leading 1,
            // then 3 to 9. For example, 13812345678 passes, while 12812345678 fails on its second
            // digit.
            if (TextUtils.isEmpty(phone) || (!Pattern.matches("[1][3-9][0-9]{9}$", phone))) {
               Application.showToast("请输入正确的手机号");
            } else if (TextUtils.isEmpty(password)) {
               Application.showToast("密码不能为空");
            } else {
               // The JPush registration ID is sent along with the credentials.
               mPresenter.passwordLogin(phone, password, JPushInterface.getRegistrationID(getContext()));
            }
         }
      });
      btnPasswordRegister.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Opens CompanyLoginAct and finishes the current activity, so back does not return to
            // this login screen.
            startActivity(new Intent(getActivity(), CompanyLoginAct.class));
            getActivity().finish();
         }


      });
   }

   @Override
   protected LoginContract.Presenter initPresenter() {
      return new LoginPresenter(this);
   }

   /**
    * 密码登录的返回
    */
   @Override
   public void passwordLoginSuccess(UserInfoModel model) {

         // The cast assumes the host is LoginActivity with a non-null modular. Only "MINE" opens
         // MainActivity; any other value just finishes, unlike fastLoginSuccess, which opens SHOP
         // in that case.
         LoginActivity activity = (LoginActivity) getActivity();
         if (activity.modular.equals("MINE")) {
            MainActivity.show(getContext(), MainActivity.MINE);
         }
         getActivity().finish();

   }

   /**
    * 快速登录的返回
    */
   @Override
   public void fastLoginSuccess(UserInfoModel model) {
      LoginActivity activity = (LoginActivity) getActivity();
      if (activity.modular.equals("MINE")){
         MainActivity.show(getContext(), MainActivity.MINE);
      }else {
         MainActivity.show(getContext(),MainActivity.SHOP);
      }
      getActivity().finish();
   }

   /**
    * 第三方登录的返回
    */

   @Override
   public void thirdLoginSuccess(UserInfoModel userInfoModel, int type, String openId) {
      //判断是否绑定手机号
      if (userInfoModel != null) {
         // A non-null model means the account can go straight to the main screen, with the tab
         // chosen by modular.
         LoginActivity activity = (LoginActivity) getActivity();
         if (activity.modular.equals("MINE")) {
            MainActivity.show(getContext(), MainActivity.MINE);
         } else {
            MainActivity.show(getContext(), MainActivity.SHOP);
         }
      } else {
         // A null model leads to phone binding, which is passed the openId and platform type. It
         // uses the Application instance as the context because the activity finishes right after.
         BindPhoneActivity.show(Application.instance, openId,type);
      }
      getActivity().finish();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View rootView = super.onCreateView(inflater, container, savedInstanceState);
      unbinder = ButterKnife.bind(this, rootView);
      return rootView;
   }


   @Override
   public void getHomeiconSuccess(HomeBeanModel homeBeanModel) {
      list = homeBeanModel.getList();
      if (list != null && list.size() > 0) {
         for (HomeBeanModel.ListBean listBean : list) {
            // Key 7 fills agricultureBean and key 8 fills farmBean. Other keys are ignored, and a
            // later duplicate key overwrites an earlier one.
            if (listBean.getKey() == 7) {
               agricultureBean = listBean;
            } else if (listBean.getKey() == 8) {
               farmBean = listBean;
            }
         }
      }
      // Runs even when the list is null or empty, in which case any earlier beans and views stay
      // as they were.
      setOtherInfo();
   }

   private void setOtherInfo() {
      if (farmBean != null) tvFarm.setText(farmBean.getTitle());
      if (agricultureBean != null) tvAgriculture.setText(agricultureBean.getTitle());
      if (farmBean != null && farmBean.getMainImage() != null) {
         // The placeholder shows until the medium thumbnail loads. Nothing is loaded when a bean
         // or its main image is null.
         GlideApp.with(this).load(farmBean.getMainImage().getMediumThumbnail()).placeholder(R.mipmap.img_other_empty).into(imgFarm);
      }
      if (agricultureBean != null && agricultureBean.getMainImage() != null) {
         GlideApp.with(this).load(agricultureBean.getMainImage().getMediumThumbnail()).placeholder(R.mipmap.img_other_empty).into(imgAgriculture);
      }
   }
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Releases the ButterKnife bindings after the view is destroyed, so the view fields must not
      // be touched after this.
      unbinder.unbind();

   }
}
