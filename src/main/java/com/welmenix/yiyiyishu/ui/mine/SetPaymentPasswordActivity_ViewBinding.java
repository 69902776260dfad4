/*
 * Binds the views of SetPaymentPasswordActivity's layout into the activity's fields and sends
 * clicks on three of them to its onViewClick. The second constructor finds each required view in a
 * source view and casts it to the declared widget type. The three clickable views are also kept in
 * this object's own fields, so unbind can detach their listeners later. The target reference is
 * the shared state: unbind reads it, clears it, and throws if it is already null, so unbind may
 * run only once after binding.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.util.widget.CustomButton;
import com.welmenix.yiyiyishu.util.widget.CustomEditText;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

public class SetPaymentPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set by the constructor and reset to null by unbind, which
   * uses that null to detect a second call.
   */
  private SetPaymentPasswordActivity target;

  /**
   * Send-SMS-code view, kept so unbind can remove its click listener.
   */
  private View view2131297057;

  /**
   * Next button, kept for the same reason.
   */
  private View view2131296365;

  /**
   * Confirm button, kept for the same reason.
   */
  private View view2131296360;

  @UiThread
  public SetPaymentPasswordActivity_ViewBinding(SetPaymentPasswordActivity target) {
    // Binds against the window's decor view, so every id is looked up across the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPaymentPasswordActivity_ViewBinding(final SetPaymentPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", CustomEditText.class);
    target.editSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'editSmsCode'", CustomEditText.class);
    // Found as a plain View first, so the same instance can be cast into the field and also given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_send_smsCode, "field 'tvSendSmsCode' and method 'onViewClick'");
    target.tvSendSmsCode = Utils.castView(view, R.id.tv_send_smsCode, "field 'tvSendSmsCode'", CustomTextView.class);
    view2131297057 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession. All three
    // buttons share onViewClick, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", CustomButton.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.linearSmsCode = Utils.findRequiredViewAsType(source, R.id.linear_sms_code, "field 'linearSmsCode'", LinearLayout.class);
    target.edtInputPassword = Utils.findRequiredViewAsType(source, R.id.edt_input_password, "field 'edtInputPassword'", CustomEditText.class);
    target.edtRePassword = Utils.findRequiredViewAsType(source, R.id.edt_re_password, "field 'edtRePassword'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", CustomButton.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.linearPaymentPassword = Utils.findRequiredViewAsType(source, R.id.linear_payment_password, "field 'linearPaymentPassword'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPaymentPasswordActivity target = this.target;
    // A second unbind fails here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhoneNumber = null;
    target.editSmsCode = null;
    target.tvSendSmsCode = null;
    target.btnNext = null;
    target.linearSmsCode = null;
    target.edtInputPassword = null;
    target.edtRePassword = null;
    target.btnConfirm = null;
    target.linearPaymentPassword = null;

    // Listeners are removed through the kept views, because the activity's own fields are already
    // null by now.
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
