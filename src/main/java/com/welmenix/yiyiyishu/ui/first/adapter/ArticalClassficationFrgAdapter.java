/*
 * Binds article entries from the classification and search lists to a row that shows only the
 * title. getItemViewType returns a single layout id for every row, and onCreateViewHolder wraps
 * that row's view in a holder that fills the title on bind.
 */
package com.welmenix.yiyiyishu.ui.first.adapter;

import android.view.View;

import butterknife.BindView;

import com.welmenix.factory.model.ArticalListModel;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

/**
 * 文章列表(分类和搜索)的adapter.
 */

public class ArticalClassficationFrgAdapter extends RecyclerAdapter<ArticalListModel.ArticleListBean> {

    @Override
    protected int getItemViewType(int position, ArticalListModel.ArticleListBean articleListBean) {
        // One layout for all rows, so every row shares a single view type.
        return R.layout.layout_item_artical_classification;
    }

    @Override
    protected RecyclerAdapter.ViewHolder<ArticalListModel.ArticleListBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<ArticalListModel.ArticleListBean> {
        @BindView(R.id.tv_title)
        CustomTextView tvTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(ArticalListModel.ArticleListBean articleListBean) {
            // Only the title is bound; other article fields stay unused in this row.
            tvTitle.setText(articleListBean.getTitle());
        }
    }
}
