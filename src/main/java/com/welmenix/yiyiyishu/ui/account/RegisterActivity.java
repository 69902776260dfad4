/*
 * Registration screen: the register button's click stream checks the phone, SMS code and password
 * before handing them to the presenter. Tapping the send-code text checks the phone format, starts
 * a countdown on that text and asks the presenter for a code. The presenter, built in
 * initPresenter, reports back through registerSuccess, which posts a sticky refresh event and
 * opens the main screen on its mine tab. The countdown timer is the only state kept between calls,
 * and onDestroy cancels it.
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

import com.welmenix.factory.base.MessageEvent;
import com.welmenix.factory.model.AddressInfoModel;
import com.welmenix.factory.model.UserInfoModel;
import com.welmenix.factory.presenter.account.RegisterContract;
import com.welmenix.factory.presenter.account.RegisterPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.common.ObserverImpl;
import com.welmenix.yiyiyishu.ui.h5.H5NomalActivity;
import com.welmenix.yiyiyishu.ui.main.MainActivity;
import com.welmenix.yiyiyishu.util.CountDownTimerUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends PresenterActivity<RegisterContract.Presenter> implements RegisterContract.View {
    @BindView(R.id.edt_phone_number)
    EditText mPhone;
    @BindView(R.id.edt_password)
    EditText mPassword;
    @BindView(R.id.edt_sms_number)
    EditText mSmsCode;
    @BindView(R.id.btn_register)
    Button register;
    @BindView(R.id.edt_invitation_code)
    EditText mInvitationCode;
    @BindView(R.id.tv_send_smsCode)
    TextView mTvSendSmsCode;
    private CountDownTimerUtils countDownTimerUtils;

    /**
     * 传入 Context，最终显示注册页面
     *
     * @param context
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("");
        register();
    }

    /**
     * The checks run in order and stop at the first failure with a toast: empty phone, empty SMS
     * code, then a password shorter than 8 characters after trimming. So "abc1234" (7 characters)
     * is rejected and "abc12345" passes. Here the phone is only checked for being non-empty; its
     * format is checked in sendSmsCode. A blank invitation code reaches the presenter as "".
     */
    private void register() {
        click(register).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverImpl() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                String phone = mPhone.getText().toString().trim();
                String smsCode = mSmsCode.getText().toString().trim();
                String pass = mPassword.getText().toString().trim();
                String invitationCode = mInvitationCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Application.showToast("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    Application.showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(pass) || pass.length() < 8) {
                    Application.showToast("密码至少8位");
                    return;
                }
                mPresenter.register(phone, pass, smsCode, TextUtils.isEmpty(invitationCode) ? "" : invitationCode);
            }
        });

    }

    /**
     * One handler serves four ids: two open in-app web pages with a title, one opens the login
     * screen, and one runs the SMS code request.
     */
    @OnClick({R.id.tv_law_item, R.id.tv_agreement, R.id.tv_go_to_login, R.id.tv_send_smsCode})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_law_item:
                String url = "https://app.example/web/" + "same_info.html?type=02";
                H5NomalActivity.show(this, url, "隐私条款");
                break;
            case R.id.tv_go_to_login:
                LoginActivity.show(this, "MINE");
                break;
            case R.id.tv_agreement:
                String url_1 = "https://app.example/web/" + "te.html";
                H5NomalActivity.show(this, url_1, "注册协议");
                break;
            case R.id.tv_send_smsCode:
                sendSmsCode();
                break;
        }

    }

    private void sendSmsCode() {
        String phoneStr = mPhone.getText().toString().trim();
        // Pattern.matches needs the whole trimmed text to match: 11 digits, a leading 1, then a
        // digit from 3 to 9. So "13912345678" passes, while "12912345678" or any 10-digit number
        // fails and only a toast is shown.
        boolean match = Pattern.matches("[1][3-9][0-9]{9}$", phoneStr);
        if (match == false) {
            Application.showToast("请输入正确的手机号");
        } else {
            // The countdown is built and started before the code request is sent, and it drives
            // the send-code text. Its reference is kept in the field so onDestroy can cancel it.
            countDownTimerUtils = new CountDownTimerUtils(mTvSendSmsCode, 60000, 1000);
            countDownTimerUtils.start();
            mPresenter.getSmsCode(phoneStr);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimerUtils != null) countDownTimerUtils.cancel();
    }

    @Override
    protected RegisterContract.Presenter initPresenter() {
        return new RegisterPresenter(this);
    }


    /**
     * The event is posted sticky, so a subscriber that registers after this call still gets it
     * when it subscribes. The main screen then opens on the tab that holds that page.
     */
    @Override
    public void registerSuccess(UserInfoModel userInfoModel) {
        //刷新我的页面数据
        EventBus.getDefault().postSticky(new MessageEvent("REFRESH_MINE_FRAGMENT"));
        MainActivity.show(this, MainActivity.MINE);

    }

    @Override
    public void companySignupSuccess(UserInfoModel userInfoModel) {

    }

    @Override
    public void getAddressInfoSuccess(List<AddressInfoModel> addressInfoModels) {

    }
}
