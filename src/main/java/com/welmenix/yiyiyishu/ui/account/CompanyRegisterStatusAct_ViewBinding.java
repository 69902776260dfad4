/*
 * Looks up the status activity's four views by id and assigns them to its fields, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view.
 */
package com.welmenix.yiyiyishu.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.yiyiyishu.R;

public class CompanyRegisterStatusAct_ViewBinding implements Unbinder {
  private CompanyRegisterStatusAct target;

  @UiThread
  public CompanyRegisterStatusAct_ViewBinding(CompanyRegisterStatusAct target) {
    // Searching the decor view finds any id placed in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyRegisterStatusAct_ViewBinding(CompanyRegisterStatusAct target, View source) {
    this.target = target;

    // The call fails if the id is absent or the view has the wrong class. The quoted text names
    // the field in that error.
    target.linearSubmittedSuccessfully = Utils.findRequiredViewAsType(source, R.id.linear_submitted_successfully, "field 'linearSubmittedSuccessfully'", LinearLayout.class);
    target.linearUnderReview = Utils.findRequiredViewAsType(source, R.id.linear_under_review, "field 'linearUnderReview'", LinearLayout.class);
    target.linearLose = Utils.findRequiredViewAsType(source, R.id.linear_lose, "field 'linearLose'", LinearLayout.class);
    target.tvRewrite = Utils.findRequiredViewAsType(source, R.id.tv_Rewrite, "field 'tvRewrite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyRegisterStatusAct target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated call be detected above.
    this.target = null;

    target.linearSubmittedSuccessfully = null;
    target.linearUnderReview = null;
    target.linearLose = null;
    target.tvRewrite = null;
  }
}
