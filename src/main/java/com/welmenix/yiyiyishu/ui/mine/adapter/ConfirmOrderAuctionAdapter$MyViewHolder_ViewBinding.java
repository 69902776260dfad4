/*
 * Binds the five widget fields of a ConfirmOrderAuctionAdapter row holder to views inside the
 * row's root, and clears them again on unbind.
 */
package com.welmenix.yiyiyishu.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.util.widget.CustomCheckbox;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

public class ConfirmOrderAuctionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ConfirmOrderAuctionAdapter.MyViewHolder target;

  /**
   * Lookups run against the given row view. Each one throws if its id is missing or its view has
   * another type, so the row layout must contain all five views.
   */
  @UiThread
  public ConfirmOrderAuctionAdapter$MyViewHolder_ViewBinding(ConfirmOrderAuctionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", CustomTextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", CustomTextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", CustomTextView.class);
    target.cbInsured = Utils.findRequiredViewAsType(source, R.id.cb_insured, "field 'cbInsured'", CustomCheckbox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderAuctionAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws. After one unbind the holder's widget fields are null, so it must not
    // be bound to data again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvCommodityName = null;
    target.tvSalePrice = null;
    target.tvQuantity = null;
    target.cbInsured = null;
  }
}
