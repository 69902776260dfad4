/*
 * Shows a paged list of auction goods that match a search keyword passed in through the launching
 * intent. show() packs the keyword as an extra and initArgs reads it back. initWidget wires the
 * list, the empty placeholder and the refresh layout, and initData registers the item click and
 * sends the first request. getData builds each request from the shared SmartRefHelper paging state
 * plus the keyword, and the presenter answers through getAuctionListSuccess, which either replaces
 * or appends rows.
 */
package com.welmenix.yiyiyishu.ui.auction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.presenter.auction.AuctionSearchResultContract;
import com.welmenix.factory.presenter.auction.AuctionSearchResultPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.common.SmartRefHelper;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.util.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 拍品搜索结果页
 */
public class AuctionSearchResultActivity extends PresenterActivity<AuctionSearchResultContract.Presenter>
        implements AuctionSearchResultContract.View {
    /**
     * Extra key used by both show() and initArgs; if they ever differ, the keyword arrives as
     * null.
     */
    public static final String KEY_KEYWORDS = "KEY_KEYWORDS";

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty)
    EmptyView empty;

    private String keywords;
    private RecyclerAdapter<CommodityModel.GoodsBean> mAdapter;

    /**
     * Entry point for other screens; a null keyword is carried through and sent as a null
     * "KeyWord" value in the request map.
     */
    public static void show(Context context, String keywords) {
        Intent intent = new Intent(context, AuctionSearchResultActivity.class);
        intent.putExtra(KEY_KEYWORDS, keywords);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_auction_commodity;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // getString yields null when the extra is absent; the base result is still returned, so
        // the base class's argument check keeps applying.
        keywords = bundle.getString(KEY_KEYWORDS);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        initToolbar("拍品");

        // The empty view is tied to the recycler and registered as the placeholder, so
        // getAuctionListSuccess can switch between the list and the empty image through
        // mPlaceHolderView.
        empty.bind(recycler);
        empty.setEmptyImg(R.mipmap.img_content_empty);
        empty.setEmptyText(R.string.content_empty);
        setPlaceHolderView(empty);

        recycler.setLayoutManager(new LinearLayoutManager(this));
        // mAdapter keeps the adapter typed, so the success callback can call replace and add on
        // it.
        recycler.setAdapter(mAdapter = new AuctionSearchResultAdapter());
        smartRefHelper = new SmartRefHelper(smartRefreshLayout, recycler);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The helper updates its paging state before getData reads overPage, so each
                // request uses the page that the helper has just chosen.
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

        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<CommodityModel.GoodsBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, CommodityModel.GoodsBean goodsBean) {
                super.onItemClick(holder, goodsBean);
                AuctionCommodityDetailsActivity.show(AuctionSearchResultActivity.this, goodsBean.build());
            }
        });

        // The first load is not a pull refresh, so its result is appended to the still empty
        // adapter.
        showLoading();
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", smartRefHelper.overPage);
        map.put("limit", smartRefHelper.perpage);
        // MallType is sent as the same fixed value on every search request.
        map.put("MallType", 3);
        map.put("KeyWord", keywords);
        mPresenter.getAuctionList(map);
    }

    @Override
    public void getAuctionListSuccess(CommodityModel commodityModel) {
        // A pull-to-refresh response replaces the list, while load-more and the first load append
        // to it. For example, with 10 rows shown, a load-more that returns 10 more leaves the
        // adapter holding 20.
        if (smartRefreshLayout.isRefreshing()) {
            mAdapter.replace(commodityModel.getGoods());
        } else {
            mAdapter.add(commodityModel.getGoods());
        }
        // The total count is passed on so the helper can judge whether more pages remain.
        smartRefHelper.reqDataSucc(commodityModel.getCount());
        // The empty view is shown only when the adapter ends up with zero rows.
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    @Override
    protected AuctionSearchResultContract.Presenter initPresenter() {
        return new AuctionSearchResultPresenter(this);
    }
}
