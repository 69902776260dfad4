/*
 * Company registration screen: the register button checks phone, SMS code, password and its
 * confirmation in that order, then passes phone, password, code and the edtYwName text to the
 * presenter. Sending a code checks the phone format, builds a 60-second countdown on the send text
 * view and requests the code. The countdown starts only once showError reports the sent-code
 * message. On registerSuccess the user continues to PerfectRegisterActivity with the phone and
 * this screen closes.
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

import com.welmenix.factory.model.AddressInfoModel;
import com.welmenix.factory.model.UserInfoModel;
import com.welmenix.factory.presenter.account.RegisterContract;
import com.welmenix.factory.presenter.account.RegisterPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.common.ObserverImpl;
import com.welmenix.yiyiyishu.ui.h5.H5NomalActivity;
import com.welmenix.yiyiyishu.util.CountDownTimerUtils;
import com.welmenix.yiyiyishu.util.widget.CustomEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.regex.Pattern;

public class CompanyRegisterActivity extends PresenterActivity<RegisterContract.Presenter> implements RegisterContract.View{

    @BindView(R.id.edt_phone_number)
    EditText mPhone;
    @BindView(R.id.edt_sms_number)
    EditText mSmsCode;
    @BindView(R.id.edt_password)
    EditText mPassword;
    @BindView(R.id.btn_register)
    Button register;
    @BindView(R.id.tv_send_smsCode)
    TextView mTvSendSmsCode;
    @BindView(R.id.edt_yw_name)
    CustomEditText edtYwName;
    @BindView(R.id.edt_confirm_password)
    CustomEditText edtConfirmPassword;

    /**
     * Built by each valid send request and started in showError; null until the first one.
     */
    CountDownTimerUtils countDownTimerUtils;
    public static void show(Context context) {
        context.startActivity(new Intent(context, CompanyRegisterActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_company_register;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("");
        register();
    }

    /**
     * 注册点击
     */
    private void register() {
        // The password must be at least 8 characters after trimming: "abc12345" passes, while
        // "abc1234" stops with a toast. The confirmation must match exactly, both trimmed. The
        // edtYwName text is not checked and may be empty.
        click(register)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        String phone = mPhone.getText().toString().trim();
                        String smsCode = mSmsCode.getText().toString().trim();
                        String password = mPassword.getText().toString().trim();
                        String yw = edtYwName.getText().toString().trim();
                        String confirmPassword = edtConfirmPassword.getText().toString().trim();
                        if (TextUtils.isEmpty(phone)) {
                            Application.showToast("请输入手机号码");
                            return;
                        }
                        if (TextUtils.isEmpty(smsCode)) {
                            Application.showToast("请输入验证码");
                            return;
                        }
                        if (TextUtils.isEmpty(password)||password.length()<8) {
                            Application.showToast("密码至少8位");
                            return;
                        }
                        if (!confirmPassword.equals(password)){
                            Application.showToast("请确认两次密码输入是否一致");
                            return;
                        }


                        mPresenter.companyRegister(phone, password,smsCode,yw);
                    }
                });
    }

    /**
     * Going to login opens CompanyLoginAct with MINE without closing this screen. The two legal
     * links open fixed H5 pages through H5NomalActivity, each with its title.
     */
    @OnClick({R.id.tv_send_smsCode,R.id.tv_go_to_login,R.id.tv_law_item,R.id.tv_agreement})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_smsCode:
                sendSmsCode();
                break;
            case R.id.tv_go_to_login:
                CompanyLoginAct.show(this,CompanyLoginAct.MINE);
                break;
            case R.id.tv_law_item:
                H5NomalActivity.show(this, "https://h5.example/pages/" + "same_info.html?type=02" , "隐私条款");

                break;
            case R.id.tv_agreement:
                H5NomalActivity.show(this, "https://h5.example/pages/" + "te.html" , "注册协议");

                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode() {
        String phone = mPhone.getText().toString().trim();
        // Pattern.matches needs the whole string to match: 11 digits, starting with 1 and then
        // 3–9. So "13800000000" passes, while "12800000000" or a 10-digit number fails.
        if (!Pattern.matches("[1][3-9][0-9]{9}$", phone)) {
            Application.showToast("请输入正确的手机号");
            return;
        }
        // 60000 ms in total with 1000 ms ticks; the timer is only built here, not started.
        countDownTimerUtils = new CountDownTimerUtils(mTvSendSmsCode, 60000, 1000);
        mPresenter.getCompanySmsCode(phone);
    }

    @Override
    public void getAddressInfoSuccess(List<AddressInfoModel> list) {

    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // The comparison is exact, so any other message, including failures, leaves the timer
        // unstarted.
        if (msg.equals("已成功发送验证码")) {
            if (null != countDownTimerUtils) {

            countDownTimerUtils.start();
            }

        }
    }

    @Override
    public void registerSuccess(UserInfoModel userInfoModel) {
        // Reads the phone field again at callback time, so it uses whatever the field holds then
        // rather than the value sent with the request.
        String phone = mPhone.getText().toString().trim();
        PerfectRegisterActivity.show(this, phone);
        finish();
    }

    @Override
    public void companySignupSuccess(UserInfoModel model) {

    }

    @Override
    protected RegisterContract.Presenter initPresenter() {
        return new RegisterPresenter(this);
    }
}
