/*
 * Binds a SearchFirstActivity's views and click handlers with ButterKnife and later undoes that
 * binding. The constructor looks up each required view under a source view, stores five of them in
 * the activity's fields, and attaches debounced click listeners to three views, each of which
 * forwards to the activity's onViewClick. unbind must run once, after construction, to null those
 * fields and detach the listeners.
 */
package com.welmenix.yiyiyishu.ui.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.util.widget.CustomEditText;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;
import com.welmenix.yiyiyishu.util.widget.FlowLayout;

public class SearchFirstActivity_ViewBinding implements Unbinder {
  private SearchFirstActivity target;

  private View view2131296590;

  private View view2131296993;

  private View view2131296587;

  @UiThread
  public SearchFirstActivity_ViewBinding(SearchFirstActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFirstActivity_ViewBinding(final SearchFirstActivity target, View source) {
    this.target = target;

    View view;
    target.flowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.flowlayout_history, "field 'flowlayoutHistory'", FlowLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", CustomEditText.class);
    // The delete image is both a field and a click target, so it is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClick'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.flowlayoutHot = Utils.findRequiredViewAsType(source, R.id.flowlayout_hot, "field 'flowlayoutHot'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goods, "field 'tvGoods' and method 'onViewClick'");
    target.tvGoods = Utils.castView(view, R.id.tv_goods, "field 'tvGoods'", CustomTextView.class);
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The cancel image only gets a listener and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onViewClick'");
    view2131296587 = view;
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
    SearchFirstActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowlayoutHistory = null;
    target.edtSearch = null;
    target.imgDelete = null;
    target.flowlayoutHot = null;
    target.tvGoods = null;

    // Removing the listeners stops these views from holding references back to the activity.
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
  }
}
