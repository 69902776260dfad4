/*
 * Lists goods categories as rows that show only the category name; every row uses one item layout,
 * and the holder sets the name text from the bound bean each time it is bound.
 */
package com.welmenix.yiyiyishu.ui.shop.adapter;

import android.view.View;

import butterknife.BindView;

import com.welmenix.factory.model.GoodsCategoryModel;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

/**
 * 商城首页（定制商城）的模块分类，横向列表
 */
public class ModuleClassficationAdapter extends RecyclerAdapter<GoodsCategoryModel.GoodsCategorysBean> {

    @Override
    protected int getItemViewType(int position, GoodsCategoryModel.GoodsCategorysBean goodsCategorysBean) {
        return R.layout.layout_item_module_classification;
    }

    @Override
    protected ViewHolder<GoodsCategoryModel.GoodsCategorysBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<GoodsCategoryModel.GoodsCategorysBean> {

        @BindView(R.id.tv_name)
        CustomTextView tvName;

        MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(GoodsCategoryModel.GoodsCategorysBean goodsCategorysBean) {
            // Only the name is shown; no other field of the category bean is read here.
            tvName.setText(goodsCategorysBean.getName());
        }
    }
}
