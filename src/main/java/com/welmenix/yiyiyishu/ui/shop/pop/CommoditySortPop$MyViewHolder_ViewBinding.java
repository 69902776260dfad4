/*
 * Fills the text field of a sort-option row holder from its root view and clears it again on
 * unbind.
 */
package com.welmenix.yiyiyishu.ui.shop.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.yiyiyishu.R;

public class CommoditySortPop$MyViewHolder_ViewBinding implements Unbinder {
  private CommoditySortPop.MyViewHolder target;

  @UiThread
  public CommoditySortPop$MyViewHolder_ViewBinding(CommoditySortPop.MyViewHolder target,
      View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommoditySortPop.MyViewHolder target = this.target;
    // Calling unbind a second time throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
