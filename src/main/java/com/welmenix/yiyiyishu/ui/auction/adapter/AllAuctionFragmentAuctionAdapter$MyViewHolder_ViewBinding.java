/*
 * Connects the views of one auction list row to the fields of its view holder and routes a click
 * on the show-more frame to the holder's onViewClick. The constructor finds each required view by
 * id in the row's source view and fills the matching field. unbind undoes this once: it clears the
 * fields and detaches the click listener. A second unbind call throws instead of running again.
 */
package com.welmenix.yiyiyishu.ui.auction.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

public class AllAuctionFragmentAuctionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AllAuctionFragmentAuctionAdapter.MyViewHolder target;

  /**
   * Keeps the raw frame view apart from target.frameShowMore, so unbind can still remove its
   * listener after the holder's fields are nulled.
   */
  private View viewFrameShowMore;

  @UiThread
  public AllAuctionFragmentAuctionAdapter$MyViewHolder_ViewBinding(final AllAuctionFragmentAuctionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvOfferCount = Utils.findRequiredViewAsType(source, R.id.tv_offer_count, "field 'tvOfferCount'", CustomTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", CustomTextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", CustomTextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    // The lookup and the cast are done in two steps so that the same view both fills the field and
    // gets the listener. The message names the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.frame_show_more, "field 'frameShowMore' and method 'onViewClick'");
    target.frameShowMore = Utils.castView(view, R.id.frame_show_more, "field 'frameShowMore'", FrameLayout.class);
    viewFrameShowMore = view;
    // The anonymous listener holds a reference to target, so each click goes to the holder it was
    // bound to.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", CustomTextView.class);
    target.linearNotFinished = Utils.findRequiredViewAsType(source, R.id.linear_not_finished, "field 'linearNotFinished'", LinearLayout.class);
    target.tvFinished = Utils.findRequiredViewAsType(source, R.id.tv_finished, "field 'tvFinished'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllAuctionFragmentAuctionAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call fails here rather than clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvOfferCount = null;
    target.tvName = null;
    target.tvEndTime = null;
    target.imgStatus = null;
    target.frameShowMore = null;
    target.tvPrice = null;
    target.linearNotFinished = null;
    target.tvFinished = null;

    // Removing the listener drops the listener's reference to the holder, so the holder no longer
    // stays reachable from a view that outlives it.
    viewFrameShowMore.setOnClickListener(null);
    viewFrameShowMore = null;
  }
}
