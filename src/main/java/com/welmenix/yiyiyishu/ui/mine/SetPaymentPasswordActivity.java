/*
 * Runs the screen for setting or changing a payment password in two stages: the user first
 * verifies a phone number with an SMS code, then enters and repeats the new password. Clicks are
 * checked locally, then handed to the presenter. The presenter calls back checkSmsSuccess to swap
 * from the SMS section to the password section, and setPaymentPasswordSuccess to close the screen.
 * The countdown timer is the only state kept between clicks.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.factory.presenter.mine.SetPaymentPasswordActContract;
import com.welmenix.factory.presenter.mine.SetPaymentPasswordActPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.util.CountDownTimerUtils;
import com.welmenix.yiyiyishu.util.widget.CustomButton;
import com.welmenix.yiyiyishu.util.widget.CustomEditText;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

import java.util.regex.Pattern;

public class SetPaymentPasswordActivity extends PresenterActivity<SetPaymentPasswordActContract.Presenter> implements SetPaymentPasswordActContract.View {

    @BindView(R.id.edt_phone_number)
    CustomEditText edtPhoneNumber;
    @BindView(R.id.edit_sms_code)
    CustomEditText editSmsCode;
    @BindView(R.id.tv_send_smsCode)
    CustomTextView tvSendSmsCode;
    @BindView(R.id.btn_next)
    CustomButton btnNext;
    @BindView(R.id.linear_sms_code)
    LinearLayout linearSmsCode;
    @BindView(R.id.edt_input_password)
    CustomEditText edtInputPassword;
    @BindView(R.id.edt_re_password)
    CustomEditText edtRePassword;
    @BindView(R.id.btn_confirm)
    CustomButton btnConfirm;
    @BindView(R.id.linear_payment_password)
    LinearLayout linearPaymentPassword;
    /**
     * Holds the most recently started resend countdown so onDestroy can cancel it.
     */
    private CountDownTimerUtils countDownTimerUtils;

    public static void show(Context context) {
        Intent intent = new Intent(context, SetPaymentPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_set_payment_password;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The toolbar title depends on whether the stored user info says a payment password
        // already exists, giving a change title or a set title.
        if (UserInfoManager.getInstance().getUserInfo().isHasPayPassword()) {
            initToolbar("修改支付密码");
        } else {
            initToolbar("设置支付密码");
        }
        // The phone field is prefilled from the stored user data, so the user usually only types
        // the SMS code.
        edtPhoneNumber.setText(UserInfoManager.getInstance().getPhone());


    }

    @OnClick({R.id.tv_send_smsCode, R.id.btn_next, R.id.btn_confirm})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_smsCode:
                sendSmsCode();
                break;
            case R.id.btn_next://下一步
                String phoneNum = edtPhoneNumber.getText().toString().trim();
                String smsCode = editSmsCode.getText().toString().trim();
                // Both values are trimmed first, so input made only of spaces counts as empty and
                // never reaches the presenter.
                if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(smsCode)) {
                    Application.showToast("参数错误");
                } else {
                    //验证短信
                    mPresenter.checkSms(phoneNum, smsCode, 5);
                }
                break;
            case R.id.btn_confirm:
                String password = edtInputPassword.getText().toString().trim();
                String rePassword = edtRePassword.getText().toString().trim();
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(rePassword)) {
                    Application.showToast("参数错误");
                } else {
                    // The comparison runs on trimmed text, so "abc " and "abc" count as matching
                    // and "abc" is what gets sent.
                    if (password.equals(rePassword)) {
                        mPresenter.setPaymentPassword(password);
                    } else {
                        Application.showToast("密码两次输入不一致");
                    }
                }
                break;
        }
    }

    private void sendSmsCode() {
        String phoneNum = edtPhoneNumber.getText().toString().trim();
        /*验证手机号*/
        String mPhonePattern = "[1][3-9][0-9]{9}$";
        Pattern pattern = Pattern.compile(mPhonePattern);
        // The static Pattern.matches compiles the regex again and requires the whole trimmed input
        // to match. For example, "13812345678" passes (1, then 3, then nine digits), while
        // "12812345678" fails on its second digit and a 10-digit number fails on length.
        boolean matchesPhone = pattern.matches(mPhonePattern, phoneNum);
        if (!matchesPhone) {
            Application.showToast("请输入正确的手机号");
        } else {
            // Sixty seconds in 1-second ticks on the send label. It starts before the request is
            // sent, so it runs whether or not the SMS request succeeds.
            countDownTimerUtils = new CountDownTimerUtils(tvSendSmsCode, 60000, 1000);
            countDownTimerUtils.start();
            //发送短信
            mPresenter.getSmsCode(phoneNum);
        }
    }

    @Override
    public void checkSmsSuccess() {
        // The confirm button sits in the password section, so a password can only be submitted
        // after this presenter callback has revealed it.
        linearSmsCode.setVisibility(View.GONE);
        linearPaymentPassword.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPaymentPasswordSuccess() {
        Application.showToast("支付密码设置成功");
        // Finishing here returns the user to the previous screen once the presenter reports
        // success.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null when no code was ever requested, hence the check.
        if (countDownTimerUtils != null) countDownTimerUtils.cancel();
    }

    @Override
    protected SetPaymentPasswordActContract.Presenter initPresenter() {
        return new SetPaymentPasswordActPresenter(this);
    }

}
