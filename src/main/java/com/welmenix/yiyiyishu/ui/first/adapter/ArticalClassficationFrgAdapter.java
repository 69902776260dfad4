package com.welmenix.yiyiyishu.ui.first.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.welmenix.factory.model.ArticalListModel;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

/**
 * 文章列表(分类和搜索)的adapter.
 */

public class ArticalClassficationFrgAdapter extends RecyclerAdapter<ArticalListModel.ArticleListBean> {

    @Override
    protected int getItemViewType(int position, ArticalListModel.ArticleListBean articleListBean) {
        return R.layout.layout_item_artical_classification;
    }

    @Override
    protected RecyclerAdapter.ViewHolder<ArticalListModel.ArticleListBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<ArticalListModel.ArticleListBean> {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_title)
        CustomTextView tvTitle;
        @BindView(R.id.tv_time)
        CustomTextView tvTime;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(ArticalListModel.ArticleListBean articleListBean) {
            tvTitle.setText(articleListBean.getTitle());
            tvTime.setText(articleListBean.getCreateTime());
            String imageUrl = articleListBean.getCoverImage() == null ? "" : articleListBean.getCoverImage().getRelativePath();
            GlideApp.with(image.getContext())
                    .load(imageUrl)
                    .centerCrop()
                    .placeholder(R.mipmap.img_goods_empty)
                    .into(image);
        }
    }
}
