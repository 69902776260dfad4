/*
 * Shows a two-column grid of recommended goods with pull-to-refresh and load-more, and a banner
 * carousel and video player above the grid. initWidget builds the grid and the paging helper.
 * initData registers the refresh and load-more listener and starts an automatic refresh, so every
 * load, including the first, goes through getData. getData fires three presenter requests, whose
 * results come back through the View callbacks: the goods page goes to the adapter, the video to
 * seVideo, and the banner list to initBanner. The images and bannerModels lists are kept parallel,
 * so a banner click position picks its model, and the shared video player is released in onStop.
 */
package com.welmenix.yiyiyishu.ui.first;

import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import boc.com.videoplayer.NiceVideoPlayer;
import boc.com.videoplayer.NiceVideoPlayerManager;
import boc.com.videoplayer.TxVideoPlayerController;

import butterknife.BindView;

import com.welmenix.factory.Factory;
import com.welmenix.factory.model.AuctionListModel;
import com.welmenix.factory.model.BannerAndVideoModel;
import com.welmenix.factory.model.BannerModel;
import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.LimitSalesRspModel;
import com.welmenix.factory.presenter.first.StarRecommendFrgContract;
import com.welmenix.factory.presenter.first.StarRecommendFrgPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterFragment;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.common.GlideImageLoader;
import com.welmenix.yiyiyishu.common.SmartRefHelper;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.auction.AuctionCommodityDetailsActivity;
import com.welmenix.yiyiyishu.ui.first.adapter.StarRecommendFrgAdapter;
import com.welmenix.yiyiyishu.ui.shop.CommodityDetailsActivity;
import com.welmenix.yiyiyishu.util.BitmapUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;

public class StarRecommendFragment extends PresenterFragment<StarRecommendFrgContract.Presenter>
        implements StarRecommendFrgContract.View, OnBannerListener {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.video_view)
    public NiceVideoPlayer videoView;
    /**
     * Created in initWidget; getStarRecommendListSuccess either replaces its contents or appends
     * to them, depending on whether a refresh is running.
     */
    private RecyclerAdapter<CommodityModel.GoodsBean> mAdapter;
    /**
     * Holds the paging state (overPage, perpage) that getData reads, and is told the total count
     * after each successful page.
     */
    private SmartRefHelper smartRefHelper;
    /**
     * Relative cover-image paths handed to the banner, in the same order as bannerModels.
     */
    private List<Object> images = new ArrayList<>();
    /**
     * Stays empty until a response carries a main video, and keeps its last value when a later
     * response has none; it is also read from the background thread started in seVideo.
     */
    private String videoUrl = "";
    private List<BannerModel> bannerModels = new ArrayList<>();//轮播图上显示的那几项（没有封面图的不显示），与 images 一一对应

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_star_recommend;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // Turns off the grid's own nested scrolling so that scrolling is left to its parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(mAdapter = new StarRecommendFrgAdapter(getContext()));

        // Must exist before initData starts the first refresh, because getData reads its page
        // fields.
        smartRefHelper = new SmartRefHelper(smartRefreshLayout, recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();

        // Both callbacks update the helper's paging state first, so the getData that follows reads
        // the new page number.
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
        // Triggers onRefresh, so the first page, banner and video load exactly as a
        // pull-to-refresh would.
        smartRefreshLayout.autoRefresh();

    }

    /**
     * Builds the goods query with fixed Type and mallType values, and takes page number and page
     * size from the helper; the banner and video are fetched again on every refresh and on every
     * load-more.
     */
    private void getData() {

        Map<String, Object> map = new HashMap<>();
        map.put("Type", 3);
        map.put("mallType", 1);
        map.put("PageNo", smartRefHelper.overPage);
        map.put("Limit", smartRefHelper.perpage);
        mPresenter.getStarRecommendList(map);
        mPresenter.getBannerAndVideo();
        mPresenter.getBanner("07");
    }

    @Override
    public void onStop() {
        super.onStop();
        // 释放播放器
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void getStarRecommendListSuccess(CommodityModel commodityModel) {
        // A refresh rebuilds the list and a load-more appends to it; with a page size of 10, page
        // 1 replaces the list with 10 items and page 2 grows it to 20.
        if (smartRefreshLayout.isRefreshing()) {
            mAdapter.replace(commodityModel.getGoods());
        } else {
            mAdapter.add(commodityModel.getGoods());
        }
        // Passes the server's total count so the helper can work out whether more pages remain.
        smartRefHelper.reqDataSucc(commodityModel.getCount());
    }

    @Override
    public void getBannerAndVideoSuccess(BannerAndVideoModel bannerAndVideoModel) {
        seVideo(bannerAndVideoModel);

    }


    @Override
    public void getBannerSuccess(List<BannerModel> bannerModels) {
        initBanner(bannerModels);
    }

    /**
     * Keeps only models that have a cover image, and adds each one's path and model at the same
     * index; with three models where the second has no cover, images holds two paths and
     * bannerModels holds the first and third. A null list leaves the previous contents in place,
     * but the banner is still restarted.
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


        //设置图片加载器
        banner.setImages(images)
                .setImageLoader(new GlideImageLoader())
                //banner设置方法全部调用完毕时最后调用
                .setOnBannerListener(this)
                .start();
    }

    /**
     * Sets up the player with the video URL and attaches a controller whose thumbnail is filled in
     * later. The thumbnail is a 400x260 frame taken from the video on a background thread and then
     * loaded into the controller's image on the UI thread.
     */
    private void seVideo(BannerAndVideoModel bannerAndVideoModel) {
        videoView.setPlayerType(222); // IjkPlayer or MediaPlayer
        if (!TextUtils.isEmpty(bannerAndVideoModel.getMainVideo())) {
            videoUrl = "https://media.example//" + bannerAndVideoModel.getMainVideo();

        }
        //视频路径
        videoView.setUp(videoUrl, null);
        final TxVideoPlayerController controller = new TxVideoPlayerController(videoView.getContext());
        controller.setLenght(98000L);
        // Extracting a frame from the video path is done off the main thread, and the result is
        // posted back because views may only be touched on the UI thread.
        Factory.runOnAsync(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = BitmapUtils.createBitmapFromVideoPath(videoUrl, 400, 260);
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        // Loading through the application context ties this request to the
                        // application rather than to the fragment's lifecycle.
                        GlideApp.with(Application.instance)
                                .load(bitmap)
                                .into(controller.imageView());
                    }
                });
            }
        });


        // The controller is attached right away, before the background thumbnail is ready, so the
        // image appears whenever that task finishes.
        videoView.setController(controller);
    }

    /**
     * 视频 停住
     */
    public void pauseVideo() {
        // Pauses only a bound player that is not already paused, so calling this repeatedly is
        // harmless.
        if (videoView != null && !videoView.isPaused()) {
            videoView.pause();
        }
    }

    @Override
    protected StarRecommendFrgContract.Presenter initPresenter() {
        return new StarRecommendFrgPresenter(this);
    }

    @Override
    public void OnBannerClick(int position) {
        // The position is taken as an index into bannerModels, which matches images because
        // initBanner fills both lists together.
        BannerModel bannerModel = bannerModels.get(position);
        // Source type 3 opens auction details and 4 opens limited-sale details, and every other
        // type opens commodity details; each builds a bean carrying only the source id.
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
}
