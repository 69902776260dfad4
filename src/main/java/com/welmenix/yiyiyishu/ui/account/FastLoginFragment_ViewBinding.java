/*
 * Binds the fast-login fragment's phone field, code field, login button and send-code text from a
 * given root view. It routes send-code clicks to the fragment's onViewClick through a debouncing
 * listener. unbind() nulls the fields and detaches that listener. The root view must be passed in
 * explicitly.
 */
package com.welmenix.yiyiyishu.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.yiyiyishu.R;

public class FastLoginFragment_ViewBinding implements Unbinder {
  private FastLoginFragment target;

  /**
   * Kept here so unbind() can detach the listener after the fragment's own field is nulled.
   */
  private View tvSendSmsCodeView;

  @UiThread
  public FastLoginFragment_ViewBinding(final FastLoginFragment target, View source) {
    this.target = target;

    View view;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'mPhone'", EditText.class);
    target.mSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'mSmsCode'", EditText.class);
    target.smsCodeLogin = Utils.findRequiredViewAsType(source, R.id.btn_sms_login, "field 'smsCodeLogin'", Button.class);
    // Fetched as a plain View because it serves both as the field and as the click source.
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_send_smsCode, "field 'mTvSendSmsCode' and method 'onViewClick'");
    target.mTvSendSmsCode = Utils.castView(view, R.id.tv_send_smsCode, "field 'mTvSendSmsCode'", TextView.class);
    tvSendSmsCodeView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FastLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mSmsCode = null;
    target.smsCodeLogin = null;
    target.mTvSendSmsCode = null;

    // The anonymous listener holds the fragment, so it is removed to keep the view from holding
    // it.
    tvSendSmsCodeView.setOnClickListener(null);
    tvSendSmsCodeView = null;
  }
}
