/*
 * Shows a paged list of past specials under an image banner and opens a detail screen when a list
 * item or banner slide is tapped. initData wires pull-to-refresh and load-more so that each
 * gesture first updates smartRefHelper and then calls getData, which sends the page request and a
 * banner request through the presenter. The presenter answers through getPastSpecialListSuccess
 * and getBannerSuccess. The list callback replaces items while the layout is refreshing and
 * appends them otherwise, then passes the total count back to smartRefHelper. Banner clicks are
 * resolved through bannerModels, which is kept index-aligned with images.
 */
package com.welmenix.yiyiyishu.ui.first;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welmenix.factory.model.AuctionListModel;
import com.welmenix.factory.model.AuctionSpecialModel;
import com.welmenix.factory.model.BannerModel;
import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.LimitSalesRspModel;
import com.welmenix.factory.presenter.first.PastSpecialFrgContract;
import com.welmenix.factory.presenter.first.PastSpecialFrgPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterFragment;
import com.welmenix.yiyiyishu.common.GlideImageLoader;
import com.welmenix.yiyiyishu.common.SmartRefHelper;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.auction.AuctionCommodityDetailsActivity;
import com.welmenix.yiyiyishu.ui.auction.RecommendSpecialDetailsActivity;
import com.welmenix.yiyiyishu.ui.first.adapter.PastSpecialFrgAdapter;
import com.welmenix.yiyiyishu.ui.shop.CommodityDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 往期特辑列表
 */

public class PastSpecialFragment extends PresenterFragment<PastSpecialFrgContract.Presenter> implements PastSpecialFrgContract.View
        , OnBannerListener {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Created in initWidget and read by getData for overPage and perpage, so getData depends on
     * initWidget having run first.
     */
    private SmartRefHelper smartRefHelper;
    private RecyclerAdapter<AuctionSpecialModel.ListBean> mAdapter;
    /**
     * Typed as a list of Object because it is handed straight to Banner.setImages; it only holds
     * the values returned by getRelativePath on cover images.
     */
    private List<Object> images = new ArrayList<>();
    private List<BannerModel> bannerModels = new ArrayList<>();//轮播图上显示的那几项（没有封面图的不显示），与 images 一一对应

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_past_special;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Nested scrolling is turned off, so the list does not take part in nested scrolling with
        // its parents in the layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter = new PastSpecialFrgAdapter());
        smartRefHelper = new SmartRefHelper(smartRefreshLayout, recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The helper handles the gesture before getData runs, so the request reads
                // overPage after the helper has updated it.
                smartRefHelper.onLoadmore();
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                smartRefHelper.onRefresh();
                getData();
            }
        });
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<AuctionSpecialModel.ListBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, AuctionSpecialModel.ListBean listBean) {
                super.onItemClick(holder, listBean);
                // The tapped item is converted with build() into the argument the special-details
                // screen takes.
                RecommendSpecialDetailsActivity.show(getContext(), listBean.build());
            }
        });
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", smartRefHelper.overPage);
        map.put("limit", smartRefHelper.perpage);
        mPresenter.getPastSpecialList(map);
        // The banner is requested again with every list request, including load-more pages.
        mPresenter.getBanner("08");
    }

    @Override
    public void OnBannerClick(int position) {
        // The position indexes the filtered bannerModels list, not the server's list, so items
        // without a cover image can never be reached from here.
        BannerModel bannerModel = bannerModels.get(position);
        switch (bannerModel.getSourceType()) {
            case 3:
                AuctionListModel.ListBean listBean = new AuctionListModel.ListBean();
                listBean.setId(bannerModel.getSourceId());
                AuctionCommodityDetailsActivity.show(banner.getContext(), listBean);
                break;
            case 4:
                LimitSalesRspModel.GoodsBean limmitGoodsBean = new LimitSalesRspModel.GoodsBean();
                limmitGoodsBean.setId(bannerModel.getSourceId());
                LimitSalesDetailsActivity.show(banner.getContext(), limmitGoodsBean);
                break;
            default:
                CommodityModel.GoodsBean goodsBean = new CommodityModel.GoodsBean();
                goodsBean.setId(bannerModel.getSourceId());
                CommodityDetailsActivity.show(banner.getContext(), goodsBean);
                break;
        }
    }

    @Override
    protected PastSpecialFrgContract.Presenter initPresenter() {
        return new PastSpecialFrgPresenter(this);
    }

    @Override
    public void getPastSpecialListSuccess(AuctionSpecialModel auctionSpecialModel) {
        if (auctionSpecialModel != null) {
            // isRefreshing separates a pull-to-refresh, whose items replace the list, from
            // load-more or the first call from initData, whose items are appended.
            if (smartRefreshLayout.isRefreshing()) {
                mAdapter.replace(auctionSpecialModel.getList());
            } else {
                mAdapter.add(auctionSpecialModel.getList());
            }
            // A null model skips both the adapter update and reqDataSucc.
            smartRefHelper.reqDataSucc(auctionSpecialModel.getTotalCount());
        }
    }

    private void initBanner(List<BannerModel> bannerModels) {
        // For example, three models where the second has no cover image give two image paths and a
        // bannerModels list of the first and third, so a tap on banner position 1 opens the third
        // model. A null list leaves both lists as they were and restarts the banner with the old
        // images.
        if (bannerModels != null) {
            images.clear();
            this.bannerModels.clear();
            for (BannerModel bannerModel : bannerModels) {
                if (bannerModel.getCoverImage() != null) {
                    images.add(bannerModel.getCoverImage().getRelativePath());
                    this.bannerModels.add(bannerModel);
                }
            }
        }
        banner.setImages(images)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();
    }

    @Override
    public void getBannerSuccess(List<BannerModel> bannerModels) {
        initBanner(bannerModels);
    }
}
