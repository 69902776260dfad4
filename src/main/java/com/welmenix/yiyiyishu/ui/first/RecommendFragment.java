/*
 * Builds the home recommendation page: a banner, an advertisement image, a scrolling row of
 * article titles, and three product sections (limited sales in a horizontal row, hot auctions and
 * hot customizations in two-column grids). getData asks the parent FirstFragment to refresh
 * messages and sends one presenter request per section. Each success callback fills only its own
 * adapter or view, and the limited-sale and hot-custom callbacks also end the pull-to-refresh
 * animation. Banner data comes from a sticky EventBus event rather than the presenter, so the
 * fragment registers in initWidget and unregisters in onDestroy. Banner and advertisement clicks
 * pick a detail screen by a numeric type: 3 and 4 are handled specially, and every other value
 * opens commodity details.
 */
package com.welmenix.yiyiyishu.ui.first;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.base.MessageEvent;
import com.welmenix.factory.model.AdvertisementModel;
import com.welmenix.factory.model.ArticalListModel;
import com.welmenix.factory.model.AuctionListModel;
import com.welmenix.factory.model.BannerModel;
import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.LimitSalesRspModel;
import com.welmenix.factory.presenter.first.RecommendFragmentContract;
import com.welmenix.factory.presenter.first.RecommendFragmentPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterFragment;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.common.GlideImageLoader;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.auction.AuctionCommodityDetailsActivity;
import com.welmenix.yiyiyishu.ui.customization.CustomDetailsActivity;
import com.welmenix.yiyiyishu.ui.first.adapter.RecommendFrgHotAdapter;
import com.welmenix.yiyiyishu.ui.first.adapter.RecommendFrgHotAuctionAdapter;
import com.welmenix.yiyiyishu.ui.first.adapter.RecommendFrgLimitSalesAdapter;
import com.welmenix.yiyiyishu.ui.shop.CommodityDetailsActivity;
import com.welmenix.yiyiyishu.util.ServiceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页推荐
 */

public class RecommendFragment extends PresenterFragment<RecommendFragmentContract.Presenter> implements OnBannerListener
        , RecommendFragmentContract.View {
    @BindView(R.id.recycler_limitSales)
    RecyclerView recyclerLimitSales;
    @BindView(R.id.recycler_auction)
    RecyclerView recyclerAuction;
    @BindView(R.id.recycler_custom)
    RecyclerView recyclerCustom;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.marqueeview)
    MarqueeView marqueeView;
    @BindView(R.id.ll_marque)
    LinearLayout llMarque;
    @BindView(R.id.img_advertisement)
    ImageView imgAdvertisement;
    /**
     * All three adapters are created in initWidget and get their item-click listeners in initData;
     * each listener opens the detail screen for its section.
     */
    private RecyclerAdapter<CommodityModel.GoodsBean> mCustomAdapter;
    private RecyclerAdapter<AuctionListModel.ListBean> mAuctionAdapter;
    private RecyclerAdapter<LimitSalesRspModel.GoodsBean> mLimitSalesAdapter;
    /**
     * Paths of the banner slides; element i belongs to element i of bannerModels.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Reused buffer for the marquee, cleared at the start of each article response.
     */
    private List<String> articalTitles = new ArrayList<>();
    private List<BannerModel> bannerModels = new ArrayList<>();//轮播图上显示的那几项（没有封面图的不显示），与 images 一一对应
    /**
     * The first advertisement of the last non-empty response; it stays null until one arrives, and
     * taps on the image do nothing while it is null.
     */
    private AdvertisementModel advertisementModel;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_first_recommend;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // With a sticky subscription, an event posted before this point is delivered on
        // registration, so doEvent may run here and needs the banner view bound by
        // super.initWidget.
        EventBus.getDefault().register(this);
        recyclerLimitSales.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerLimitSales.setLayoutManager(linearLayoutManager);
        recyclerLimitSales.setAdapter(mLimitSalesAdapter = new RecommendFrgLimitSalesAdapter());
        recyclerAuction.setNestedScrollingEnabled(false);
        // Two columns, so the four items requested for this section fill two rows.
        recyclerAuction.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerAuction.setAdapter(mAuctionAdapter = new RecommendFrgHotAuctionAdapter(true));
        recyclerCustom.setNestedScrollingEnabled(false);
        recyclerCustom.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerCustom.setAdapter(mCustomAdapter = new RecommendFrgHotAdapter(false));
    }

    @Override
    protected void initData() {
        super.initData();
        getData();
        // Load-more is turned off because every section asks only for a fixed first page;
        // pull-to-refresh is the only reload.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh re-requests every section, the advertisement and the articles.
                getData();
            }
        });
        mLimitSalesAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<LimitSalesRspModel.GoodsBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, LimitSalesRspModel.GoodsBean goodsBean) {
                super.onItemClick(holder, goodsBean);
                LimitSalesDetailsActivity.show(getContext(), goodsBean);
            }
        });
        mAuctionAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<AuctionListModel.ListBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, AuctionListModel.ListBean listBean) {
                super.onItemClick(holder, listBean);
                AuctionCommodityDetailsActivity.show(getContext(), listBean);
            }
        });
        mCustomAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<CommodityModel.GoodsBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, CommodityModel.GoodsBean goodsBean) {
                super.onItemClick(holder, goodsBean);
                CustomDetailsActivity.show(getContext(), goodsBean);
            }
        });
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Any marquee item opens the full article list; the tapped position and text are
                // not used.
                ArticalListActivity.show(getContext());
            }
        });
    }

    private void getData() {
        ((FirstFragment) getParentFragment()).refreshMessage();
        mPresenter.getAdvertisement("01");
        // Of the requests below, only the limited-sales and hot-custom responses call
        // finishRefresh; hot auctions, articles and the advertisement do not.
        getLimitSalesData();
        getHotCustom();
        getHotAuction();
        getArticalList();
    }

    /**
     * Runs on the main thread, so banner views can be touched directly. Only FIRST_BANNER_DATA
     * messages are handled, and their payload is cast unchecked to a list of BannerModel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void doEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("FIRST_BANNER_DATA")) {
            initBanner((List<BannerModel>) messageEvent.getObject());
        }
    }

    @OnClick({R.id.tv_show_more_sales, R.id.img_service, R.id.tv_show_more_custom, R.id.tv_show_more_auction, R.id.img_back_top, R.id.img_advertisement})
    public void onClick(View view) {
        switch (view.getId()) {
            //热门定制
            case R.id.tv_show_more_custom:
                CustomListActivity.show(getContext(), "热门定制");
                break;
            //直接返回顶部
            case R.id.img_back_top:
                // Jumps straight to the top of the scroll view, without animation.
                nestedScrollView.scrollTo(0, 0);
                break;
            //限时抢购更多
            case R.id.tv_show_more_sales:
                LimitSalesActivity.show(getContext());
                break;
            //热门拍卖更多
            case R.id.tv_show_more_auction:
                HotAuctionActivity.show(getContext());
                break;
            //客服
            case R.id.img_service:
                ServiceUtils.openServiceActivity(getContext());
                break;
            case R.id.img_advertisement:
                // mallType picks the screen in the same way OnBannerClick uses sourceType, and the
                // id of the new bean is the only field set.
                if (advertisementModel != null)
                    switch (advertisementModel.getMallType()) {
                        case 3:
                            AuctionListModel.ListBean listBean = new AuctionListModel.ListBean();
                            listBean.setId(advertisementModel.getSourceId());
                            AuctionCommodityDetailsActivity.show(getContext(), listBean);
                            break;
                        case 4:
                            LimitSalesRspModel.GoodsBean limmitGoodsBean = new LimitSalesRspModel.GoodsBean();
                            limmitGoodsBean.setId(advertisementModel.getSourceId());
                            LimitSalesDetailsActivity.show(getContext(), limmitGoodsBean);
                            break;
                        default:
                            CommodityModel.GoodsBean goodsBean = new CommodityModel.GoodsBean();
                            goodsBean.setId(advertisementModel.getSourceId());
                            CommodityDetailsActivity.show(getContext(), goodsBean);
                            break;
                    }
                break;
        }
    }

    /**
     * Public so that doEvent can call it with the event payload. For example, four models with no
     * cover on the first and last give two slides, and banner position 0 maps to the second model.
     */
    public void initBanner(List<BannerModel> bannerModels) {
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

    private void getArticalList() {
        Map<String, Object> map = new HashMap<>();
        map.put("isHome", 1);
        mPresenter.getArticalList(map);
    }

    /**
     * 获取热门定制
     */
    private void getHotCustom() {
        // Asks for the first page with at most four goods, enough for two rows of the two-column
        // custom grid.
        Map<String, Object> map = new HashMap<>();
        map.put("Type", 4);
        map.put("PageNo", 1);
        map.put("Limit", 4);
        map.put("mallType", 2);
        mPresenter.getGoodsList(map);
    }

    /**
     * 获取热门拍卖
     */
    private void getHotAuction() {
        Map<String, Object> map = new HashMap<>();
        // First page with at most four auctions, filling two rows of the two-column auction grid.
        map.put("PageNo", 1);
        map.put("Limit", 4);
        mPresenter.getHotAuction(map);
    }

    /**
     * 获取限量购
     */
    private void getLimitSalesData() {
        // First page with up to six items for the horizontal limited-sales row.
        Map<String, Object> map = new HashMap<>();
        map.put("Type", 3);
        map.put("PageNo", 1);
        map.put("Limit", 6);
        mPresenter.getLimitSales(map);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee flips only while the fragment is started; onStop stops it again.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initWidget, so sticky banner events stop arriving after
        // the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void OnBannerClick(int position) {
        // The position indexes the filtered bannerModels, kept aligned with images by initBanner.
        BannerModel bannerModel = bannerModels.get(position);
        switch (bannerModel.getSourceType()) {
            case 3:
                AuctionListModel.ListBean listBean = new AuctionListModel.ListBean();
                listBean.setId(bannerModel.getSourceId());
                AuctionCommodityDetailsActivity.show(getContext(), listBean);
                break;
            case 4:
                LimitSalesRspModel.GoodsBean limmitGoodsBean = new LimitSalesRspModel.GoodsBean();
                limmitGoodsBean.setId(bannerModel.getSourceId());
                LimitSalesDetailsActivity.show(getContext(), limmitGoodsBean);
                break;
            default:
                CommodityModel.GoodsBean goodsBean = new CommodityModel.GoodsBean();
                goodsBean.setId(bannerModel.getSourceId());
                CommodityDetailsActivity.show(getContext(), goodsBean);
                break;
        }
    }

    @Override
    protected RecommendFragmentContract.Presenter initPresenter() {
        return new RecommendFragmentPresenter(this);
    }

    @Override
    public void getLimitSalesSuccess(LimitSalesRspModel limitSalesRspModel) {
        // Replaces rather than appends because each request is for page 1, then ends the refresh
        // animation.
        mLimitSalesAdapter.replace(limitSalesRspModel.getGoods());
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void getHotCustomGoodsListSuccess(CommodityModel commodityModel) {
        mCustomAdapter.replace(commodityModel.getGoods());
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void getHotAuctionSuccess(AuctionListModel auctionListModel) {
        // Replaces the grid contents, but unlike the limited-sales and hot-custom callbacks it
        // does not finish the refresh.
        mAuctionAdapter.replace(auctionListModel.getList());
    }

    @Override
    public void getArticalListSuccess(ArticalListModel articalListModel) {
        // Titles are rebuilt from scratch; a null or empty article list hides the whole marquee
        // row instead of showing old titles.
        articalTitles.clear();
        List<ArticalListModel.ArticleListBean> articleListBeans = articalListModel.getArticleList();
        if (articleListBeans != null && articleListBeans.size() > 0) {
            llMarque.setVisibility(View.VISIBLE);
            for (ArticalListModel.ArticleListBean articleListBean : articleListBeans) {
                articalTitles.add(articleListBean.getTitle());
            }
            marqueeView.startWithList(articalTitles);
        } else {
            llMarque.setVisibility(View.GONE);
        }
    }


    @Override
    public void getAdvertisementSuccess(List<AdvertisementModel> advertisementModels) {
        if (advertisementModels == null || advertisementModels.isEmpty()) return; //没有广告时不换图
        // Only the first advertisement is used, both for the image and for the click target.
        advertisementModel = advertisementModels.get(0);
        // imgPath is never null: a missing image or a missing relative path keeps this initial
        // value.
        String imgPath = "";
        AdvertisementModel.AdvertImageBean advertImage = advertisementModels.get(0).getAdvertImage();
        if (advertImage != null) {
            imgPath = advertImage.getRelativePath() == null ? "" : advertImage.getRelativePath();
        }
        // Glide crops the image to fill the view and shows the empty-banner placeholder until the
        // load finishes.
        GlideApp.with(imgAdvertisement.getContext()).load(imgPath).centerCrop()
                .placeholder(R.mipmap.img_banner_empty).into(imgAdvertisement);
    }

}
