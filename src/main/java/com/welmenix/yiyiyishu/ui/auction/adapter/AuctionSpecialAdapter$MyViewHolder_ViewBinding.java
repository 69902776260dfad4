/*
 * Connects the six views of one special-auction row to the fields of its view holder, with no
 * click handling. The constructor fills each field from the row's source view by id. unbind clears
 * them again and may run only once.
 */
package com.welmenix.yiyiyishu.ui.auction.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

public class AuctionSpecialAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AuctionSpecialAdapter.MyViewHolder target;

  @UiThread
  public AuctionSpecialAdapter$MyViewHolder_ViewBinding(AuctionSpecialAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not of the given class, so a
    // mismatched layout fails when the row is bound.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", CustomTextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", CustomTextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.frameShowMore = Utils.findRequiredViewAsType(source, R.id.frame_show_more, "field 'frameShowMore'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionSpecialAdapter.MyViewHolder target = this.target;
    // Throws on a second unbind, since target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    target.image = null;
    target.tvTitle = null;
    target.tvSummary = null;
    target.tvEndTime = null;
    target.imgStatus = null;
    target.frameShowMore = null;
  }
}
