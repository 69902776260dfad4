/*
 * Binds the four widget fields of a PurchaseHistoryAdapter row holder to views in the row's root,
 * and sets them to null on unbind.
 */
package com.welmenix.yiyiyishu.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

public class PurchaseHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PurchaseHistoryAdapter.MyViewHolder target;

  @UiThread
  public PurchaseHistoryAdapter$MyViewHolder_ViewBinding(PurchaseHistoryAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", CustomTextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", CustomTextView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseHistoryAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws. After one unbind the holder's fields stay null until a new binding
    // is made.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvCommodityName = null;
    target.tvSalePrice = null;
    target.tvSalesVolume = null;
  }
}
