/*
 * Binds PerfectRegisterActivity's @BindView fields to their views by id and clears them again.
 * Both constructors assign each field through Utils.findRequiredViewAsType, which rejects a view
 * that is missing or of the wrong type. unbind later sets every field back to null.
 */
package com.welmenix.yiyiyishu.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.util.widget.CustomEditText;

public class PerfectRegisterActivity_ViewBinding implements Unbinder {
  private PerfectRegisterActivity target;

  @UiThread
  public PerfectRegisterActivity_ViewBinding(PerfectRegisterActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectRegisterActivity_ViewBinding(PerfectRegisterActivity target, View source) {
    this.target = target;

    target.register = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'register'", Button.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", CustomEditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", CustomEditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", CustomEditText.class);
    target.edtAddressDetils = Utils.findRequiredViewAsType(source, R.id.edt_address_detils, "field 'edtAddressDetils'", CustomEditText.class);
    target.edtLxr = Utils.findRequiredViewAsType(source, R.id.edt_lxr, "field 'edtLxr'", CustomEditText.class);
    target.edtLxrTell = Utils.findRequiredViewAsType(source, R.id.edt_lxr_tell, "field 'edtLxrTell'", CustomEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectRegisterActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here rather than
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.register = null;
    target.edtName = null;
    target.edtCode = null;
    target.edtAddress = null;
    target.edtAddressDetils = null;
    target.edtLxr = null;
    target.edtLxrTell = null;
  }
}
