/*
 * Binds PayDepositActivity's views by id from a root view and routes clicks on the four payment
 * checkboxes and the pay button to the activity's onViewClick. Each click handler goes through a
 * debouncing listener, and the clicked views are kept in this object so unbind can detach their
 * listeners. The binding has to be built on the UI thread after the layout exists. unbind may run
 * only once, since a second call throws.
 */
package com.welmenix.yiyiyishu.ui.auction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.util.widget.CustomButton;
import com.welmenix.yiyiyishu.util.widget.CustomCheckbox;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

public class PayDepositActivity_ViewBinding implements Unbinder {
  private PayDepositActivity target;

  /**
   * These raw view references are kept apart from the target's fields because unbind nulls the
   * target fields first and still needs the views afterwards to clear their listeners.
   */
  private View cbBalanceView;
  private View cbWechatPayView;
  private View cbAlipayView;
  private View cbYlPayView;
  private View btnPayView;

  @UiThread
  public PayDepositActivity_ViewBinding(PayDepositActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDepositActivity_ViewBinding(final PayDepositActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type, so a layout change surfaces at bind time.
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'cbBalance' and method 'onViewClick'");
    target.cbBalance = Utils.castView(view, R.id.cb_balance, "field 'cbBalance'", CustomCheckbox.class);
    cbBalanceView = view;
    // ButterKnife's debouncing listener drops extra taps that arrive before the previous click's
    // reset runs, so a burst of taps calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wechat_pay, "field 'cbWechatPay' and method 'onViewClick'");
    target.cbWechatPay = Utils.castView(view, R.id.cb_wechat_pay, "field 'cbWechatPay'", CustomCheckbox.class);
    cbWechatPayView = view;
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
    view = Utils.findRequiredView(source, R.id.cb_yl_pay, "field 'cbYlPay' and method 'onViewClick'");
    target.cbYlPay = Utils.castView(view, R.id.cb_yl_pay, "field 'cbYlPay'", CustomCheckbox.class);
    cbYlPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The pay button shares the checkboxes' handler, so onViewClick has to tell the five views
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", CustomButton.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // linearRoot gets no listener, so no view reference is kept for it and unbind only nulls the
    // field.
    target.linearRoot = Utils.findRequiredViewAsType(source, R.id.linear_root, "field 'linearRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDepositActivity target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeposit = null;
    target.cbBalance = null;
    target.cbWechatPay = null;
    target.cbAlipay = null;
    target.cbYlPay = null;
    target.btnPay = null;
    target.linearRoot = null;

    // Each anonymous listener captures the activity, so clearing it releases that reference from
    // the view.
    cbBalanceView.setOnClickListener(null);
    cbBalanceView = null;
    cbWechatPayView.setOnClickListener(null);
    cbWechatPayView = null;
    cbAlipayView.setOnClickListener(null);
    cbAlipayView = null;
    cbYlPayView.setOnClickListener(null);
    cbYlPayView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
