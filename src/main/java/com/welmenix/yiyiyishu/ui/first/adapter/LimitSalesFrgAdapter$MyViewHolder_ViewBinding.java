/*
 * Connects a LimitSalesFrgAdapter.MyViewHolder to its row layout. The constructor looks up six
 * views in source by id and stores each one in a holder field. unbind later clears those fields.
 * The fields must be filled before onBind reads them, and unbind may succeed only once.
 */
package com.welmenix.yiyiyishu.ui.first.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;
import com.welmenix.yiyiyishu.util.widget.LineTextView;

public class LimitSalesFrgAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private LimitSalesFrgAdapter.MyViewHolder target;

  @UiThread
  public LimitSalesFrgAdapter$MyViewHolder_ViewBinding(LimitSalesFrgAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view is
    // not of the given class. A layout mismatch therefore fails when the holder is created, not
    // later as a null view.
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", CustomTextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", CustomTextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", CustomTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", CustomTextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", LineTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitSalesFrgAdapter.MyViewHolder target = this.target;
    // Checking and clearing target before touching the views makes a second call fail fast instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views referenced after unbinding.
    target.tvSalesVolume = null;
    target.image = null;
    target.tvName = null;
    target.tvEndTime = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
  }
}
