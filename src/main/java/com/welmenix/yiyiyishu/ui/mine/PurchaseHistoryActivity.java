/*
 * Shows the user's purchase history and a block of recommended commodities, each in a two-column
 * grid inside a pull-to-refresh layout. initWidget builds both grids and their adapters, and
 * initData then adds the refresh and click listeners and sends both requests through the
 * presenter. The two requests run on their own, and each success callback replaces its adapter's
 * rows and calls finishRefresh, so whichever answer comes first ends the refresh spinner. Tapping
 * a history item opens the commodity detail screen for that item's id.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.PurchaseHistoryModel;
import com.welmenix.factory.presenter.mine.PurchaseHistoryActContract;
import com.welmenix.factory.presenter.mine.PurchaseHistoryActPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.mine.adapter.PurchaseHistoryAdapter;
import com.welmenix.yiyiyishu.ui.shop.CommodityDetailsActivity;
import com.welmenix.yiyiyishu.ui.shop.adapter.ShopFrgRecommendAdapter;
import com.welmenix.yiyiyishu.util.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class PurchaseHistoryActivity extends PresenterActivity<PurchaseHistoryActContract.Presenter> implements PurchaseHistoryActContract.View {
    @BindView(R.id.recycler_purchase_history)
    RecyclerView recyclerPurchaseHistory;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.recycler_recommend_commodity)
    RecyclerView recyclerRecommendCommodity;
    @BindView(R.id.empty)
    EmptyView mEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Assigned in initWidget; initData sets its click listener, so it relies on initWidget having
     * already created it.
     */
    private RecyclerAdapter<PurchaseHistoryModel.GoodsBean> purchaseHistoryAdapter;
    private RecyclerAdapter<CommodityModel.GoodsBean> recommendAdapter;

    public static void show(Context context) {
        context.startActivity(new Intent(context, PurchaseHistoryActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_purchase_history;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("购买历史");

        // Only the history grid is bound to the empty view; the recommendation block is shown or
        // hidden by its own visibility in getRecommendCommoditySuccess.
        mEmptyView.bind(recyclerPurchaseHistory);
        mEmptyView.setEmptyImg(R.mipmap.img_content_empty);
        mEmptyView.setEmptyText(R.string.content_empty);
        setPlaceHolderView(mEmptyView);
        recyclerPurchaseHistory.setNestedScrollingEnabled(false);
        recyclerRecommendCommodity.setNestedScrollingEnabled(false);
        recyclerPurchaseHistory.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerPurchaseHistory.setAdapter(purchaseHistoryAdapter = new PurchaseHistoryAdapter());
        recyclerRecommendCommodity.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerRecommendCommodity.setAdapter(recommendAdapter = new ShopFrgRecommendAdapter(this));
    }

    @Override
    protected void initData() {
        super.initData();
        // Load-more is off because both queries always ask for page 1 with a limit of 10, so there
        // is no next page to fetch.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull re-sends both requests, and each success callback calls finishRefresh on
                // its own.
                getPurchaseHistory();
                getRecommendCommodity();
            }
        });
        purchaseHistoryAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<PurchaseHistoryModel.GoodsBean>() {


            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, PurchaseHistoryModel.GoodsBean goodsBean) {
                super.onItemClick(holder, goodsBean);
                // The detail screen takes a CommodityModel.GoodsBean, so a fresh bean is built
                // that carries only the clicked item's id; its other fields keep their default
                // values.
                CommodityModel.GoodsBean goodsBeanNeed = new CommodityModel.GoodsBean();
                goodsBeanNeed.setId(goodsBean.getId());
                CommodityDetailsActivity.show(PurchaseHistoryActivity.this, goodsBeanNeed);
            }
        });
        getPurchaseHistory();
        getRecommendCommodity();
    }

    private void getPurchaseHistory() {
        Map<String, Object> map = new HashMap<>();
        // Fixed query: mallType 0, first page, up to 10 items; the paging keys are capitalised as
        // the request expects.
        map.put("mallType", 0);
        map.put("PageNo", 1);
        map.put("Limit", 10);
        mPresenter.getPurchaseHistory(map);
    }

    private void getRecommendCommodity() {
        Map<String, Object> map = new HashMap<>();
        // Unlike the history query, the recommendations use mallType 1 and add Type 1.
        map.put("Type", 1);
        map.put("mallType", 1);
        map.put("PageNo", 1);
        map.put("Limit", 10);
        mPresenter.getRecommendCommodity(map);
    }

    @Override
    public void getPurchaseHistorySuccess(PurchaseHistoryModel purchaseHistoryModel) {
        purchaseHistoryAdapter.replace(purchaseHistoryModel.getGoods());
        // Decides from the adapter count after replace: zero goods shows the empty image and text,
        // one or more shows the grid.
        mPlaceHolderView.triggerOkOrEmpty(purchaseHistoryAdapter.getItemCount() > 0);
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void getRecommendCommoditySuccess(CommodityModel commodityModel) {
        // A null or empty goods list hides the whole recommendation block, title included; any
        // other list shows it.
        if (commodityModel.getGoods() == null || commodityModel.getGoods().size() == 0) {
            llRecommend.setVisibility(View.GONE);
        } else {
            llRecommend.setVisibility(View.VISIBLE);
        }

        recommendAdapter.replace(commodityModel.getGoods());
        // Ends the refresh even if the history request has not answered yet.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    protected PurchaseHistoryActContract.Presenter initPresenter() {
        return new PurchaseHistoryActPresenter(this);
    }
}
