/*
 * SMS-code login fragment hosted by LoginActivity: one button sends a code, and another logs in
 * through the LoginContract presenter with phone, code and the JPush registration ID. Of the view
 * callbacks, only fastLoginSuccess acts. It reads the host's modular value to decide whether to
 * open the main screen before closing the host.
 */
package com.welmenix.yiyiyishu.ui.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.welmenix.factory.model.HomeBeanModel;
import com.welmenix.factory.model.UserInfoModel;
import com.welmenix.factory.presenter.account.LoginContract;
import com.welmenix.factory.presenter.account.LoginPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterFragment;
import com.welmenix.yiyiyishu.common.ObserverImpl;
import com.welmenix.yiyiyishu.ui.main.MainActivity;
import com.welmenix.yiyiyishu.util.CountDownTimerUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.regex.Pattern;

public class FastLoginFragment extends PresenterFragment<LoginContract.Presenter> implements LoginContract.View {


    @BindView(R.id.edt_phone_number)
    EditText mPhone;
    @BindView(R.id.edit_sms_code)
    EditText mSmsCode;
    @BindView(R.id.btn_sms_login)
    Button smsCodeLogin;
    @BindView(R.id.tv_send_smsCode)
    TextView mTvSendSmsCode;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_fast_login;
    }

    @Override
    protected void initData() {
        super.initData();
        fastLogin();

    }

    /**
     * 快捷登陆
     */
    private void fastLogin() {
        click(smsCodeLogin)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        String phone = mPhone.getText().toString().trim();
                        String smsCode = mSmsCode.getText().toString().trim();
                        // Emptiness is checked before format, so an empty phone gets the generic
                        // toast rather than the format message. The format rule is the same full
                        // 11-digit pattern used for sending codes.
                        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(smsCode)) {
                            Application.showToast("参数有误");
                            return;
                        }
                        if (!Pattern.matches("[1][3-9][0-9]{9}$", phone)) {
                            Application.showToast("请输入正确的手机号");
                            return;
                        }
                        mPresenter.fastLogin(phone, smsCode, JPushInterface.getRegistrationID(getContext()));
                    }
                });
    }

    @OnClick({R.id.tv_send_smsCode})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_smsCode:
                sendSmsCode();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode() {
        String phone = mPhone.getText().toString().trim();
        // A full-string match is needed: "13912345678" passes, while "1391234567" fails.
        if (!Pattern.matches("[1][3-9][0-9]{9}$", phone)) {
            Application.showToast("请输入正确的手机号");
            return;
        }
        // The countdown starts right away, before the presenter reports whether the code was sent.
        // The timer is local, so a second tap builds another one.
        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(mTvSendSmsCode, 60000, 1000);
        mCountDownTimerUtils.start();
        mPresenter.getSmsCode(phone);
    }

    @Override
    public void passwordLoginSuccess(UserInfoModel userInfoModel) {

    }

    @Override
    public void fastLoginSuccess(UserInfoModel userInfoModel) {
        // The host must be LoginActivity, because the activity is cast to read its modular field.
        // Only "MINE" opens the main screen on its MINE tab; for other values the host just
        // finishes.
        LoginActivity activity = (LoginActivity) getActivity();
        if (activity.modular.equals("MINE")) {
            MainActivity.show(getContext(), MainActivity.MINE);
        }
        getActivity().finish();
    }

    @Override
    public void thirdLoginSuccess(UserInfoModel userInfoModel, int type, String openId) {

    }

    @Override
    public void getHomeiconSuccess(HomeBeanModel homeBeanModel) {

    }

    @Override
    protected LoginContract.Presenter initPresenter() {
        return new LoginPresenter(this);
    }
}
