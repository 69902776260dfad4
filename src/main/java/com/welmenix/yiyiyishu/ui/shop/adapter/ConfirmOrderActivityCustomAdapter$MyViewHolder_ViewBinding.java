/*
 * Connects the views of a confirm-order row to the fields of its holder and clears them again. The
 * constructor finds each required view in the source layout, assigns it to the matching holder
 * field, and routes clicks on the insured checkbox to the holder's onViewClick through a
 * debouncing listener. unbind undoes this: it nulls every field and removes the listener, and it
 * may run only once per binding.
 */
package com.welmenix.yiyiyishu.ui.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.util.widget.CustomCheckbox;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

public class ConfirmOrderActivityCustomAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ConfirmOrderActivityCustomAdapter.MyViewHolder target;

  /**
   * Kept apart from the holder's field so the click listener can still be removed after that field
   * is nulled.
   */
  private View cbInsuredView;

  @UiThread
  public ConfirmOrderActivityCustomAdapter$MyViewHolder_ViewBinding(
      final ConfirmOrderActivityCustomAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing view or one of the wrong type throws, and the quoted field name is used in that
    // error message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", CustomTextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", CustomTextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", CustomTextView.class);
    // A single lookup serves both the field and the click method, which is why the description
    // names both.
    View view = Utils.findRequiredView(source, R.id.cb_insured, "field 'cbInsured' and method 'onViewClick'");
    target.cbInsured = Utils.castView(view, R.id.cb_insured, "field 'cbInsured'", CustomCheckbox.class);
    cbInsuredView = view;
    // The anonymous listener captures target, so it holds on to the holder until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    target.tvShipFee = Utils.findRequiredViewAsType(source, R.id.tv_ship_fee, "field 'tvShipFee'", CustomTextView.class);
    target.cbIsShow = Utils.findRequiredViewAsType(source, R.id.cb_is_show, "field 'cbIsShow'", CustomCheckbox.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", CustomTextView.class);
    target.tvAttributy = Utils.findRequiredViewAsType(source, R.id.tv_attribute, "field 'tvAttributy'", CustomTextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivityCustomAdapter.MyViewHolder target = this.target;
    // A second call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvCommodityName = null;
    target.tvSalePrice = null;
    target.tvQuantity = null;
    target.cbInsured = null;
    target.tvShipFee = null;
    target.cbIsShow = null;
    target.tvContent = null;
    target.tvAttributy = null;
    target.divider = null;

    // Removing the listener drops the captured holder reference from the view.
    cbInsuredView.setOnClickListener(null);
    cbInsuredView = null;
  }
}
