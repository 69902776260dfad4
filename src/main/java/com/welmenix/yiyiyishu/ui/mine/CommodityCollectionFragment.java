/*
 * Lists the user's collected goods in a paged pull-to-refresh list and opens a goods detail page
 * when a row is tapped. initWidget wires up the empty view, the paging helper and the adapter.
 * initData registers the refresh and load-more handlers and starts an automatic refresh. Each
 * handler first updates the helper and then calls getData for that page, filtered to mall type 1.
 * The presenter replies through getCollectionSuccess, which replaces or appends rows, toggles the
 * empty view and reports the total count to the helper.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welmenix.factory.model.CollectionModel;
import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.presenter.mine.MyCollectionContract;
import com.welmenix.factory.presenter.mine.MyCollectionPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterFragment;
import com.welmenix.yiyiyishu.common.SmartRefHelper;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.mine.adapter.MyCollectionAuctionAdapter;
import com.welmenix.yiyiyishu.ui.shop.CommodityDetailsActivity;
import com.welmenix.yiyiyishu.util.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的收藏-商品收藏
 */
public class CommodityCollectionFragment extends PresenterFragment<MyCollectionContract.Presenter>
        implements MyCollectionContract.View {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty)
    EmptyView empty;

    /**
     * Holds the page number and page size that getData sends with each request.
     */
    private SmartRefHelper smartRefHelper;
    private RecyclerAdapter<CollectionModel.GoodsBean> mAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_commodity_collection;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        // The empty view is bound to the list and registered as the placeholder, which
        // triggerOkOrEmpty later switches.
        empty.bind(recycler);
        empty.setEmptyImg(R.mipmap.img_content_empty);
        empty.setEmptyText(R.string.content_empty);
        setPlaceHolderView(empty);

        smartRefHelper = new SmartRefHelper(smartRefreshLayout, recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The auction collection adapter is reused because both lists use
        // CollectionModel.GoodsBean rows.
        recycler.setAdapter(mAdapter = new MyCollectionAuctionAdapter());

        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<CollectionModel.GoodsBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, CollectionModel.GoodsBean collectionModel) {
                super.onItemClick(holder, collectionModel);
                // The detail page takes a CommodityModel bean, so only the collected item's id is
                // copied into a new one.
                CommodityModel.GoodsBean goodsBean = new CommodityModel.GoodsBean();
                goodsBean.setId(collectionModel.getId());
                CommodityDetailsActivity.show(getContext(), goodsBean);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The helper is updated before getData reads overPage; reversing the two calls
                // would request the wrong page.
                smartRefHelper.onLoadmore();
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                smartRefHelper.onRefresh();
                getData();
            }
        });
        // Triggers onRefresh, so the first page loads through the same path as a manual pull.
        smartRefreshLayout.autoRefresh();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // PageNo and Limit come from the paging helper, and MallType 1 limits the results to
        // goods.
        map.put("PageNo", smartRefHelper.overPage);
        map.put("Limit", smartRefHelper.perpage);
        map.put("MallType", 1);//商品类型：1-商品
        mPresenter.getCollection(map);
    }

    @Override
    public void getCollectionSuccess(CollectionModel collectionModel) {
        // Whether a refresh is still running decides the mode: a refresh replaces the rows, while
        // a load more appends them.
        if (smartRefreshLayout.isRefreshing()) {
            mAdapter.replace(collectionModel.getGoods());
        } else {
            mAdapter.add(collectionModel.getGoods());
        }

        // Based on the adapter's total row count, so the empty view appears only when no page has
        // produced any rows.
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
        // Called after the rows are in place, passing the server's total count to the paging
        // helper.
        smartRefHelper.reqDataSucc(collectionModel.getTotalCount());
    }

    @Override
    protected MyCollectionContract.Presenter initPresenter() {
        return new MyCollectionPresenter(this);
    }
}
