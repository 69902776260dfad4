/*
 * Shows one page of auction special sessions, filtered by a status passed in through its
 * arguments. newInstance stores the status and initArgs reads it back. initWidget wires the list,
 * the empty placeholder and the refresh layout, and initData registers the item click and starts
 * the first load. getData combines the status with the SmartRefHelper paging state into a request
 * map. The presenter reports back through getAuctionSpecialListSuccess, which replaces rows on
 * pull refresh and appends them otherwise.
 */
package com.welmenix.yiyiyishu.ui.auction;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welmenix.factory.model.AuctionSpecialModel;
import com.welmenix.factory.presenter.auction.AuctionSpecialFragmentContract;
import com.welmenix.factory.presenter.auction.AuctionSpecialFragmentPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterFragment;
import com.welmenix.yiyiyishu.common.SmartRefHelper;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.auction.adapter.AuctionSpecialAdapter;
import com.welmenix.yiyiyishu.util.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.Map;

public class AuctionSpecialFragment extends PresenterFragment<AuctionSpecialFragmentContract.Presenter>
        implements AuctionSpecialFragmentContract.View {
    public static final String KEY_STATUS = "KEY_STATUS";

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty)
    EmptyView empty;
    /**
     * Holds the page number and page size that getData reads; it is created in initWidget, so
     * getData must not run before that.
     */
    private SmartRefHelper smartRefHelper;
    RecyclerAdapter<AuctionSpecialModel.ListBean> mAdapter;
    private int status;//0-未开始  1-拍卖中  2-已结束

    public static AuctionSpecialFragment newInstance(int status) {
        AuctionSpecialFragment auctionSpecialFragment = new AuctionSpecialFragment();
        Bundle bundle = new Bundle();
        // The int is boxed and stored as a Serializable; getInt in initArgs reads that same
        // Integer back.
        bundle.putSerializable(KEY_STATUS, status);
        auctionSpecialFragment.setArguments(bundle);
        return auctionSpecialFragment;
    }



    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_auction_classification;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        // Without arguments, status keeps its default of 0, which is the not-started filter.
        if (bundle != null) {
            status = bundle.getInt(KEY_STATUS);
        }
        super.initArgs(bundle);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        empty.bind(recycler);
        empty.setEmptyImg(R.mipmap.img_content_empty);
        empty.setEmptyText(R.string.content_empty);
        setPlaceHolderView(empty);

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(mAdapter = new AuctionSpecialAdapter());
        smartRefHelper = new SmartRefHelper(smartRefreshLayout, recycler);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The paging state is updated before getData reads overPage for the next request.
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

        // The first request is not a pull refresh, so its result is appended to the empty adapter.
        showLoading();
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<AuctionSpecialModel.ListBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, AuctionSpecialModel.ListBean listBean) {
                super.onItemClick(holder, listBean);
                // Opens the session details screen with the result of the row bean's build().
                RecommendSpecialDetailsActivity.show(getContext(), listBean.build());
            }
        });
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("pageNo", smartRefHelper.overPage);
        map.put("limit", smartRefHelper.perpage);
        mPresenter.getAuctionSpecialList(map);
    }

    @Override
    public void getAuctionSpecialListSuccess(AuctionSpecialModel auctionSpecialModel) {
        // A null model shows the empty view and skips reqDataSucc, so the paging state is left as
        // it was.
        if (auctionSpecialModel != null) {
            // For example, after a refresh that returns 8 rows the list holds exactly those 8; a
            // following load-more that adds 8 more gives 16.
            if (smartRefreshLayout.isRefreshing()) {
                mAdapter.replace(auctionSpecialModel.getList());
            } else {
                mAdapter.add(auctionSpecialModel.getList());
            }
            // The total count lets the helper tell whether further pages exist.
            smartRefHelper.reqDataSucc(auctionSpecialModel.getTotalCount());
            mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
        } else {
            mPlaceHolderView.triggerEmpty();
        }
    }

    @Override
    protected AuctionSpecialFragmentContract.Presenter initPresenter() {
        return new AuctionSpecialFragmentPresenter(this);
    }
}
