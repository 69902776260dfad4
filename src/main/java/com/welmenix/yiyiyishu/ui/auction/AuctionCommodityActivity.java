/*
 * Shows recommended auction items as a paged list with pull-to-refresh and load-more, and opens a
 * detail screen when an item is tapped. initWidget sets up the empty placeholder, the recycler
 * with its adapter, and the SmartRefHelper that holds paging state. initData then attaches the
 * click listener and requests the first page. Every request goes through getData, and
 * getAuctionListSuccess replaces or appends the results depending on whether a refresh is running.
 * getData reads smartRefHelper, so it relies on initWidget having created it first.
 */
package com.welmenix.yiyiyishu.ui.auction;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.welmenix.factory.model.AuctionListModel;
import com.welmenix.factory.presenter.auction.AuctionClassificationContract;
import com.welmenix.factory.presenter.auction.AuctionClassificationPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.common.SmartRefHelper;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.auction.adapter.AuctionClassificationAdapter;
import com.welmenix.yiyiyishu.util.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.Map;

public class AuctionCommodityActivity extends PresenterActivity<AuctionClassificationContract.Presenter> implements AuctionClassificationContract.View {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.empty)
    EmptyView empty;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private RecyclerAdapter<AuctionListModel.ListBean> mAdapter;

    /**
     * Starts this screen from any Context without extras, since it always loads the same
     * recommended list.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, AuctionCommodityActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_auction_commodity;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("推荐拍品");

        empty.bind(recycler);
        empty.setEmptyImg(R.mipmap.img_content_empty);
        empty.setEmptyText(R.string.content_empty);
        setPlaceHolderView(empty);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter = new AuctionClassificationAdapter());

        // smartRefHelper is inherited rather than declared here; its overPage and perpage values
        // are what getData sends as the page parameters.
        smartRefHelper = new SmartRefHelper(smartRefreshLayout, recycler);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The helper is updated before getData so the page number sent matches this
                // load-more gesture.
                smartRefHelper.onLoadmore();
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Updating the helper first means a refresh requests with the page value the
                // helper now holds.
                smartRefHelper.onRefresh();
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<AuctionListModel.ListBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, AuctionListModel.ListBean listBean) {
                super.onItemClick(holder, listBean);
                AuctionCommodityDetailsActivity.show(AuctionCommodityActivity.this, listBean);
            }
        });

        // The first load shows the loading state, while later loads rely on the refresh layout's
        // own indicator.
        showLoading();
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageNo", smartRefHelper.overPage);
        map.put("limit", smartRefHelper.perpage);
        // A value of 1 limits the request to recommended items, which is what separates this
        // screen's list.
        map.put("isRecommend", 1);
        mPresenter.getAuctionList(map);
    }

    @Override
    protected AuctionClassificationContract.Presenter initPresenter() {
        return new AuctionClassificationPresenter(this);
    }

    @Override
    public void getAuctionListSuccess(AuctionListModel auctionListModel) {
        // Only a pull-to-refresh replaces the list. The first load is not a refresh, so it appends
        // to the still-empty adapter, and load-more appends too.
        if (smartRefreshLayout.isRefreshing()) {
            mAdapter.replace(auctionListModel.getList());
        } else {
            mAdapter.add(auctionListModel.getList());
        }
        // The total count is handed to the helper so it can track paging state against the number
        // of items available.
        smartRefHelper.reqDataSucc(auctionListModel.getTotalCount());
        // The placeholder is judged on all loaded items, not this page, so an empty later page
        // still shows content.
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    @Override
    public void getHotAuctionListSuccess(AuctionListModel auctionListModel) {

    }
}
