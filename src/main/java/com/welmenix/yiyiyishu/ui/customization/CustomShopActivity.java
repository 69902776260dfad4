/*
 * Shows a two-column grid of goods under a banner and a horizontal category strip, all loaded
 * through the presenter. A refresh, started automatically at the end of initData, requests the
 * banner, the categories and the goods page; load-more requests only the next goods page. Banner
 * and category replies are first stored in the shared CustomShopHeaderModel, and the banner or
 * strip is then rebuilt from it. Goods replies replace the list during a refresh and are appended
 * otherwise. Paging values live in SmartRefHelper, which is told before each request whether it is
 * a refresh or a load-more, and after each success how many goods exist in total.
 */
package com.welmenix.yiyiyishu.ui.customization;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.model.BannerModel;
import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.CustomShopHeaderModel;
import com.welmenix.factory.model.GoodsCategoryModel;
import com.welmenix.factory.presenter.custom.CustomShopContract;
import com.welmenix.factory.presenter.custom.CustomShpPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.common.GlideImageLoader;
import com.welmenix.yiyiyishu.common.SmartRefHelper;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.customization.adapter.CustomShopAdapter;
import com.welmenix.yiyiyishu.ui.shop.ShoppingCartActivity;
import com.welmenix.yiyiyishu.ui.shop.adapter.ModuleClassficationAdapter;
import com.welmenix.yiyiyishu.util.widget.EmptyView;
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
 * * 定制商城
 */

public class CustomShopActivity extends PresenterActivity<CustomShopContract.Presenter>
        implements CustomShopContract.View,OnBannerListener {
    //=============================================banner====================================
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Opens this screen with a plain intent and no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context,CustomShopActivity.class));
    }
    //banner专用
    private List<BannerModel> bannerModels;
    //recycler
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    //===================================Adapter====================
    // 分类Adapter
    private RecyclerAdapter<GoodsCategoryModel.GoodsCategorysBean> mClassificationAdapter;
    // 商品显示的适配器
    private RecyclerAdapter<CommodityModel.GoodsBean> mAdapter;
    /**
     * Placeholder shown over the goods grid when there is nothing to show.
     */
    @BindView(R.id.empty)
    EmptyView empty;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    //===============================分类==================================
    @BindView(R.id.recycler_classification)
    RecyclerView recyclerViewClassification;

    /**
     * Holds the latest banner and category replies; the success callbacks write to it, and
     * initBannerData and initCategoryRecyler read from it.
     */
    private CustomShopHeaderModel customShopHeaderModel;

    //========================================辅助方法====================================
    private SmartRefHelper smartRefHelper;

    //=======================================override=======================
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_custom_shop;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        initToolbar("定制商城");
        // The right toolbar icon is hidden by default here; once visible, its click opens the
        // custom search through onViewClick.
        imgRight.setVisibility(View.VISIBLE);
        empty.bind(recyclerView); //绑定要占位的view
        empty.setEmptyImg(R.mipmap.img_content_empty); //icon
        empty.setEmptyText(R.string.content_empty);// content
        smartRefHelper=new SmartRefHelper(smartRefreshLayout,recyclerView);

        // Registers the empty view as the placeholder, so getGoodsListSuccess can toggle it
        // through mPlaceHolderView.
        setPlaceHolderView(empty); //设置占位布局

        customShopHeaderModel=new CustomShopHeaderModel();
        //==========================smartrecycler=========================================
        smartRefHelper=new SmartRefHelper(smartRefreshLayout,recyclerView);
        // The grid does not scroll by itself, so the enclosing layout scrolls it together with the
        // banner and category header.
        recyclerView.setNestedScrollingEnabled(false);//交给父节点滑动
        // A refresh reloads the header and the goods, while load-more fetches only goods.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Runs before getData because initRecommend reads smartRefHelper.overPage, so the
                // page state set here is the one that gets requested.
                smartRefHelper.onLoadmore();
                CustomShopActivity.this.getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Likewise runs first, so the goods request made below uses the paging state reset
                // for a refresh.
                smartRefHelper.onRefresh();
                CustomShopActivity.this.initCategory();// 分类
                CustomShopActivity.this.initBanner();

                //refresh请求数据
                CustomShopActivity.this.getData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        //================定制适配器==================
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,2);
        // Two columns per row.
        recyclerView.setLayoutManager(gridLayoutManager);
       // 设置适配器
        recyclerView.setAdapter(this.mAdapter=new CustomShopAdapter());
        // 设置item点击事件
        this.mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<CommodityModel.GoodsBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, CommodityModel.GoodsBean commodityBean) {
                super.onItemClick(holder, commodityBean);
                // A tap opens the details screen for the tapped goods bean.
                CustomDetailsActivity.show(CustomShopActivity.this,commodityBean);
            }
        });

        // Fires onRefresh and so makes the first requests; it comes after mAdapter is set because
        // the goods callback writes into that adapter.
        smartRefreshLayout.autoRefresh();
    }

    /*
     * ==========================功能按钮点击监听＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
     * */
    @OnClick({R.id.img_shopping_cart,R.id.img_right,R.id.tv_show_more_custom})
    void onViewClick(View v) {
        // Dispatches on the id of one of the three bound views; any other id is ignored.
        switch (v.getId()) {
            case R.id.tv_show_more_custom:
                // The "more" link opens search results under a fixed title.
                CustomSearchResultActivity.show(this,"定制推荐");
                break;
            case R.id.img_right:
                SearchCustomActivity.show(this);
                break;
            case R.id.img_shopping_cart:
                ShoppingCartActivity.show(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected CustomShopContract.Presenter initPresenter() {
        // Presenter bound to this view; its replies come back through the *Success methods below.
        return new CustomShpPresenter(this);
    }

    /**
     * Only goods are requested here, so load-more never reloads the banner or the categories.
     */
    private void getData() {
        //商品列表
        initRecommend();
    }

    /*
     * ==========================banner＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
     * */

    private void initBanner() {
        // The request is asynchronous; the reply arrives in getBannerSuccess.
        this.mPresenter.getBanner("09");
    }

    /*
     * ==========================分类入参＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
     * */
    private void initCategory() {
        Map<String,Object> map=new HashMap<>();
        // Uses the same mallType value that initRecommend sends with the goods list.
        map.put("mallType",2);
        mPresenter.getGoodsCategory(map);
    }

    /*
     * =======================推荐网络请求
     * */
    private void initRecommend(){
        Map<String,Object> map=new HashMap<>();
        map.put("Type",3);
        map.put("mallType",2);
        // Page number and page size both come from SmartRefHelper, whose state was set by
        // onRefresh or onLoadmore just before.
        map.put("PageNo",smartRefHelper.overPage);
        map.put("Limit",smartRefHelper.perpage);
        mPresenter.getGoodsList(map);
    }

    /*
     * ==========================数据请求成功实现=================================*
     * */
    @Override
    public void getBannerSuccess(List<BannerModel> bannerModels) {
        // Stores the banners first, because initBannerData reads them back from
        // customShopHeaderModel.
        this.customShopHeaderModel.setBannerModels(bannerModels);
        initBannerData();
    }

    @Override
    public void getGoodsListSuccess(CommodityModel commodityModel) {
        //success
        if (smartRefreshLayout.isRefreshing()){
            // During a refresh the reply becomes the whole list, dropping older pages.
            mAdapter.replace(commodityModel.getGoods());
        }else {
            // On load-more the page is appended. The placeholder check below uses the total item
            // count, so an empty extra page keeps the existing grid visible.
            mAdapter.add(commodityModel.getGoods());
        }
        //占位布局标记成功：有数据时隐藏占位布局，没数据则显示组件
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);

        //结束刷新
        smartRefHelper.reqDataSucc(commodityModel.getCount());
    }

    /**
     * Stores the categories, then rebuilds the strip from the header model.
     */
    @Override
    public void getGoodsCategorySuccess(GoodsCategoryModel goodsCategorys) {
        //分类加载成功OK
        this.customShopHeaderModel.setGoodsCategoryModel(goodsCategorys);
        //recyler-开始
        initCategoryRecyler(customShopHeaderModel);
    }

    /*
     * =============================分类RecyclerView初始化========================
     * */
    private void initCategoryRecyler(CustomShopHeaderModel customShopHeaderModel) {
        // Final so the click listener below can use it to start the search screen.
        final Context context=recyclerViewClassification.getContext();
        // 设置布局管理器：线性水平布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Horizontal, so categories scroll sideways in one row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewClassification.setLayoutManager(linearLayoutManager);
        // 设置适配器
        recyclerViewClassification.setAdapter(this.mClassificationAdapter=new ModuleClassficationAdapter());

        // Tapping a category opens search results for that category.
        this.mClassificationAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<GoodsCategoryModel.GoodsCategorysBean>(){
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, GoodsCategoryModel.GoodsCategorysBean goodsCategorysBean) {
                super.onItemClick(holder, goodsCategorysBean);
                //跳转搜索结果
                CustomSearchResultActivity.show(context,goodsCategorysBean);
            }
        });
        //填充recyler
        if(customShopHeaderModel!=null&&customShopHeaderModel.getGoodsCategoryModel()!=null){
            // With no category data the strip stays empty rather than failing.
            this.mClassificationAdapter.add(customShopHeaderModel.getGoodsCategoryModel().getGoodsCategorys());
        }
    }

    /*
     *－－－－－－－－－－－－－－－－－－－－－－banner－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－
     * */
    private void initBannerData(){
        // Starts with the empty-banner image, so the banner always has at least one picture.
        List<Object> images=new ArrayList<>();
        images.add(R.mipmap.img_banner_empty);
        if(customShopHeaderModel!=null){
            bannerModels=customShopHeaderModel.getBannerModels();
            if(bannerModels!=null&&bannerModels.size()>0){
                // Real banners replace the placeholder, one image per model. A missing cover falls
                // back to the placeholder image, so image positions keep matching bannerModels
                // indexes, which OnBannerClick relies on.
                images.clear();
                for (BannerModel bannerModel : bannerModels) {
                    images.add(bannerModel.getCoverImage() == null ? R.mipmap.img_banner_empty : bannerModel.getCoverImage().getRelativePath());
                }
            }
        }
        // Loads the images with Glide, routes clicks to OnBannerClick, and starts the banner.
        banner.setImages(images)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();
    }

    /**
     * Maps a clicked image to bannerModels by position. When only the placeholder is shown,
     * bannerModels is null or empty; for example with size 0 and position 0, the check 0 >= 0
     * returns early.
     */
    @Override
    public void OnBannerClick(int position) {
        // 占位图没有对应的banner数据
        if(bannerModels==null||position<0||position>=bannerModels.size()){
            return;
        }
        BannerModel bannerModel=bannerModels.get(position);
        CommodityModel.GoodsBean goodsBean=new CommodityModel.GoodsBean();
        // The details screen gets a bean carrying only the banner's sourceId as its goods id.
        goodsBean.setId(bannerModel.getSourceId());
        CustomDetailsActivity.show(this,goodsBean);
    }
}
