/*
 * Shows a paged, pull-to-refresh list of auction items for one goods category, handed in through
 * the fragment arguments. newInstance stores the category, initArgs reads it back, and initWidget
 * wires the list, the empty view and the refresh layout. A refresh or load-more gesture updates
 * the shared smartRefHelper page state and then calls getData, which asks the presenter for one
 * page. The presenter answers through getAuctionListSuccess, which either replaces or extends the
 * adapter's items.
 */
package com.welmenix.yiyiyishu.ui.auction;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welmenix.factory.model.AuctionListModel;
import com.welmenix.factory.model.GoodsCategoryModel;
import com.welmenix.factory.presenter.auction.AuctionClassificationContract;
import com.welmenix.factory.presenter.auction.AuctionClassificationPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterFragment;
import com.welmenix.yiyiyishu.common.SmartRefHelper;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.auction.adapter.AuctionClassificationAdapter;
import com.welmenix.yiyiyishu.util.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.Map;

public class AuctionClassificationFragment extends PresenterFragment<AuctionClassificationContract.Presenter> implements AuctionClassificationContract.View {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty)
    EmptyView empty;

    /**
     * Category whose id filters every request; it is only set from the arguments, so the fragment
     * must be built through newInstance before any refresh runs.
     */
    private GoodsCategoryModel.GoodsCategorysBean goodsCategorysBean;

    public static final String KEY_GOODS_CATEGORYS_BEAN = "KEY_GOODS_CATEGORYS_BEAN";

    private RecyclerAdapter<AuctionListModel.ListBean> mAdapter;

    /**
     * Packs the category into the arguments bundle as a Serializable so initArgs can restore it
     * when the fragment is created.
     */
    public static AuctionClassificationFragment newInstance(GoodsCategoryModel.GoodsCategorysBean goodsCategorysBean) {
        AuctionClassificationFragment instance = new AuctionClassificationFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_GOODS_CATEGORYS_BEAN, goodsCategorysBean);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_auction_classification;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        if (bundle != null) {
            goodsCategorysBean = (GoodsCategoryModel.GoodsCategorysBean) bundle.getSerializable(KEY_GOODS_CATEGORYS_BEAN);
        }
        super.initArgs(bundle);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The empty view is tied to the recycler and registered as the placeholder, so the success
        // callback can switch between list and empty state.
        empty.bind(recycler);
        empty.setEmptyImg(R.mipmap.img_content_empty);
        empty.setEmptyText(R.string.content_empty);
        setPlaceHolderView(empty);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(mAdapter = new AuctionClassificationAdapter());

        smartRefHelper = new SmartRefHelper(smartRefreshLayout, recycler);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Each gesture first lets the helper update its paging state, so getData reads the
                // page number for this request rather than the previous one.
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

        // Starting a refresh programmatically drives the onRefresh callback above, which loads the
        // first page without any user gesture.
        smartRefreshLayout.autoRefresh();
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<AuctionListModel.ListBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, AuctionListModel.ListBean listBean) {
                super.onItemClick(holder, listBean);
                AuctionCommodityDetailsActivity.show(getContext(), listBean);
            }
        });
    }

    /**
     * Builds the request from the category id plus the helper's current page number and page size,
     * for example categoryId, pageNo and limit, and hands it to the presenter.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", goodsCategorysBean.getId());
        map.put("pageNo", smartRefHelper.overPage);
        map.put("limit", smartRefHelper.perpage);
        mPresenter.getAuctionList(map);
    }

    @Override
    protected AuctionClassificationContract.Presenter initPresenter() {
        return new AuctionClassificationPresenter(this);
    }

    @Override
    public void getAuctionListSuccess(AuctionListModel auctionListModel) {
        // A running refresh means the first page came back, so the old items are discarded;
        // otherwise the page is a load-more result and is appended.
        if (smartRefreshLayout.isRefreshing()) {
            mAdapter.replace(auctionListModel.getList());
        } else {
            mAdapter.add(auctionListModel.getList());
        }
        // The helper receives the server's total count after the adapter is updated, and the
        // placeholder shows the list only while at least one item exists.
        smartRefHelper.reqDataSucc(auctionListModel.getTotalCount());
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);

    }

    @Override
    public void getHotAuctionListSuccess(AuctionListModel hotAuctionListModel) {

    }
}
