/*
 * Lets the user search articles by keyword and shows the results in a pull-to-refresh, paged list.
 * Submitting the search box stores the term and starts an automatic refresh. Both refresh and
 * load-more go through getData, which sends the page number, page size and stored term to the
 * presenter. The presenter answers through getArticleByKeywordsSuccess. That method replaces the
 * list while a refresh is running and appends otherwise, then updates paging and the empty
 * placeholder.
 */
package com.welmenix.yiyiyishu.ui.first;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.model.ArticalListModel;
import com.welmenix.factory.presenter.first.SearchArticalActContract;
import com.welmenix.factory.presenter.first.SearchArticalActPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.common.SmartRefHelper;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.first.adapter.ArticalClassficationFrgAdapter;
import com.welmenix.yiyiyishu.util.widget.CustomEditText;
import com.welmenix.yiyiyishu.util.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.Map;

public class SearchArticalActivity extends PresenterActivity<SearchArticalActContract.Presenter> implements SearchArticalActContract.View {


    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.edt_search)
    CustomEditText edtSearch;
    @BindView(R.id.empty)
    EmptyView empty;

    /**
     * Holds the result rows across pages; it is filled only by getArticleByKeywordsSuccess.
     */
    private RecyclerAdapter<ArticalListModel.ArticleListBean> mAdapter;

    public static void show(Context context) {
        Intent intent = new Intent(context, SearchArticalActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_artical;
    }

    /**
     * Last submitted term, shared by refresh and load-more. Later pages therefore query the same
     * term even if the box text is edited after submitting. It stays empty until the first submit.
     */
    private String keywords = "";

    @Override
    protected void initWidget() {
        super.initWidget();
        smartRefHelper = new SmartRefHelper(smartRefreshLayout, recycler);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Any editor action submits, whatever its actionId. The term is captured before
                // autoRefresh so that the onRefresh callback reads it; returning false leaves the
                // event unconsumed.
                keywords = textView.getText().toString();
                smartRefreshLayout.autoRefresh();
                hideSoft();
                return false;
            }
        });
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The helper call runs before getData, which reads the helper's overPage and
                // perpage, so any page change the helper makes goes into this request.
                smartRefHelper.onLoadmore();
                getData(keywords);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smartRefHelper.onRefresh();
                getData(keywords);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Binds the placeholder to the list and registers it, so the triggerEmpty call below shows
        // the empty image and text before any search has run.
        empty.bind(recycler);
        empty.setEmptyImg(R.mipmap.img_content_empty);
        empty.setEmptyText(R.string.content_empty);
        setPlaceHolderView(empty);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter = new ArticalClassficationFrgAdapter());
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<ArticalListModel.ArticleListBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, ArticalListModel.ArticleListBean articleListBean) {
                super.onItemClick(holder, articleListBean);
                // Tapping a result opens its detail screen with the clicked item.
                ArticalDetailsActivity.show(SearchArticalActivity.this, articleListBean);
            }
        });
        mPlaceHolderView.triggerEmpty();
    }


    /**
     * Builds the request map with keys pageNo, limit and key; the reply arrives later in
     * getArticleByKeywordsSuccess.
     */
    private void getData(String keywords) {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNo", smartRefHelper.overPage);
        param.put("limit", smartRefHelper.perpage);
        param.put("key", keywords);

        mPresenter.getArticleByKeywords(param);
    }

    @OnClick({R.id.img_cancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_cancel:
                finish();
                break;
        }
    }

    @Override
    public void getArticleByKeywordsSuccess(ArticalListModel articalListModel) {
        // A pull-down or autoRefresh starts a new result set, so the rows are replaced; a
        // load-more is not refreshing, so the next page is added below the existing rows.
        if (smartRefreshLayout.isRefreshing()) {
            mAdapter.replace(articalListModel.getArticleList());
        } else {
            mAdapter.add(articalListModel.getArticleList());
        }
        // Gives the total count to the helper for paging. The list is then shown if the adapter
        // holds at least one row, otherwise the empty view; because it counts all rows, an empty
        // later page still keeps the list visible.
        smartRefHelper.reqDataSucc(articalListModel.getTotalCount());
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
        hideSoft();
    }

    /**
     * Hides the keyboard using the search box's window token; nothing happens if the input service
     * is unavailable.
     */
    private void hideSoft() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
        }
    }

    @Override
    protected SearchArticalActContract.Presenter initPresenter() {
        return new SearchArticalActPresenter(this);
    }
}
