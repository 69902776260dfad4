/*
 * Screen for changing the account phone number, where the user proves both the old and the new
 * number with SMS codes and then submits all four values to the presenter. Each send-code button
 * checks its number against a mobile-number pattern, starts a 60-second countdown on that button
 * and asks the presenter for a code. The confirm click stream checks only that no field is empty
 * before calling modifyPhone. The presenter reports success through modifyPhoneSuccess, which
 * drops local user data and routes to login.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.factory.presenter.mine.ModifyPhoneContract;
import com.welmenix.factory.presenter.mine.ModifyPhonePresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.common.ObserverImpl;
import com.welmenix.yiyiyishu.ui.account.LoginActivity;
import com.welmenix.yiyiyishu.util.AppManager;
import com.welmenix.yiyiyishu.util.CountDownTimerUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.regex.Pattern;

/**
 * 修改手机号
 */
public class ModifyPhoneActivity extends PresenterActivity<ModifyPhoneContract.Presenter> implements ModifyPhoneContract.View {

  @BindView(R.id.edt_old_phone)
  EditText mOldPhone;//旧的手机号
  @BindView(R.id.edt_old_smsCode)
  EditText mOldSmsCode;//旧手机号验证码
  @BindView(R.id.tv_send_old_smsCode)
  TextView tvSendOldSmsCode;//获取旧手机号的验证码按钮
  @BindView(R.id.edt_new_phone)
  EditText mNewPhone;//新的手机号
  @BindView(R.id.edt_new_smsCode)
  EditText mNewSmsCode;//新的手机号验证码
  @BindView(R.id.tv_send_new_smsCode)
  TextView tvSendNewSmsCode;//获取新的手机号的验证码按钮
  @BindView(R.id.btn_confirm)
  Button confirm;//确定按钮
  private CountDownTimerUtils oldCountDownTimer;//旧手机号验证码倒计时
  private CountDownTimerUtils newCountDownTimer;//新手机号验证码倒计时

  public static void show(Context context) {
    Intent intent = new Intent(context, ModifyPhoneActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void initData() {
    super.initData();
    btnClick();
  }

  /**
   * Subscribes to the confirm button's click stream, and every emission re-reads all four fields
   * at that moment.
   */
  private void btnClick() {
    //确定按钮点击事件
    click(confirm)
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(new ObserverImpl<Object>() {
          @Override
          public void onNext(Object o) {
            super.onNext(o);
            //获取旧的手机号
            String oldPhone = mOldPhone.getText().toString().trim();
            //获取旧的手机验证码
            String oldSmsCode = mOldSmsCode.getText().toString().trim();
            //获取新的手机号
            String newPhone = mNewPhone.getText().toString().trim();
            //获取新的手机验证码
            String newSmsCode = mNewSmsCode.getText().toString().trim();
            // Only emptiness is checked here, not the number pattern used by the send-code
            // buttons, so any non-empty trimmed text reaches the presenter.
            if (TextUtils.isEmpty(oldPhone) || TextUtils.isEmpty(oldSmsCode)
                || TextUtils.isEmpty(newPhone) || TextUtils.isEmpty(newSmsCode)) {
              Application.showToast("参数有误");
            } else {
              mPresenter.modifyPhone(oldPhone, oldSmsCode, newPhone, newSmsCode);
            }
          }
        });
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_modify_phone;
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    initToolbar("修改手机号");
  }

  @OnClick({R.id.tv_send_old_smsCode, R.id.tv_send_new_smsCode})
  void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.tv_send_old_smsCode: {
        //获取输入的旧的手机号
        String oldPhone = mOldPhone.getText().toString().trim();
        // Pattern.matches needs the whole string to match: 11 digits, starting with 1, then a
        // digit from 3 to 9. For example, 13812345678 passes, but 12812345678 fails on the second
        // digit, and a 10-digit entry fails on length.
        if (!Pattern.matches("[1][3-9][0-9]{9}$", oldPhone)) {
          //手机格式不对
          Application.showToast("请输入正确的手机号");
        } else {
          //60秒倒计时，每秒触发一次onTick
          oldCountDownTimer = new CountDownTimerUtils(tvSendOldSmsCode, 60000, 1000);
          // The countdown starts before the code request, so the button is locked for 60 s
          // whatever the request outcome.
          oldCountDownTimer.start();
          mPresenter.getmsmCode(oldPhone);
        }
      }
      break;
      case R.id.tv_send_new_smsCode: {
        //获取输入的新的手机号
        String newPhone = mNewPhone.getText().toString().trim();
        if (!Pattern.matches("[1][3-9][0-9]{9}$", newPhone)) {
          Application.showToast("请输入正确的手机号");
        } else {
          //60秒倒计时，每秒触发一次onTick
          newCountDownTimer = new CountDownTimerUtils(tvSendNewSmsCode, 60000, 1000);
          newCountDownTimer.start();
          mPresenter.getmsmCode(newPhone);
        }
      }
      break;
    }
  }

  @Override
  public void modifyPhoneSuccess() {
    Application.showToast("手机号修改成功");
    // User data is cleared before the activities are finished and login is opened with the "MINE"
    // tag, so no stale session survives the number change.
    UserInfoManager.getInstance().clearData();
    AppManager.getAppManager().finishAllActivity();
    //跳转到登录界面
    LoginActivity.show(this, "MINE");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Either timer may still be null, since one is created only after a valid send-code click.
    if (oldCountDownTimer != null) oldCountDownTimer.cancel();
    if (newCountDownTimer != null) newCountDownTimer.cancel();
  }

  @Override
  protected ModifyPhoneContract.Presenter initPresenter() {
    return new ModifyPhonePresenter(this);
  }
}
