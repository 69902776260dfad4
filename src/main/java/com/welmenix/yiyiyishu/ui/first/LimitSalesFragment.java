/*
 * Shows one tab of timed-sale items as a paged, pull-to-refresh list. The tab's status comes from
 * the newInstance arguments and is sent as the list type in each request. initWidget sets up the
 * empty placeholder, the adapter and the refresh/load-more listener. initData starts the first
 * load and makes item taps open LimitSalesDetailsActivity. Every request goes through getData,
 * which combines the status with the page values held by smartRefHelper, and getLimitSalesSuccess
 * merges the returned goods into the adapter.
 */
package com.welmenix.yiyiyishu.ui.first;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welmenix.factory.model.LimitSalesRspModel;
import com.welmenix.factory.presenter.first.LimitSalesFrgContract;
import com.welmenix.factory.presenter.first.LimitSalesFrgPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterFragment;
import com.welmenix.yiyiyishu.common.SmartRefHelper;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.first.adapter.LimitSalesFrgAdapter;
import com.welmenix.yiyiyishu.util.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 限时促销fragment
 */
public class LimitSalesFragment extends PresenterFragment<LimitSalesFrgContract.Presenter> implements LimitSalesFrgContract.View {

    /**
     * Argument key that newInstance writes and initArgs reads.
     */
    public static final String KEY_STATUS = "KEY_STATUS";

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.empty)
    EmptyView empty;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * 0 or 1 when created by LimitSalesActivity; getData sends it as Type.
     */
    private int status;
    private RecyclerAdapter<LimitSalesRspModel.GoodsBean> mAdapter;

    private SmartRefHelper smartRefHelper;

    /**
     * The status travels in the arguments bundle rather than through a constructor, so a fragment
     * the system recreates gets the same value back.
     */
    public static LimitSalesFragment newInstance(int status) {
        LimitSalesFragment limitSalesFragment = new LimitSalesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_STATUS, status);
        limitSalesFragment.setArguments(bundle);

        return limitSalesFragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_limit_sales;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        // If the bundle has no such key, getInt returns 0, so the fragment falls back to the first
        // tab's type.
        status = bundle.getInt(KEY_STATUS);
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
        recycler.setAdapter(mAdapter = new LimitSalesFrgAdapter());
        smartRefHelper = new SmartRefHelper(smartRefreshLayout, recycler);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The helper is called before getData reads its page values for this load.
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
        // The first load shows the loading state and then requests the page; no pull is active
        // yet, so its result is appended.
        getData();

        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<LimitSalesRspModel.GoodsBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, LimitSalesRspModel.GoodsBean goodsBean) {
                super.onItemClick(holder, goodsBean);
                LimitSalesDetailsActivity.show(getContext(), goodsBean);
            }
        });
    }

    @Override
    protected LimitSalesFrgContract.Presenter initPresenter() {
        return new LimitSalesFrgPresenter(this);
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // The keys here are capitalized (Type, PageNo, Limit), unlike the pageNo and limit keys
        // HotAuctionActivity sends, and they reach the presenter as written.
        map.put("Type", status);
        map.put("PageNo", smartRefHelper.overPage);
        map.put("Limit", smartRefHelper.perpage);

        mPresenter.getLimitSales(map);
    }

    @Override
    public void getLimitSalesSuccess(LimitSalesRspModel limitSalesRspModel) {

        // A pull-to-refresh replaces the list; the first load and each load-more append.
        if (smartRefreshLayout.isRefreshing()) {
            mAdapter.replace(limitSalesRspModel.getGoods());
        } else {
            mAdapter.add(limitSalesRspModel.getGoods());
        }
        // The total count goes to the helper for its paging state, and the empty view shows only
        // when the adapter ends up with no items.
        smartRefHelper.reqDataSucc(limitSalesRspModel.getTotalCount());
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }
}
