/*
 * Connects a ConfirmOrderActivity to the views in its layout. The constructor looks up each
 * required view under a root view and stores it in a field on the activity. It also sends clicks
 * on six views to the activity's single onViewClick method. Those six views are kept in this
 * object's own fields so that unbind can detach their listeners later. Construction must run on
 * the UI thread once the layout exists, and unbind may run only once, since a second call throws.
 */
package com.welmenix.yiyiyishu.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the activity's fields; unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private ConfirmOrderActivity target;

  /**
   * Each of the six view fields holds one view that got a click listener in the constructor, kept
   * only so unbind can clear that listener.
   */
  private View view2131296533;

  private View view2131296398;

  private View view2131296397;

  private View view2131296360;

  private View view2131296944;

  private View view2131297003;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a click listener, so the untyped view is available after the
    // field is assigned.
    View view;
    // A required lookup throws IllegalStateException with this description if the id is absent
    // from the hierarchy or the view is not of the given class. A layout missing any of these ids
    // therefore stops construction part way.
    target.frameNoAddress = Utils.findRequiredViewAsType(source, R.id.frame_no_address, "field 'frameNoAddress'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", CustomTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", CustomTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", CustomTextView.class);
    // The lookup and the cast are split here because this view is both stored on the activity and
    // given a listener. The description names both the field and the method, so an error message
    // covers both uses.
    view = Utils.findRequiredView(source, R.id.frame_have_address, "field 'frameHaveAddress' and method 'onViewClick'");
    target.frameHaveAddress = Utils.castView(view, R.id.frame_have_address, "field 'frameHaveAddress'", FrameLayout.class);
    view2131296533 = view;
    // The listener passes the clicked view to onViewClick, which is shared by all six views, so
    // the handler must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    target.tvAvailableIntegral = Utils.findRequiredViewAsType(source, R.id.tv_available_integral, "field 'tvAvailableIntegral'", CustomTextView.class);
    target.tvAvailableGold = Utils.findRequiredViewAsType(source, R.id.tv_available_gold, "field 'tvAvailableGold'", CustomTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", CustomTextView.class);
    target.tvShipFee = Utils.findRequiredViewAsType(source, R.id.tv_ship_fee, "field 'tvShipFee'", CustomTextView.class);
    target.tvIntegralDiscount = Utils.findRequiredViewAsType(source, R.id.tv_integral_discount, "field 'tvIntegralDiscount'", CustomTextView.class);
    target.tvGoldDiscount = Utils.findRequiredViewAsType(source, R.id.tv_gold_discount, "field 'tvGoldDiscount'", CustomTextView.class);
    target.tvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tvSubtotal'", CustomTextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", CustomTextView.class);
    target.tvContainShipFee = Utils.findRequiredViewAsType(source, R.id.tv_contain_ship_fee, "field 'tvContainShipFee'", CustomTextView.class);
    // A CheckBox toggles its checked state before its click listener runs, so onViewClick sees the
    // new state of this box.
    view = Utils.findRequiredView(source, R.id.cb_use_integral, "field 'cbUseIntegral' and method 'onViewClick'");
    target.cbUseIntegral = Utils.castView(view, R.id.cb_use_integral, "field 'cbUseIntegral'", CheckBox.class);
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_use_gold, "field 'cbUseGold' and method 'onViewClick'");
    target.cbUseGold = Utils.castView(view, R.id.cb_use_gold, "field 'cbUseGold'", CheckBox.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvUseIntegral = Utils.findRequiredViewAsType(source, R.id.tv_use_integral, "field 'tvUseIntegral'", CustomTextView.class);
    target.tvUseGold = Utils.findRequiredViewAsType(source, R.id.tv_use_gold, "field 'tvUseGold'", CustomTextView.class);
    target.linearInsure = Utils.findRequiredViewAsType(source, R.id.linear_insure, "field 'linearInsure'", LinearLayout.class);
    target.tvInsureFee = Utils.findRequiredViewAsType(source, R.id.tv_insure_fee, "field 'tvInsureFee'", CustomTextView.class);
    target.frameGold = Utils.findRequiredViewAsType(source, R.id.frame_available_gold, "field 'frameGold'", FrameLayout.class);
    target.frameIntegral = Utils.findRequiredViewAsType(source, R.id.frame_available_integral, "field 'frameIntegral'", FrameLayout.class);
    target.frameUseGold = Utils.findRequiredViewAsType(source, R.id.frame_use_gold, "field 'frameUseGold'", FrameLayout.class);
    target.frameUseIntegral = Utils.findRequiredViewAsType(source, R.id.frame_use_integral, "field 'frameUseIntegral'", FrameLayout.class);
    target.frameInvoiceInformation = Utils.findRequiredViewAsType(source, R.id.frame_invoice_information, "field 'frameInvoiceInformation'", FrameLayout.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", CustomTextView.class);
    target.tvInvoiceDone = Utils.findRequiredViewAsType(source, R.id.tv_invoice_done, "field 'tvInvoiceDone'", CustomTextView.class);
    // The confirm button, the add-address text and the invoice-information text get listeners
    // only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onViewClick'");
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_information, "method 'onViewClick'");
    view2131297003 = view;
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
    ConfirmOrderActivity target = this.target;
    // Reading the field into a local first and nulling it below makes a second unbind fail here
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set on the activity, so the activity no longer holds
    // those views after unbind.
    target.frameNoAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.frameHaveAddress = null;
    target.recycler = null;
    target.edtRemark = null;
    target.tvAvailableIntegral = null;
    target.tvAvailableGold = null;
    target.tvPrice = null;
    target.tvShipFee = null;
    target.tvIntegralDiscount = null;
    target.tvGoldDiscount = null;
    target.tvSubtotal = null;
    target.tvTotal = null;
    target.tvContainShipFee = null;
    target.cbUseIntegral = null;
    target.cbUseGold = null;
    target.tvUseIntegral = null;
    target.tvUseGold = null;
    target.linearInsure = null;
    target.tvInsureFee = null;
    target.frameGold = null;
    target.frameIntegral = null;
    target.frameUseGold = null;
    target.frameUseIntegral = null;
    target.frameInvoiceInformation = null;
    target.tvGoodsCount = null;
    target.tvInvoiceDone = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity reachable. These fields are non-null at this point because the constructor either
    // assigns all six or throws before this object is returned.
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
  }
}
