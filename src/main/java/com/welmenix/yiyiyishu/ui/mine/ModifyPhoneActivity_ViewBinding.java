/*
 * Attaches the phone-change screen's two phone inputs, two code inputs, two send-code labels and
 * confirm button to the activity. Clicks on both send-code labels go to the activity's
 * onViewClick. Both labels share that one handler, which receives the clicked view and has to tell
 * the two apart itself. The label views are also kept here, so unbind can remove their listeners
 * as well as null the activity's fields. unbind may run only once.
 */
package com.welmenix.yiyiyishu.ui.mine;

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

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  /**
   * Held only so unbind can detach the click listener from the same view.
   */
  private View tvSendOldSmsCodeView;
  private View tvSendNewSmsCodeView;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mOldPhone = Utils.findRequiredViewAsType(source, R.id.edt_old_phone, "field 'mOldPhone'", EditText.class);
    target.mOldSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_old_smsCode, "field 'mOldSmsCode'", EditText.class);
    // Found as a plain View first, since the same reference is both cast for the field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_send_old_smsCode, "field 'tvSendOldSmsCode' and method 'onViewClick'");
    target.tvSendOldSmsCode = Utils.castView(view, R.id.tv_send_old_smsCode, "field 'tvSendOldSmsCode'", TextView.class);
    tvSendOldSmsCodeView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a fast double
    // tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mNewPhone = Utils.findRequiredViewAsType(source, R.id.edt_new_phone, "field 'mNewPhone'", EditText.class);
    target.mNewSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_new_smsCode, "field 'mNewSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_new_smsCode, "field 'tvSendNewSmsCode' and method 'onViewClick'");
    target.tvSendNewSmsCode = Utils.castView(view, R.id.tv_send_new_smsCode, "field 'tvSendNewSmsCode'", TextView.class);
    tvSendNewSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPhone = null;
    target.mOldSmsCode = null;
    target.tvSendOldSmsCode = null;
    target.mNewPhone = null;
    target.mNewSmsCode = null;
    target.tvSendNewSmsCode = null;
    target.confirm = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity, which they keep
    // through target.
    tvSendOldSmsCodeView.setOnClickListener(null);
    tvSendOldSmsCodeView = null;
    tvSendNewSmsCodeView.setOnClickListener(null);
    tvSendNewSmsCodeView = null;
  }
}
