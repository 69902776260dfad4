/*
 * Shows one category's articles as a paged list with pull-to-refresh and load-more. newInstance
 * stores the category in the arguments and initArgs reads it back. initWidget wires the empty
 * view, the adapter and the refresh layout, and initData shows the loading state and asks for the
 * first page. Every request goes through getData, which builds the query from the category and the
 * paging counters in SmartRefHelper and hands it to the presenter. The success callback then
 * replaces or extends the list and passes the total back to the helper.
 */
package com.welmenix.yiyiyishu.ui.first;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welmenix.factory.model.ArticalCategoriesModel;
import com.welmenix.factory.model.ArticalListModel;
import com.welmenix.factory.presenter.first.ArticleClassficationPresenter;
import com.welmenix.factory.presenter.first.ArticleClassificationFrgContract;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterFragment;
import com.welmenix.yiyiyishu.common.SmartRefHelper;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.first.adapter.ArticalClassficationFrgAdapter;
import com.welmenix.yiyiyishu.util.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.Map;

public class ArticleClassificationFragment extends PresenterFragment<ArticleClassificationFrgContract.Presenter> implements ArticleClassificationFrgContract.View {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty)
    EmptyView empty;
    private RecyclerAdapter<ArticalListModel.ArticleListBean> mAdapter;
    private ArticalCategoriesModel.CategoriesListBean categoriesListBean;
    /**
     * Argument key shared by newInstance, which writes the category, and initArgs, which reads it.
     */
    public static final String KEY_ARTICLE_CLASSIFICATION_BEAN = "KEY_ARTICLE_CLASSIFICATION_BEAN";

    public static ArticleClassificationFragment newInstance(ArticalCategoriesModel.CategoriesListBean categoriesListBean) {
        ArticleClassificationFragment articleClassificationFragment = new ArticleClassificationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_ARTICLE_CLASSIFICATION_BEAN, categoriesListBean);
        articleClassificationFragment.setArguments(bundle);
        return articleClassificationFragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_artical_classification;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        // The category is read only when a bundle is present.
        if (bundle != null) {
            categoriesListBean = (ArticalCategoriesModel.CategoriesListBean) bundle.getSerializable(KEY_ARTICLE_CLASSIFICATION_BEAN);
        }
        super.initArgs(bundle);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The empty view is bound to the list and registered as the placeholder, which
        // getArticalListSuccess later switches between content and the empty image.
        empty.bind(recycler);
        empty.setEmptyImg(R.mipmap.img_content_empty);
        empty.setEmptyText(R.string.content_empty);
        setPlaceHolderView(empty);

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(mAdapter = new ArticalClassficationFrgAdapter());
        // The helper holds the pageNo and limit values that getData reads. It is assigned here,
        // before initData makes the first request.
        smartRefHelper = new SmartRefHelper(smartRefreshLayout, recycler);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Both refresh directions first let the helper update its paging state and then
                // reuse getData, so each request uses the helper's current page.
                smartRefHelper.onLoadmore();
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                smartRefHelper.onRefresh();
                getData();

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        getData();
        // Tapping a row opens the detail screen with that row's bean.
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<ArticalListModel.ArticleListBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, ArticalListModel.ArticleListBean articleListBean) {
                super.onItemClick(holder, articleListBean);
                ArticalDetailsActivity.show(getContext(), articleListBean);
            }
        });

    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // The category named "全部" sends no categoryId, so that request is not filtered by
        // category. Any other category filters by its own id.
        if (!categoriesListBean.getName().equals("全部")){
            map.put("categoryId", categoriesListBean.getId());
        }
        map.put("pageNo", smartRefHelper.overPage);
        map.put("limit", smartRefHelper.perpage);
        mPresenter.getArticalList(map);
    }

    @Override
    public void getArticalListSuccess(ArticalListModel articalListModel) {
        // A pull-to-refresh response replaces the list. The first load and load-more responses are
        // appended; for the first load that means appending to the empty adapter.
        if (smartRefreshLayout.isRefreshing()) {
            mAdapter.replace(articalListModel.getArticleList());
        } else {
            mAdapter.add(articalListModel.getArticleList());
        }
        // The helper receives the total count for its paging. The placeholder then shows content
        // when at least one row exists and the empty view otherwise: a refresh that returns zero
        // rows clears the list and shows the empty image.
        smartRefHelper.reqDataSucc(articalListModel.getTotalCount());
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    @Override
    protected ArticleClassificationFrgContract.Presenter initPresenter() {
        return new ArticleClassficationPresenter(this);
    }
}
