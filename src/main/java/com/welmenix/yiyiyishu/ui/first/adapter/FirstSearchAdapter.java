/*
 * Binds the mall type choices of the home search dialog to simple name rows. getItemViewType
 * returns one layout id for every row, and onCreateViewHolder wraps the row in a holder that sets
 * the name text on bind.
 */
package com.welmenix.yiyiyishu.ui.first.adapter;

import android.view.View;

import butterknife.BindView;

import com.welmenix.factory.model.SearchClassificationModel;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

/**
 * 首页搜索选择商城/拍卖/定制弹窗的adapter.
 */

public class FirstSearchAdapter extends RecyclerAdapter<SearchClassificationModel.MallTypeBean> {

    @Override
    protected int getItemViewType(int position, SearchClassificationModel.MallTypeBean mallTypeBean) {
        // Every choice uses the same layout, so there is a single view type.
        return R.layout.layout_item_first_search;
    }

    @Override
    protected RecyclerAdapter.ViewHolder<SearchClassificationModel.MallTypeBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<SearchClassificationModel.MallTypeBean> {
        @BindView(R.id.tv_name)
        CustomTextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(SearchClassificationModel.MallTypeBean mallTypeBean) {
            // Only the display name is shown; handling a selection is left to whoever sets the
            // adapter listener.
            tvName.setText(mallTypeBean.getName());
        }
    }
}
