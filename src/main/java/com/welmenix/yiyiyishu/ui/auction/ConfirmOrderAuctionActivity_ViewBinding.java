/*
 * Connects ConfirmOrderAuctionActivity's views and clicks to the activity. The constructor looks
 * up each required view by id under source, stores it in the matching field of target, and sends
 * clicks on four views to target.onViewClick. It keeps those four clickable views so unbind() can
 * detach their listeners later. unbind() clears every field it set and works once: a second call
 * throws IllegalStateException.
 */
package com.welmenix.yiyiyishu.ui.auction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.util.widget.CustomEditText;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

public class ConfirmOrderAuctionActivity_ViewBinding implements Unbinder {
  private ConfirmOrderAuctionActivity target;

  /**
   * This view and the three below are held only so unbind() can remove their click listeners.
   */
  private View frameHaveAddressView;

  private View btnConfirmView;

  private View tvAddAddressView;

  private View tvInvoiceInformationView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public ConfirmOrderAuctionActivity_ViewBinding(ConfirmOrderAuctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderAuctionActivity_ViewBinding(final ConfirmOrderAuctionActivity target,
      View source) {
    this.target = target;

    View view;
    // The text argument names the field and is used in the error raised when the id is missing or
    // the view has another type.
    target.frameNoAddress = Utils.findRequiredViewAsType(source, R.id.frame_no_address, "field 'frameNoAddress'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", CustomTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", CustomTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", CustomTextView.class);
    // frame_have_address is both a field and a click target, so it is fetched once as a plain
    // View, then cast for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.frame_have_address, "field 'frameHaveAddress' and method 'onViewClick'");
    target.frameHaveAddress = Utils.castView(view, R.id.frame_have_address, "field 'frameHaveAddress'", FrameLayout.class);
    frameHaveAddressView = view;
    // A DebouncingOnClickListener drops a click that comes while an earlier one is still being
    // handled, so one tap can't run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", CustomTextView.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", CustomTextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", CustomTextView.class);
    target.tvShipFee = Utils.findRequiredViewAsType(source, R.id.tv_ship_fee, "field 'tvShipFee'", CustomTextView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", CustomEditText.class);
    target.tvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tvSubtotal'", CustomTextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", CustomTextView.class);
    target.tvContainShipFee = Utils.findRequiredViewAsType(source, R.id.tv_contain_ship_fee, "field 'tvContainShipFee'", CustomTextView.class);
    target.frameInvoiceInformation = Utils.findRequiredViewAsType(source, R.id.frame_invoice_information, "field 'frameInvoiceInformation'", FrameLayout.class);
    target.tvInvoiceDone = Utils.findRequiredViewAsType(source, R.id.tv_invoice_done, "field 'tvInvoiceDone'", CustomTextView.class);
    // The confirm button, the add-address text and the invoice text have no field on target and
    // are bound only for clicks. onViewClick gets the clicked view and must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onViewClick'");
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_information, "method 'onViewClick'");
    tvInvoiceInformationView = view;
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
    ConfirmOrderAuctionActivity target = this.target;
    // Guards against a second unbind, once target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later call fail at the guard above.
    this.target = null;

    target.frameNoAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.frameHaveAddress = null;
    target.recycler = null;
    target.tvPrice = null;
    target.tvServiceFee = null;
    target.tvCommission = null;
    target.tvShipFee = null;
    target.edtRemark = null;
    target.tvSubtotal = null;
    target.tvTotal = null;
    target.tvContainShipFee = null;
    target.frameInvoiceInformation = null;
    target.tvInvoiceDone = null;

    // Removing each listener drops the anonymous classes' reference to target, so the views no
    // longer keep the activity reachable.
    frameHaveAddressView.setOnClickListener(null);
    frameHaveAddressView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
    tvInvoiceInformationView.setOnClickListener(null);
    tvInvoiceInformationView = null;
  }
}
