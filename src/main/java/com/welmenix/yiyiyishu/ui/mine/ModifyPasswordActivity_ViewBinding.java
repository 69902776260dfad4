/*
 * Attaches the password screen's three input boxes and confirm button to the activity's fields,
 * and detaches them again. Lookups go through findRequiredViewAsType, so a missing id or a wrong
 * widget type fails when binding rather than later. unbind clears the fields and the stored
 * target.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.yiyiyishu.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'mOldPassword'", EditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'mNewPassword'", EditText.class);
    target.mReNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_re_password, "field 'mReNewPassword'", EditText.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes any later unbind call fail.
    this.target = null;

    target.mOldPassword = null;
    target.mNewPassword = null;
    target.mReNewPassword = null;
    target.confirm = null;
  }
}
