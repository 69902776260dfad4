/*
 * Connects a shopping-cart row holder to the views in its layout and sends debounced checkbox
 * clicks to the holder's onViewClick. The constructor looks up each required view, casts it and
 * stores it on the holder. The checkbox is the only view given a listener. unbind may run once and
 * clears the fields, the listener and the saved checkbox view.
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

public class ShopCartAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ShopCartAdapter.MyViewHolder target;

  /**
   * Kept so unbind can remove the checkbox listener after the target reference is gone.
   */
  private View view2131296416;

  @UiThread
  public ShopCartAdapter$MyViewHolder_ViewBinding(final ShopCartAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Utils puts the description string in the exception it throws when the id is missing, so a
    // layout without this view fails here.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClick'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CustomCheckbox.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.imgInvalid = Utils.findRequiredViewAsType(source, R.id.img_invalid, "field 'imgInvalid'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", CustomTextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", CustomTextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartAdapter.MyViewHolder target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.imgInvalid = null;
    target.image = null;
    target.tvName = null;
    target.tvSalePrice = null;
    target.tvNumber = null;

    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
