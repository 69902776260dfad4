/*
 * Binds collected items to rows showing the name, a formatted price and a center-cropped image
 * with a goods placeholder. It is shared by the auction collection and goods collection lists
 * because both use CollectionModel.GoodsBean, and it keeps no selection or click state itself.
 */
package com.welmenix.yiyiyishu.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.welmenix.factory.model.CollectionModel;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

/**
 * 我的收藏-拍卖收藏列表（商品收藏列表也用它）
 */
public class MyCollectionAuctionAdapter extends RecyclerAdapter<CollectionModel.GoodsBean> {

    @Override
    protected int getItemViewType(int position, CollectionModel.GoodsBean goodsBean) {
        // One layout for every collected item, whichever list uses the adapter.
        return R.layout.layout_item_my_collection;
    }

    @Override
    protected ViewHolder<CollectionModel.GoodsBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<CollectionModel.GoodsBean> {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_commodity_name)
        CustomTextView tvCommodityName;
        @BindView(R.id.tv_price)
        CustomTextView tvPrice;

        MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(CollectionModel.GoodsBean goodsBean) {
            tvCommodityName.setText(goodsBean.getName());
            tvPrice.setText(String.format(Application.getStringText(R.string.price_value), goodsBean.getPrice()));
            // Defaults to empty so that when there is no image bean Glide still runs and resets
            // the recycled view to the placeholder.
            String imgPath = "";
            if (goodsBean.getImage() != null) {
                imgPath = goodsBean.getImage().getRelativePath();
            }
            GlideApp.with(image.getContext())
                    .load(imgPath)
                    .centerCrop()
                    .placeholder(R.mipmap.img_goods_empty)
                    .into(image);
        }
    }
}
