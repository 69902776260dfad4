/*
 * Binds a phone number after a third-party login. show() starts this screen in a new task with an
 * openId and type, and initArgs reads them back. The confirm button's click Observable checks the
 * phone format and that an SMS code was entered, then calls the presenter's bindPhone. The
 * send-code link checks the phone, starts a 60-second countdown on itself and asks the presenter
 * for a code. The success callback, bindPhoneSuccess, opens MainActivity on the MINE tab and
 * closes this screen.
 */
package com.welmenix.yiyiyishu.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.model.UserInfoModel;
import com.welmenix.factory.presenter.account.BindPhoneContract;
import com.welmenix.factory.presenter.account.BindPhonePresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.common.ObserverImpl;
import com.welmenix.yiyiyishu.ui.main.MainActivity;
import com.welmenix.yiyiyishu.util.CountDownTimerUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.regex.Pattern;

/**
 * 第三方登录后绑定手机号
 */
public class BindPhoneActivity extends PresenterActivity<BindPhoneContract.Presenter> implements BindPhoneContract.View {
    @BindView(R.id.edt_phone_number)
    EditText mPhone;
    @BindView(R.id.edt_sms_number)
    EditText mSmsCode;
    @BindView(R.id.tv_send_smsCode)
    TextView mTvSendSmsCode;
    @BindView(R.id.btn_confirm)
    Button confirm;

    /**
     * The same keys are used to write the extras in show and to read them in initArgs.
     */
    public static final String KEY_OPEN_ID = "KEY_OPEN_ID";
    public static final String KEY_TYPE = "KEY_TYPE";

    private String openId;
    private int type;

    /**
     * 调用处传入的是 Application，需要新的任务栈
     */
    public static void show(Context context, String openId, int type) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra(KEY_OPEN_ID, openId);
        intent.putExtra(KEY_TYPE, type);
        // Without this flag, startActivity from a non-Activity context throws on Android.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Runs before the layout is set; the base initArgs returns true, so the screen continues
        // to inflate.
        openId = bundle.getString(KEY_OPEN_ID);
        type = bundle.getInt(KEY_TYPE);
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Runs after super.initWidget, which binds the views and sets the layout that initToolbar
        // searches.
        initToolbar("绑定手机号");
    }

    @Override
    protected void initData() {
        super.initData();
        // Subscribes only after initWidget, so confirm is already bound.
        btnClick();
    }

    private void btnClick() {
        click(confirm).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        String phone = mPhone.getText().toString().trim();
                        String smsCode = mSmsCode.getText().toString().trim();
                        // Pattern.matches requires the whole trimmed string to match: 11 digits, a
                        // leading 1, a second digit from 3 to 9. An input starting "12", or one
                        // with 10 digits, is rejected.
                        if (!Pattern.matches("[1][3-9][0-9]{9}$", phone)) {
                            Application.showToast("请输入正确的手机号");
                        } else if (TextUtils.isEmpty(smsCode)) {
                            Application.showToast("请输入验证码");
                        } else {
                            mPresenter.bindPhone(phone, smsCode, openId, type);
                        }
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
        if (!Pattern.matches("[1][3-9][0-9]{9}$", phone)) {
            Application.showToast("请输入正确的手机号");
            return;
        }
        // A new timer is made on every valid tap, counting 60000 ms in 1000 ms ticks on the send
        // link. It starts before the request is made.
        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(mTvSendSmsCode, 60000, 1000);
        mCountDownTimerUtils.start();
        mPresenter.getSmsCode(phone);
    }

    @Override
    public void bindPhoneSuccess(UserInfoModel userInfoModel) {
        MainActivity.show(this, MainActivity.MINE);
        finish();
    }

    @Override
    protected BindPhoneContract.Presenter initPresenter() {
        return new BindPhonePresenter(this);
    }
}
