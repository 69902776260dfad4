/*
 * Finds SearchCustomActivity's history and hot flow layouts, search field and delete image in a
 * root view and assigns them to its fields, sending clicks on the delete and cancel images to its
 * onViewClick. The one-argument constructor uses the window's decor view as that root, so the
 * content view must already be set. The two clickable views are also kept here, so unbind can
 * still detach their listeners after the target's fields are nulled. A second unbind call throws.
 */
package com.welmenix.yiyiyishu.ui.customization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.util.widget.CustomEditText;
import com.welmenix.yiyiyishu.util.widget.FlowLayout;

public class SearchCustomActivity_ViewBinding implements Unbinder {
  private SearchCustomActivity target;

  private View imgDeleteView;
  private View imgCancelView;

  @UiThread
  public SearchCustomActivity_ViewBinding(SearchCustomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCustomActivity_ViewBinding(final SearchCustomActivity target, View source) {
    this.target = target;

    View view;
    target.flowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.flowlayout_history, "field 'flowlayoutHistory'", FlowLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", CustomEditText.class);
    // The description string only feeds the error thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClick'");
    // The view is looked up once for both the field and the listener, then checked to be an
    // ImageView.
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.flowlayoutHot = Utils.findRequiredViewAsType(source, R.id.flowlayout_hot, "field 'flowlayoutHot'", FlowLayout.class);
    // img_cancel has no field in the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onViewClick'");
    imgCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCustomActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than touch nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowlayoutHistory = null;
    target.edtSearch = null;
    target.imgDelete = null;
    target.flowlayoutHot = null;

    // The stored views are used because the activity's imgDelete is already null and img_cancel
    // has no field there.
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    imgCancelView.setOnClickListener(null);
    imgCancelView = null;
  }
}
