/*
 * Binds WithdrawActivity's widget fields and its click handler to views found in a layout,
 * following Butter Knife's Unbinder contract. The constructor looks up each required view and
 * assigns it to the matching field. The three clickable views get a debouncing listener that
 * forwards to onViewClick, and each is also kept in a field of its own. unbind reverses all of
 * this once, clearing the fields and the listeners.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.util.widget.CustomButton;
import com.welmenix.yiyiyishu.util.widget.CustomEditText;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WithdrawActivity target;

  /**
   * Holds the confirm button only so that unbind can remove its listener. The other two view
   * fields do the same for the set-password and withdraw-all links.
   */
  private View view2131296360;

  private View view2131297061;

  private View view2131297092;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // With no source view given, lookups search the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so the layout and the field types must stay in step.
    target.edtWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.edt_withdraw_amount, "field 'edtWithdrawAmount'", CustomEditText.class);
    target.tvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'tvAvailableBalance'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "field 'tvWithdrawAll' and method 'onViewClick'");
    target.tvWithdrawAll = Utils.castView(view, R.id.tv_withdraw_all, "field 'tvWithdrawAll'", CustomTextView.class);
    view2131297092 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, then
    // passes the view to onViewClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", CustomEditText.class);
    target.edtAlipayAccount = Utils.findRequiredViewAsType(source, R.id.edt_alipay_account, "field 'edtAlipayAccount'", CustomEditText.class);
    target.edtPayPassword = Utils.findRequiredViewAsType(source, R.id.edt_pay_password, "field 'edtPayPassword'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", CustomButton.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_payment_password, "field 'tvSetPaymentPassword' and method 'onViewClick'");
    target.tvSetPaymentPassword = Utils.castView(view, R.id.tv_set_payment_password, "field 'tvSetPaymentPassword'", CustomTextView.class);
    view2131297061 = view;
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
    WithdrawActivity target = this.target;
    // A second call fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtWithdrawAmount = null;
    target.tvAvailableBalance = null;
    target.tvWithdrawAll = null;
    target.edtName = null;
    target.edtAlipayAccount = null;
    target.edtPayPassword = null;
    target.btnConfirm = null;
    target.tvSetPaymentPassword = null;

    // The listeners are removed so that these views no longer call into the activity after
    // unbinding.
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
