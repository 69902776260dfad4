/*
 * Shows the current user's auctions for one status value in a pull-to-refresh list with paging.
 * The status comes from the arguments that newInstance stores. initWidget wires the list, the
 * empty view and the refresh listener, and initData starts an automatic refresh. Each refresh or
 * load-more notifies the shared SmartRefHelper, then getData sends status, page number and page
 * size to the presenter. The success callback replaces or appends rows and reports the total back
 * to the helper. Tapping a row opens the commodity detail screen.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welmenix.factory.model.AuctionListModel;
import com.welmenix.factory.presenter.mine.AuctioningFragmentContract;
import com.welmenix.factory.presenter.mine.AuctioningFragmentPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterFragment;
import com.welmenix.yiyiyishu.common.SmartRefHelper;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.auction.AuctionCommodityDetailsActivity;
import com.welmenix.yiyiyishu.ui.mine.adapter.MyAuctionAdapter;
import com.welmenix.yiyiyishu.util.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的拍卖列表,按状态加载
 */
public class AuctioningFragment extends PresenterFragment<AuctioningFragmentContract.Presenter> implements AuctioningFragmentContract.View {

    /**
     * Created in initWidget; initData and the success callback both use it, so they rely on
     * initWidget having run first.
     */
    private RecyclerAdapter<AuctionListModel.ListBean> mAdapter;
    /**
     * Holds 1 only until initArgs runs; Bundle.getInt yields 0 when the key is missing, so
     * arguments without it request status 0.
     */
    private int status = 1;
    public static final String KEY_AUCTION_STATUS = "KEY_AUCTION_STATUS";

    /**
     * Putting the status in the arguments bundle lets it survive recreation of the fragment, and
     * initArgs reads it back from there.
     */
    public static AuctioningFragment newInstance(int status) {
        AuctioningFragment auctioningFragment = new AuctioningFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_AUCTION_STATUS, status);
        auctioningFragment.setArguments(bundle);
        return auctioningFragment;
    }

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.empty)
    EmptyView empty;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_auctioning;
    }

    @Override
    protected void initArgs(Bundle args) {
        status = args.getInt(KEY_AUCTION_STATUS);
        super.initArgs(args);
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        empty.bind(recycler);
        empty.setEmptyImg(R.mipmap.img_content_empty);
        empty.setEmptyText(R.string.content_empty);
        setPlaceHolderView(empty);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(mAdapter = new MyAuctionAdapter());
        smartRefHelper = new SmartRefHelper(smartRefreshLayout, recycler);
        // Both callbacks notify the helper before fetching, so getData reads overPage and perpage
        // only after the helper has been told which gesture happened.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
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
        // Fires the onRefresh listener set in initWidget, which loads the first page with the
        // current status.
        smartRefreshLayout.autoRefresh();
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<AuctionListModel.ListBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, AuctionListModel.ListBean listBean) {
                super.onItemClick(holder, listBean);
                AuctionCommodityDetailsActivity.show(getContext(), listBean);
            }
        });
    }


    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("pageNo", smartRefHelper.overPage);
        map.put("limit", smartRefHelper.perpage);
        mPresenter.getMyAuctionList(map);
    }

    @Override
    public void getMyAuctionListSuccess(AuctionListModel auctionListModel) {

        // A pull-down reload is still in the refreshing state when its response arrives, so its
        // rows replace the list; a load-more response appends to it.
        if (smartRefreshLayout.isRefreshing()) {
            mAdapter.replace(auctionListModel.getList());
        } else {
            mAdapter.add(auctionListModel.getList());
        }
        smartRefHelper.reqDataSucc(auctionListModel.getTotalCount());

        // Shows the list when any row exists and the empty view otherwise; for example, a refresh
        // that returns no rows leaves 0 items and shows the empty image and text.
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);

    }

    @Override
    protected AuctioningFragmentContract.Presenter initPresenter() {
        return new AuctioningFragmentPresenter(this);
    }
}
