/*
 * Binds AddAddressActivity's annotated view fields by looking up each id under a root view, and
 * routes clicks on the region text view to onViewClick through a debouncing listener. The
 * one-argument constructor uses the activity's decor view as the root. unbind nulls every bound
 * field and removes the click listener, and calling it a second time throws.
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
import com.welmenix.yiyiyishu.util.widget.CustomCheckbox;
import com.welmenix.yiyiyishu.util.widget.CustomEditText;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View tvProvinceCityAreaView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails when the id is missing or the view has another type; the quoted description
    // names the field in that error.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", CustomEditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", CustomEditText.class);
    // One view lookup serves both the field and the click method, so the description mentions
    // both.
    view = Utils.findRequiredView(source, R.id.tv_province_city_area, "field 'tvProvinceCityArea' and method 'onViewClick'");
    target.tvProvinceCityArea = Utils.castView(view, R.id.tv_province_city_area, "field 'tvProvinceCityArea'", CustomTextView.class);
    tvProvinceCityAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    target.edtPostalCode = Utils.findRequiredViewAsType(source, R.id.edt_postal_code, "field 'edtPostalCode'", CustomEditText.class);
    target.edtDetailAddress = Utils.findRequiredViewAsType(source, R.id.edt_detail_address, "field 'edtDetailAddress'", CustomEditText.class);
    target.cbIsDefault = Utils.findRequiredViewAsType(source, R.id.cb_is_default, "field 'cbIsDefault'", CustomCheckbox.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", CustomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtPhone = null;
    target.tvProvinceCityArea = null;
    target.edtPostalCode = null;
    target.edtDetailAddress = null;
    target.cbIsDefault = null;
    target.btnConfirm = null;

    // Removing the listener stops later clicks from calling into an activity whose fields are now
    // null.
    tvProvinceCityAreaView.setOnClickListener(null);
    tvProvinceCityAreaView = null;
  }
}
