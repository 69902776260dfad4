/*
 * Auction overview tab with a banner, a list of specials and a list of auctions, all filled from
 * one presenter response. initWidget shows loading and requests the data, and pull-to-refresh
 * repeats the same request. initData builds the two adapters, whose item clicks open a special's
 * or an auction's detail screen. getAuctionAllSuccess then rebuilds the banner, replaces both
 * lists and ends the refresh, so the adapters from initData must already exist. Banner clicks are
 * looked up through the carousel field, which mirrors the banner images.
 */
package com.welmenix.yiyiyishu.ui.auction;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welmenix.factory.model.AuctionAllModuleModel;
import com.welmenix.factory.presenter.auction.AuctionAllContract;
import com.welmenix.factory.presenter.auction.AuctionAllPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterFragment;
import com.welmenix.yiyiyishu.common.GlideImageLoader;
import com.welmenix.yiyiyishu.common.SmartRefHelper;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.auction.adapter.AllAuctionFragmentAuctionAdapter;
import com.welmenix.yiyiyishu.ui.auction.adapter.AllAuctionFragmentSpecialAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class AuctionAllFragment extends PresenterFragment<AuctionAllContract.Presenter> implements OnBannerListener, AuctionAllContract.View {
    @BindView(R.id.recycler_recommend_special)
    RecyclerView recyclerRecommendSpecial;
    @BindView(R.id.recycler_recommend_auction)
    RecyclerView recyclerRecommendAuction;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    RecyclerAdapter<AuctionAllModuleModel.SpecialsBean> mSpecialAdapter;
    RecyclerAdapter<AuctionAllModuleModel.AuctionsBean> mAuctionAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_all_auction;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        smartRefHelper = new SmartRefHelper(smartRefreshLayout, null);
        // Only pull-to-refresh is enabled. Each refresh calls getAuctionAll again, and its result
        // replaces all content on the page instead of adding a page to it.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getAuctionAll();
            }
        });
        showLoading();
        mPresenter.getAuctionAll();
    }

    /**
     * Holds only the entries that have a cover image, in banner order, so banner position i is
     * element i of this list.
     */
    private List<AuctionAllModuleModel.CarouselBean> carousel = new ArrayList<>();//轮播图上显示的那几项（没有封面图的不显示），与图片一一对应

    /**
     * Entries with a null cover are left out of both lists, which keeps them aligned. For example,
     * with three items where the second has no cover, the banner gets two images, and clicking
     * position 1 opens the third item. The field is cleared first so a refresh does not append to
     * the old entries.
     */
    public void initBanner(List<AuctionAllModuleModel.CarouselBean> carousel) {
        List<String> imgUrls = new ArrayList<>();
        this.carousel.clear();
        for (AuctionAllModuleModel.CarouselBean carouselBean : carousel) {
            if (carouselBean.getCoverImage() != null) {
                imgUrls.add(carouselBean.getCoverImage().getRelativePath());
                this.carousel.add(carouselBean);
            }
        }
        banner.setImages(imgUrls)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();
    }

    @Override
    protected void initData() {
        super.initData();
        // With nested scrolling off, each list takes no part in its parent's nested scrolling.
        recyclerRecommendSpecial.setNestedScrollingEnabled(false);
        recyclerRecommendSpecial.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerRecommendSpecial.setAdapter(mSpecialAdapter = new AllAuctionFragmentSpecialAdapter());
        mSpecialAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<AuctionAllModuleModel.SpecialsBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, AuctionAllModuleModel.SpecialsBean specialsBean) {
                super.onItemClick(holder, specialsBean);
                RecommendSpecialDetailsActivity.show(getContext(), specialsBean);
            }
        });

        recyclerRecommendAuction.setNestedScrollingEnabled(false);
        recyclerRecommendAuction.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerRecommendAuction.setAdapter(mAuctionAdapter = new AllAuctionFragmentAuctionAdapter());
        mAuctionAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<AuctionAllModuleModel.AuctionsBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, AuctionAllModuleModel.AuctionsBean auctionsBean) {
                super.onItemClick(holder, auctionsBean);
                AuctionCommodityDetailsActivity.show(getContext(), auctionsBean.build());
            }
        });
    }

    @Override
    public void OnBannerClick(int position) {
        // Position indexes the filtered carousel list, not the server's list. Items with no shot
        // URL still show in the banner but do nothing when tapped.
        AuctionAllModuleModel.CarouselBean carouselBean = carousel.get(position);
        if (carouselBean.getShotUrl() != null) {
            AuctionCommodityDetailsActivity.show(getContext(), carouselBean.build());
        }
    }

    @Override
    protected AuctionAllContract.Presenter initPresenter() {
        return new AuctionAllPresenter(this);
    }

    @Override
    public void getAuctionAllSuccess(AuctionAllModuleModel auctionAllModuleModel) {
        // Each list is replaced, not added to, so after a refresh only the newest response is
        // shown, and the refresh indicator is stopped last.
        initBanner(auctionAllModuleModel.getCarousel());
        mSpecialAdapter.replace(auctionAllModuleModel.getSpecials());
        mAuctionAdapter.replace(auctionAllModuleModel.getAuctions());
        smartRefreshLayout.finishRefresh();
    }
}
