/*
 * Connects one row holder of the auction search result list to the views inside its item layout.
 * The constructor looks up each view by id in the row root and stores it in the matching holder
 * field. unbind later clears those fields and its own target reference, so each binding can be
 * released only once.
 */
package com.welmenix.yiyiyishu.ui.auction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

public class AuctionSearchResultAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AuctionSearchResultAdapter.MyViewHolder target;

  @UiThread
  public AuctionSearchResultAdapter$MyViewHolder_ViewBinding(
      AuctionSearchResultAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has a different type, so the layout and the holder must change together.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", CustomTextView.class);
    target.tvFinished = Utils.findRequiredViewAsType(source, R.id.tv_finished, "field 'tvFinished'", CustomTextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", CustomTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", CustomTextView.class);
    target.linearNotFinished = Utils.findRequiredViewAsType(source, R.id.linear_not_finished, "field 'linearNotFinished'", LinearLayout.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvOfferCount = Utils.findRequiredViewAsType(source, R.id.tv_offer_count, "field 'tvOfferCount'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionSearchResultAdapter.MyViewHolder target = this.target;
    // target is cleared right after this check, so a second unbind call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released together with the row.
    target.image = null;
    target.tvName = null;
    target.tvFinished = null;
    target.tvEndTime = null;
    target.tvPrice = null;
    target.linearNotFinished = null;
    target.imgStatus = null;
    target.tvOfferCount = null;
  }
}
