/*
 * Settings screen that shows the app version and cache size and opens the screens for payment
 * password, address, login password, phone, about, help and feedback. It can also clear the cache
 * after confirmation and log the user out. Views are injected through @BindView, and clicks reach
 * one @OnClick handler. Logout is split in two: the presenter's logout call starts it, and the
 * logoutSuccess callback does the local cleanup and navigation.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.factory.presenter.mine.SettingContract;
import com.welmenix.factory.presenter.mine.SettingPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.ui.account.LoginActivity;
import com.welmenix.yiyiyishu.util.AppManager;
import com.welmenix.yiyiyishu.util.DataCleanUtil;
import com.welmenix.yiyiyishu.util.DialogUtil;
import com.welmenix.yiyiyishu.util.ServiceUtils;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;
import com.welmenix.yiyiyishu.versionUpdate.util.DeviceUtils;

public class SettingActivity extends PresenterActivity<SettingContract.Presenter> implements SettingContract.View {


    @BindView(R.id.tv_version)
    CustomTextView tvVersion;
    @BindView(R.id.tv_cache)
    CustomTextView tvCache;

    /**
     * Entry point for other screens; the intent carries no extras, so this screen builds all of
     * its content itself.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("设置");
    }

    @Override
    protected void initData() {
        super.initData();
        // The version is read through the application instance rather than this activity.
        tvVersion.setText(DeviceUtils.getVersionName(Application.instance));
        // The size covers only getCacheDir(). If measuring throws, the stack trace is printed and
        // the label keeps its layout text.
        try {
            String cacheSize = DataCleanUtil.getCacheSize(getCacheDir());
            tvCache.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * One handler serves all nine ids. Each case opens a screen, except cache clearing, which asks
     * first, and logout, which goes to the presenter.
     */
    @OnClick({R.id.tv_set_payment_password, R.id.tv_receive_address, R.id.tv_modify_password, R.id.tv_modify_phone, R.id.ll_clear_cache, R.id.tv_about_us, R.id.btn_logout, R.id.tv_helper_center,R.id.tv_suggestion_feedback})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_set_payment_password://设置支付密码
                SetPaymentPasswordActivity.show(this);
                break;
            case R.id.tv_receive_address://收货地址管理
                ReceiveAddressActivity.show(this);
                break;
            case R.id.tv_modify_password://修改登录密码
                ModifyPasswordActivity.show(this);
                break;
            case R.id.tv_modify_phone://修改绑定手机号
                ModifyPhoneActivity.show(this);
                break;
            case R.id.ll_clear_cache://清除缓存
                // The cache is deleted only from the positive callback; the negative callback is
                // empty.
                DialogUtil.createAlertDialog(this, "", "确定清除？", "确定", "取消", false, new DialogUtil.DialogButtonClickListener() {
                    @Override
                    public void onPositiveButtonClick(DialogInterface dialogInterface) {
                        // Deletes the same directory whose size initData showed, then blanks the
                        // label instead of measuring it again.
                        DataCleanUtil.deleteFile(getCacheDir().getAbsolutePath());
                        Application.showToast("清除成功");
                        tvCache.setText("");
                    }

                    @Override
                    public void onNegativeButtonClick(DialogInterface dialogInterface) {

                    }
                }).show();
                break;
            case R.id.tv_about_us://关于我们
                AboutUsActivity.show(this);
                break;
            case R.id.btn_logout: //退出登录

                // This only requests the logout; the local cleanup runs in logoutSuccess.
                mPresenter.logout();
                break;
            case R.id.tv_helper_center://帮助中心
                HelpCenterActivity.show(this);
                break;
            case R.id.tv_suggestion_feedback://意见反馈
                SuggestionFeedbackActivity.show(this);
                break;
        }
    }

    /**
     * SettingContract.View callback for a completed logout.
     */
    @Override
    public void logoutSuccess() {
        // The order matters here. The service logout runs and the stored user data is cleared
        // first. Then every activity tracked by AppManager is finished, and only after that is the
        // login screen started from this context with the "MINE" tag.
        ServiceUtils.logout(null);
        //清空本地的用户信息
        UserInfoManager.getInstance().clearData();
        //销毁activity
        AppManager.getAppManager().finishAllActivity();
        LoginActivity.show(this, "MINE");
    }

    @Override
    protected SettingContract.Presenter initPresenter() {
        // Passes this activity in as the SettingContract.View, so the presenter can report back
        // through logoutSuccess.
        return new SettingPresenter(this);
    }
}
