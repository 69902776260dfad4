/*
 * Attaches the personal-data screen's label, input box and confirm button to the activity's
 * fields, failing when binding if an id is missing or has the wrong widget type. unbind releases
 * them and the stored target, and may be called only once.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.yiyiyishu.R;

public class ModifyPersonalDataActivity_ViewBinding implements Unbinder {
  private ModifyPersonalDataActivity target;

  @UiThread
  public ModifyPersonalDataActivity_ViewBinding(ModifyPersonalDataActivity target) {
    // Views are looked up from the window's decor view, so the layout has to be set before this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPersonalDataActivity_ViewBinding(ModifyPersonalDataActivity target, View source) {
    this.target = target;

    target.mModifyContent = Utils.findRequiredViewAsType(source, R.id.tv_modify_content, "field 'mModifyContent'", TextView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.edt_value, "field 'mValue'", EditText.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPersonalDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModifyContent = null;
    target.mValue = null;
    target.confirm = null;
  }
}
