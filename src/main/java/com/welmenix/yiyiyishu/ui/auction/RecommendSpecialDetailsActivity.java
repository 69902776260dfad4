/*
 * Shows the paged list of lots in one recommended special, which the caller passes in through show
 * as an extra. initWidget sets up the list, the refresh helper and the empty placeholder, and
 * initData shows loading and requests the first page. Every pull-to-refresh or load-more first
 * notifies the helper and then calls getData, which sends the helper's page and page size to the
 * presenter. The success callback replaces or appends rows, reports the total count back to the
 * helper, and switches the placeholder between content and empty. Tapping a row opens the
 * commodity details screen.
 */
package com.welmenix.yiyiyishu.ui.auction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.welmenix.factory.model.AuctionAllModuleModel;
import com.welmenix.factory.model.RecommendSpecialDetailsListModel;
import com.welmenix.factory.presenter.auction.RecommendSpecialContract;
import com.welmenix.factory.presenter.auction.RecommendSpecialPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.common.SmartRefHelper;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.auction.adapter.RecommendSpecialAdapter;
import com.welmenix.yiyiyishu.util.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 推荐专场详情页
 */
public class RecommendSpecialDetailsActivity extends PresenterActivity<RecommendSpecialContract.Presenter> implements RecommendSpecialContract.View {

    public static final String KEY_SPECIAL_BEAN = "KEY_SPECIAL_BEAN";
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private AuctionAllModuleModel.SpecialsBean specialsBean;
    private RecyclerAdapter<RecommendSpecialDetailsListModel.ListBean> mAdapter;
    private SmartRefHelper smartRefHelper;
    @BindView(R.id.empty)
    EmptyView empty;

    /**
     * The bean is stored under KEY_SPECIAL_BEAN and read back in initArgs with getSerializable
     * under the same key.
     */
    public static void show(Context context, AuctionAllModuleModel.SpecialsBean specialsBean) {
        Intent intent = new Intent(context, RecommendSpecialDetailsActivity.class);
        intent.putExtra(KEY_SPECIAL_BEAN, specialsBean);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_recommend_special;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // getData later reads this bean's id for every request.
        specialsBean = (AuctionAllModuleModel.SpecialsBean) bundle.getSerializable(KEY_SPECIAL_BEAN);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("专场详情");
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter = new RecommendSpecialAdapter());
        // getData reads overPage and perpage from this helper, so it has to exist before the first
        // request in initData.
        smartRefHelper = new SmartRefHelper(smartRefreshLayout, recycler);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The helper is notified before getData so that any paging change it makes is
                // included in the request.
                smartRefHelper.onLoadmore();
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                smartRefHelper.onRefresh();
                getData();
            }
        });

        // The empty view is registered as the placeholder, and the success callback drives it
        // through mPlaceHolderView.
        empty.bind(recycler);
        empty.setEmptyImg(R.mipmap.img_content_empty);
        empty.setEmptyText(R.string.content_empty);
        setPlaceHolderView(empty);
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading state stays until getRecommendSpecialListSuccess calls triggerOkOrEmpty.
        showLoading();
        getData();
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<RecommendSpecialDetailsListModel.ListBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, RecommendSpecialDetailsListModel.ListBean listBean) {
                super.onItemClick(holder, listBean);
                // build converts the list row into the argument that the details screen's show
                // method takes.
                AuctionCommodityDetailsActivity.show(RecommendSpecialDetailsActivity.this, listBean.build());
            }
        });
    }

    private void getData() {
        // pageNo and limit are the request parameter names handed to the presenter together with
        // the special's id.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", smartRefHelper.overPage);
        map.put("limit", smartRefHelper.perpage);
        mPresenter.getRecommendSpecialList(specialsBean.getId(), map);
    }

    @Override
    protected RecommendSpecialContract.Presenter initPresenter() {
        return new RecommendSpecialPresenter(this);
    }

    @Override
    public void getRecommendSpecialListSuccess(RecommendSpecialDetailsListModel recommendSpecialListModel) {
        // Refresh and load-more are told apart by the layout's refreshing state. During a
        // pull-to-refresh the list is replaced; otherwise rows are appended. For example, the
        // first load in initData is not a refresh, so its page is added to the empty adapter.
        if (smartRefreshLayout.isRefreshing()) {
            mAdapter.replace(recommendSpecialListModel.getList());
        } else {
            mAdapter.add(recommendSpecialListModel.getList());
        }
        // Reports the server's total count to the helper after each successful page.
        smartRefHelper.reqDataSucc(recommendSpecialListModel.getTotalCount());
        // Content shows when at least one row exists. A refresh that returns zero rows leaves the
        // adapter empty and shows the empty image and text.
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }
}
