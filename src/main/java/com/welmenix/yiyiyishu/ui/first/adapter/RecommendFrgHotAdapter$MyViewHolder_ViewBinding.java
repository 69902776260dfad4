/*
 * Connects a RecommendFrgHotAdapter.MyViewHolder to its row layout. The constructor finds six
 * views in source by id, including two images and a root LinearLayout, and stores them in the
 * holder's fields. unbind nulls those fields and may succeed only once per binding.
 */
package com.welmenix.yiyiyishu.ui.first.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

public class RecommendFrgHotAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * A null value here means the binding has already been released.
   */
  private RecommendFrgHotAdapter.MyViewHolder target;

  @UiThread
  public RecommendFrgHotAdapter$MyViewHolder_ViewBinding(RecommendFrgHotAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, throws during construction with the quoted field
    // name in the message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.imageStatus = Utils.findRequiredViewAsType(source, R.id.image_status, "field 'imageStatus'", ImageView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", CustomTextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", CustomTextView.class);
    // Here tvOriginalPrice is a plain CustomTextView, unlike the LineTextView bound to the same id
    // in the limit-sales holder.
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", CustomTextView.class);
    target.linearRoot = Utils.findRequiredViewAsType(source, R.id.linear_root, "field 'linearRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFrgHotAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.image = null;
    target.imageStatus = null;
    target.tvCommodityName = null;
    target.tvSalePrice = null;
    target.tvOriginalPrice = null;
    target.linearRoot = null;
  }
}
