/*
 * A RecyclerAdapter for the recommended special-session cards. Every item uses one card layout,
 * and the holder binds the title, profit text, formatted end time, a status badge and a Glide
 * image. The card at the last adapter position also shows an overlay that opens the full special
 * list.
 */
package com.welmenix.yiyiyishu.ui.auction.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.model.AuctionAllModuleModel;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.auction.AuctionSpecialActivity;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

/**
 * 竞拍首页全部那几个推荐专场的Adapter.
 */

public class AllAuctionFragmentSpecialAdapter extends RecyclerAdapter<AuctionAllModuleModel.SpecialsBean> {

    @Override
    protected int getItemViewType(int position, AuctionAllModuleModel.SpecialsBean specialsBean) {
        // The same layout id is returned for every item, so all items share one view type and one
        // holder class.
        return R.layout.layout_item_shop_recommond_special;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    /**
     * An inner, non-static class, so onBind can read the enclosing adapter's item count.
     */
    class MyViewHolder extends RecyclerAdapter.ViewHolder<AuctionAllModuleModel.SpecialsBean> {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_title)
        CustomTextView tvTitle;
        @BindView(R.id.tv_summary)
        CustomTextView tvSummary;
        @BindView(R.id.tv_end_time)
        CustomTextView tvEndTime;
        @BindView(R.id.img_status)
        ImageView imgStatus;
        @BindView(R.id.frame_show_more)
        FrameLayout frameShowMore;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Sets the overlay's visibility on every bind, because holders are recycled. With 4 items
         * only position 3 shows it, and positions 0 to 2 set it to GONE.
         */
        @Override
        protected void onBind(AuctionAllModuleModel.SpecialsBean specialsBean) {
            //最后一个显示查看更多
            frameShowMore.setVisibility(getAdapterPosition() == AllAuctionFragmentSpecialAdapter.this.getItemCount() - 1
                    ? View.VISIBLE : View.GONE);
            tvTitle.setText(specialsBean.getTitle());
            tvSummary.setText(specialsBean.getProfit());
            // end_time is a format string, and the end time fills its placeholder.
            tvEndTime.setText(String.format(Application.getStringText(R.string.end_time), specialsBean.getEndTime()));
            // Status values other than 0, 1 and 2 set no image, so imgStatus keeps whatever it
            // showed before.
            switch (specialsBean.getStatus()) {
                //0待开始，1进行中，2已经完结
                case 0:
                    imgStatus.setImageResource(R.mipmap.img_start_soon);
                    break;
                case 1:
                    imgStatus.setImageResource(R.mipmap.img_ongoing);
                    break;
                case 2:
                    imgStatus.setImageResource(R.mipmap.img_finished);
                    break;
            }
            // A missing image object becomes an empty path rather than a null dereference, and the
            // placeholder covers the card meanwhile.
            String imageUrl = specialsBean.getImage() == null ? "" : specialsBean.getImage().getRelativePath();
            GlideApp.with(image.getContext())
                    .load(imageUrl)
                    .centerCrop()
                    .placeholder(R.mipmap.img_goods_empty)
                    .into(image);
        }

        /**
         * Bound by ButterKnife to the overlay, which is visible only on the last card, so only
         * that card can trigger it.
         */
        @OnClick(R.id.frame_show_more)
        public void onViewClick() {
            //进入拍卖专场列表界面
            AuctionSpecialActivity.show(frameShowMore.getContext());
        }
    }
}
