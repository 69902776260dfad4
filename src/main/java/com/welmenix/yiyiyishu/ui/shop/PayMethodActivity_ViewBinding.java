/*
 * Connects PayMethodActivity to its layout: the constructor looks up each view by resource id,
 * stores it in the activity's fields, and attaches click listeners that all forward to the
 * activity's onViewClick. The clickable views are also kept here so that unbind, called once when
 * the activity is done with them, can detach those listeners and null the activity's fields. Every
 * lookup is required, so the layout must be in place before binding.
 */
package com.welmenix.yiyiyishu.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.util.widget.CustomCheckbox;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

public class PayMethodActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PayMethodActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; btnPayView has no matching
   * activity field.
   */
  private View cbWechatPayView;

  private View cbAlipayView;

  private View cbBankPayView;

  private View cbBalanceView;

  private View cbYlPayView;

  private View btnPayView;

  @UiThread
  public PayMethodActivity_ViewBinding(PayMethodActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMethodActivity_ViewBinding(final PayMethodActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is missing from
    // the layout or the view has another type.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", CustomTextView.class);
    target.linearMyWallet = Utils.findRequiredViewAsType(source, R.id.linear_my_wallet, "field 'linearMyWallet'", LinearLayout.class);
    target.tvPayFee = Utils.findRequiredViewAsType(source, R.id.tv_pay_fee, "field 'tvPayFee'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.cb_wechat_pay, "field 'cbWechatPay' and method 'onViewClick'");
    target.cbWechatPay = Utils.castView(view, R.id.cb_wechat_pay, "field 'cbWechatPay'", CustomCheckbox.class);
    cbWechatPayView = view;
    // Every clickable view shares onViewClick, so the activity tells them apart by the clicked
    // view's id. The debouncing listener ignores a click that arrives before the previous one has
    // been processed on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'onViewClick'");
    target.cbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'cbAlipay'", CustomCheckbox.class);
    cbAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_bank_pay, "field 'cbBankPay' and method 'onViewClick'");
    target.cbBankPay = Utils.castView(view, R.id.cb_bank_pay, "field 'cbBankPay'", CustomCheckbox.class);
    cbBankPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'cbBalance' and method 'onViewClick'");
    target.cbBalance = Utils.castView(view, R.id.cb_balance, "field 'cbBalance'", CustomCheckbox.class);
    cbBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.linearRoot = Utils.findRequiredViewAsType(source, R.id.linear_root, "field 'linearRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_yl_pay, "field 'cbYlPay' and method 'onViewClick'");
    target.cbYlPay = Utils.castView(view, R.id.cb_yl_pay, "field 'cbYlPay'", CustomCheckbox.class);
    cbYlPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.linearLine = Utils.findRequiredViewAsType(source, R.id.linear_line, "field 'linearLine'", LinearLayout.class);
    // The pay button is looked up only for its click handler and is not assigned to any activity
    // field.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClick'");
    btnPayView = view;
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
    PayMethodActivity target = this.target;
    // A second unbind fails here instead of reaching the listener views, which the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.linearMyWallet = null;
    target.tvPayFee = null;
    target.cbWechatPay = null;
    target.cbAlipay = null;
    target.cbBankPay = null;
    target.cbBalance = null;
    target.linearRoot = null;
    target.cbYlPay = null;
    target.linearLine = null;

    // Removing the listeners drops the anonymous listeners that capture the activity, so these
    // views no longer keep it reachable.
    cbWechatPayView.setOnClickListener(null);
    cbWechatPayView = null;
    cbAlipayView.setOnClickListener(null);
    cbAlipayView = null;
    cbBankPayView.setOnClickListener(null);
    cbBankPayView = null;
    cbBalanceView.setOnClickListener(null);
    cbBalanceView = null;
    cbYlPayView.setOnClickListener(null);
    cbYlPayView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
