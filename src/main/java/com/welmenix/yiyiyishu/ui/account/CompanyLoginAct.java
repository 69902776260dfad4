/*
 * Company account login screen: password login goes to the LoginContract presenter, QQ and WeChat
 * login start through UMShareAPI, and the presenter's success callbacks choose the next screen and
 * finish this one. initData also requests home icon entries. getHomeiconSuccess keeps the entries
 * with key 7 and key 8 in agricultureBean and farmBean, which setOtherInfo displays and goToOther
 * later opens or offers to download. Until that result arrives, tapping either entry only shows a
 * toast.
 */
package com.welmenix.yiyiyishu.ui.account;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.welmenix.factory.model.HomeBeanModel;
import com.welmenix.factory.model.UserInfoModel;
import com.welmenix.factory.presenter.account.LoginContract;
import com.welmenix.factory.presenter.account.LoginPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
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

public class CompanyLoginAct extends PresenterActivity<LoginContract.Presenter> implements LoginContract.View {

    @BindView(R.id.edt_phone_number)
    EditText mPhone;
    @BindView(R.id.edt_password)
    EditText mPassword;
    @BindView(R.id.btn_password_login)
    Button passwordLogin;
    @BindView(R.id.btn_password_register)
    CustomButton btnPasswordRegister;
    @BindView(R.id.img_farm)
    ImageView imgFarm;
    @BindView(R.id.tv_farm)
    CustomTextView tvFarm;
    @BindView(R.id.img_agriculture)
    ImageView imgAgriculture;
    @BindView(R.id.tv_agriculture)
    CustomTextView tvAgriculture;
    Unbinder unbinder;
    /**
     * Starts this screen with modular stored as an extra under KEY_MODULAR.
     */
    public static void show(Context context, String modular) {
        Intent intent = new Intent(context, CompanyLoginAct.class);
        intent.putExtra(KEY_MODULAR, modular);
        context.startActivity(intent);
    }

    private List<HomeBeanModel.ListBean> list;
    /**
     * Entries chosen by getHomeiconSuccess (key 7 here, key 8 below); each stays null until a
     * matching entry arrives.
     */
    private HomeBeanModel.ListBean agricultureBean;
    private HomeBeanModel.ListBean farmBean;
    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("");


    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_company_login;
    }

    /**
     * Social logins show the loading state before asking UMShareAPI for platform info. The farm
     * and agriculture rows pass their current bean to goToOther, and that bean may still be null.
     */
    @OnClick({R.id.tv_forget_password, R.id.tv_register, R.id.img_qq_login, R.id.img_wechat_login, R.id.ll_farm, R.id.ll_agriculture})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_qq_login:
                showLoading();
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new MyUMAuthListener(mPresenter, MyUMAuthListener.TYPE_QQ, this));
                break;
            case R.id.img_wechat_login:
                showLoading();
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new MyUMAuthListener(mPresenter, MyUMAuthListener.TYPE_WEIXIN, this));
                break;
            case R.id.ll_farm:
                 goToOther(farmBean);
                break;
            case R.id.ll_agriculture:
                goToOther(agricultureBean);
                break;
            case R.id.tv_register:
                CompanyRegisterActivity.show(this);
                break;
            case R.id.tv_forget_password:
                ForgetPasswordActivity.show(this);
                break;

        }
    }


    /**
     * Opens the app described by listBean, or offers to download it: androidUrl is used as the
     * Android package name, and androidDownload as an address without a scheme.
     */
    private void goToOther(HomeBeanModel.ListBean listBean) {
        // A null bean, from icons not loaded yet or no entry with that key, and an empty package
        // name both end in the same toast.
        if (listBean == null) {
            Application.showToast("包名信息不完整");
            return;
        }
        String downloadUrl = listBean.getAndroidDownload();
        String packageName = listBean.getAndroidUrl();
        if (TextUtils.isEmpty(packageName)) {
            Application.showToast("包名信息不完整");
        } else {
            boolean isInstall = ThirdHelper.isApkInstalled(this, packageName);
            if (isInstall) {
                ThirdHelper.openThird(this, packageName);
            } else {
                // Not installed: a non-cancelable confirm dialog whose negative button only closes
                // it.
                DialogUtil.createAlertDialog(this, "下载应用", "尚未安装此应用，去下载？", "确定", "取消",
                        false, new DialogUtil.DialogButtonClickListener() {
                            @Override
                            public void onPositiveButtonClick(DialogInterface dialog) {
                                DownLoadActivity
                                        .show(CompanyLoginAct.this, "https://" + downloadUrl, true);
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
      // The icon request goes out first; its result arrives later in getHomeiconSuccess,
      // independent of the login wiring below.
      mPresenter.getHomeicon();
        passwordLogin();

    }

    /**
     * 密码登陆
     */
    private void passwordLogin() {
        // Each click re-reads both fields trimmed; an empty account or password stops with a
        // toast. Otherwise the presenter gets the account, the password and the JPush registration
        // ID, and the result returns through passwordLoginSuccess.
        click(passwordLogin).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        String phone = mPhone.getText().toString().trim();
                        String passWord = mPassword.getText().toString().trim();
                        if (TextUtils.isEmpty(phone)) {
                            Application.showToast("请输入手机号/账号");
                            return;
                        }
                        if (TextUtils.isEmpty(passWord)) {
                            Application.showToast("密码不能为空");
                            return;
                        }
                        mPresenter.companyPasswordLogin(phone, passWord, JPushInterface.getRegistrationID(CompanyLoginAct.this));
                    }
                });
        // This button opens LoginActivity with MINE and finishes this screen.
        btnPasswordRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LoginActivity.show(CompanyLoginAct.this, MINE);
                finish();
            }
        });
    }

    /**
     * Routes by audit status. 1 opens the main screen on its MINE tab, 0 and 2 open
     * CompanyRegisterStatusAct with 1 and 2 respectively, and 3 opens PerfectRegisterActivity with
     * the account's phone. Each of these finishes this screen; any other value leaves the user
     * here with no navigation.
     */
    @Override
    public void passwordLoginSuccess(UserInfoModel userInfoModel) {
        if (userInfoModel.getAuditStatus() == 1) {

 MainActivity.show(this,MainActivity.MINE);
              finish();
        }else if (userInfoModel.getAuditStatus() == 0) {
            CompanyRegisterStatusAct.show(this,1);
            finish();

        }
        else if (userInfoModel.getAuditStatus() == 2){

            CompanyRegisterStatusAct.show(this,2);
            finish();

        }

        else if (userInfoModel.getAuditStatus() == 3){
            PerfectRegisterActivity.show(this, userInfoModel.getPhone());
            finish();
        }


    }

    /**
     * Fast login always lands on the main screen's MINE tab.
     */
    @Override
    public void fastLoginSuccess(UserInfoModel userInfoModel) {


        MainActivity.show(this,MainActivity.MINE);
        finish();
    }

    /*第三方登陆*/
    @Override
    public void thirdLoginSuccess(UserInfoModel userInfoModel, int type, String openId) {

        // A non-null user opens the main screen. A null user sends openId and the platform type to
        // BindPhoneActivity, started from the application context. This screen finishes in both
        // cases.
        if (userInfoModel != null) {
            MainActivity.show(this,MainActivity.MINE);
        }else {
            BindPhoneActivity.show(Application.instance, openId, type);

        }
        finish();
    }

    /**
     * Scans for key 7 and key 8, and when several entries share a key the last one wins. A null or
     * empty list leaves both beans as they were, and setOtherInfo still runs.
     */
    @Override
    public void getHomeiconSuccess(HomeBeanModel homeBeanModel) {
        list = homeBeanModel.getList();
        if (list!=null&&list.size()>0){
            for (HomeBeanModel.ListBean listBean: list
                    ) {
                if (listBean.getKey()==7){
                    agricultureBean=listBean;
                }
                if (listBean.getKey()==8){
                    farmBean=listBean;

                }

            }

        }
        setOtherInfo();
    }

    /**
     * Each slot is filled only when its bean is present, and the thumbnail also needs a main
     * image. img_other_empty shows until Glide finishes loading.
     */
    private void setOtherInfo() {
        if (farmBean != null) tvFarm.setText(farmBean.getTitle());
        if (agricultureBean != null) tvAgriculture.setText(agricultureBean.getTitle());
        if (farmBean != null && farmBean.getMainImage()!=null)
            GlideApp.with(this).load(farmBean.getMainImage().getMediumThumbnail()).placeholder(R.mipmap.img_other_empty).into(imgFarm);
        if (agricultureBean != null && agricultureBean.getMainImage()!=null)
            GlideApp.with(this).load(agricultureBean.getMainImage().getMediumThumbnail()).placeholder(R.mipmap.img_other_empty).into(imgAgriculture);

    }

    public static final String KEY_MODULAR = "KEY_MODULAR";
    public static final String MINE = "MINE";


    @Override
    protected LoginContract.Presenter initPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * 点返回的时候
     */
    @Override
    public void onBackPressed() {
        // Back always goes to the main screen's FIRST tab and closes this screen, rather than
        // returning to whatever opened it.
        MainActivity.show(this,MainActivity.FIRST);
        finish();
    }
}
