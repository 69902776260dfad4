/*
 * Resets a forgotten password. The confirm button's click Observable checks, in order, the phone
 * format, that an SMS code was entered, that the new password has at least 8 characters, and that
 * the two entries match. Only the first failing check shows its toast; if all pass, the
 * presenter's findPassword is called. The send-code link checks the phone, starts a 60-second
 * countdown on itself and requests a code. findPasswordSuccess shows a toast and closes the
 * screen.
 */
package com.welmenix.yiyiyishu.ui.account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.presenter.mine.ForgetPasswordContract;
import com.welmenix.factory.presenter.mine.ForgetPasswordPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.common.ObserverImpl;
import com.welmenix.yiyiyishu.util.CountDownTimerUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.regex.Pattern;

/**
 * 忘记密码（短信验证码找回）
 */
public class ForgetPasswordActivity extends PresenterActivity<ForgetPasswordContract.Presenter> implements ForgetPasswordContract.View {
    @BindView(R.id.edt_phone_number)
    EditText mPhone;
    @BindView(R.id.edt_sms_number)
    EditText mSmsCode;
    @BindView(R.id.tv_send_smsCode)
    TextView mTvSendSmsCode;
    @BindView(R.id.edt_new_password)
    EditText mNewPassword;
    @BindView(R.id.edt_re_password)
    EditText mReNewPassword;
    @BindView(R.id.btn_confirm)
    Button confirm;

    /**
     * Needs no extras; the base initArgs returns true.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, ForgetPasswordActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Runs after super.initWidget so the layout and bound views exist for the toolbar lookup.
        initToolbar("忘记密码");
    }

    @Override
    protected void initData() {
        super.initData();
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
                        String newPassword = mNewPassword.getText().toString().trim();
                        String reNewPassword = mReNewPassword.getText().toString().trim();
                        // The same whole-string check as sending a code: 11 digits, starting with
                        // 1 and then a digit from 3 to 9.
                        if (!Pattern.matches("[1][3-9][0-9]{9}$", phone)) {
                            Application.showToast("请输入正确的手机号");
                        } else if (TextUtils.isEmpty(smsCode)) {
                            Application.showToast("请输入验证码");
                        } else if (TextUtils.isEmpty(newPassword) || newPassword.length() < 8) {
                            Application.showToast("密码至少8位");
                        } else if (!newPassword.equals(reNewPassword)) {
                            Application.showToast("密码两次输入不一致");
                        } else {
                            // The argument order is phone, new password, then SMS code.
                            mPresenter.findPassword(phone, newPassword, smsCode);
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
        // A new timer per valid tap: 60000 ms total with 1000 ms ticks, started before the code
        // request.
        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(mTvSendSmsCode, 60000, 1000);
        mCountDownTimerUtils.start();
        mPresenter.getSmsCode(phone);
    }

    @Override
    public void findPasswordSuccess() {
        Application.showToast("密码找回成功，请重新登录");
        // Closing returns to the previous screen so the user can log in with the new password.
        finish();
    }

    @Override
    protected ForgetPasswordContract.Presenter initPresenter() {
        return new ForgetPasswordPresenter(this);
    }
}
