/*
 * Builds the mall home page: a banner carousel, a horizontal category strip and two two-column
 * goods grids, plus a badge showing the shopping-cart count. getData runs on first load and on
 * every pull-to-refresh; it recreates each list's adapter and asks the presenter for the banner,
 * the categories, two goods lists that differ only in Type, and the cart count when the user is
 * logged in. The presenter answers through the View callbacks, which replace adapter contents and
 * end the refresh. The cart badge is also updated from a sticky EventBus message, and banner
 * images are kept index-aligned with their models so a tapped position maps back to its source.
 */
package com.welmenix.yiyiyishu.ui.shop;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.base.MessageEvent;
import com.welmenix.factory.model.BannerModel;
import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.GoodsCategoryModel;
import com.welmenix.factory.model.ShoppingCartCountsModel;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.factory.presenter.shop.ShopFragmentContract;
import com.welmenix.factory.presenter.shop.ShopFragmentPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterFragment;
import com.welmenix.yiyiyishu.common.GlideImageLoader;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.account.LaunchActivity;
import com.welmenix.yiyiyishu.ui.shop.adapter.ModuleClassficationAdapter;
import com.welmenix.yiyiyishu.ui.shop.adapter.ShopFrgRecommendAdapter;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
 * 功能：这是商场的主页
 */
public class ShopFragment extends PresenterFragment<ShopFragmentContract.Presenter>
        implements OnBannerListener, ShopFragmentContract.View {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Banner image sources (relative cover paths), filled only alongside bannerModels so the two
     * lists stay the same length.
     */
    private List<Object> images = new ArrayList<>();
    private List<BannerModel> bannerModels = new ArrayList<>();//轮播图显示的，与 images 一一对应
    @BindView(R.id.recycler_classification)
    RecyclerView recyclerViewClassification;
    private RecyclerAdapter<GoodsCategoryModel.GoodsCategorysBean> mClassificationAdapter;
    @BindView(R.id.recycler_select)
    RecyclerView recyclerViewSelect;
    @BindView(R.id.recycler_recommend)
    RecyclerView recyclerViewRecommend;
    private RecyclerAdapter<CommodityModel.GoodsBean> mRecommendAdapter;// 新品
    private RecyclerAdapter<CommodityModel.GoodsBean> mSelectAdapter;// 精选

    @BindView(R.id.frame_shopping_cart_spot)
    FrameLayout frameShoppingCartSpot;
    @BindView(R.id.tv_shopping_cart_count)
    CustomTextView tvShoppingCartCount;//购物车数量

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Registered here and unregistered in onDestroy; as a sticky subscriber it gets the last
        // posted cart-count event right after registering.
        EventBus.getDefault().register(this);//订阅
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected ShopFragmentContract.Presenter initPresenter() {
        return new ShopFragmentPresenter(this);
    }

    /**
     * Sticky delivery supplies a count posted before this fragment existed, and MAIN thread mode
     * lets the handler touch the badge views; messages other than "SHOPPING_CART_LIST_COUNT" are
     * ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void doEvent(MessageEvent messageEvent) {
        //接收购物车数量
        if (messageEvent.getMessage().equals("SHOPPING_CART_LIST_COUNT")) {
            initShoppingCartCount(messageEvent.getShoppingCartCount());
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Load-more is turned off because every list requests only page 1.
        showLoading();
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        // The same routine serves first load and pull-to-refresh.
        getData();
    }

    private void getData() {
        // Each call builds new adapters and re-requests every section, so a refresh replaces the
        // lists rather than appending to them.
        initRecyclerViewClassification(); //模块分类
        initRecyclerViewRecommend();
        initRecyclerViewSelect();
        //只有在登录情况下才请求购物车数量
        if (UserInfoManager.getInstance().isLogin()) {
            mPresenter.getShoppingCartGoodsCount();
        }
    }

    /**
     * 模块分类
     */
    private void initRecyclerViewClassification() {
        //获取轮播图后台数据
        mPresenter.getBanner("06");
        //获取商品分类
        Map<String,Object> map=new HashMap<>();
        map.put("mallType",1);
        // Banner and category replies come back later through getBannerSuccess and
        // getGoodsCategorySuccess.
        mPresenter.getGoodsCategory(map);
        recyclerViewClassification.setNestedScrollingEnabled(false);
        //线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置布局管理器
        recyclerViewClassification.setLayoutManager(linearLayoutManager);
        //设置适配器
        recyclerViewClassification.setAdapter(mClassificationAdapter = new ModuleClassficationAdapter());
        //设置监听
        mClassificationAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<GoodsCategoryModel.GoodsCategorysBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, GoodsCategoryModel.GoodsCategorysBean bean) {
                super.onItemClick(holder, bean);
                // Opens the listing screen with the tapped category bean.
                CommodityClassificationActivity.show(getContext(), bean);
            }
        });
    }

    /**
     * 新品推荐
     */
    private void initRecyclerViewRecommend() {
        //设置网格布局管理器
        recyclerViewRecommend.setNestedScrollingEnabled(false);
        // Two columns with a limit of 4 fill at most two rows.
        recyclerViewRecommend.setLayoutManager(new GridLayoutManager(getContext(), 2));
        //设置适配器
        recyclerViewRecommend.setAdapter(mRecommendAdapter = new ShopFrgRecommendAdapter(getContext()));
        //获取新品推荐数据
        Map<String, Object> map = new HashMap<>();
        map.put("Type", 1);//1、新品推荐，2、一乙甄选
        map.put("mallType", 1);//商场类型
        map.put("PageNo", 1);//当前页码
        map.put("Limit", 4);//每页加载条数
        // The selection grid below sends the same request shape and differs only in Type.
        mPresenter.getGoodsList(map);

    }

    /**
     * 初始化精选
     */
    private void initRecyclerViewSelect() {
        recyclerViewSelect.setNestedScrollingEnabled(false);
        recyclerViewSelect.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Same adapter class as the new-arrivals grid, so both grids render items identically.
        recyclerViewSelect.setAdapter(mSelectAdapter = new ShopFrgRecommendAdapter(getContext()));
        //获取精选数据
        Map<String, Object> map = new HashMap<>();
        map.put("Type", 2);//1、新品推荐，2、一乙甄选
        map.put("mallType", 1);//商场类型
        map.put("PageNo", 1);//当前页码
        map.put("Limit", 4);//每页加载条数
        mPresenter.getGoodsList(map);
    }

    @OnClick({R.id.img_shopping_cart, R.id.img_search, R.id.img_art,
            R.id.tv_show_more_recommend, R.id.tv_show_more_selected})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_shopping_cart:
                ShoppingCartActivity.show(getContext());
                break;
            case R.id.img_search:
                SearchActivity.show(getContext());
                break;
            case R.id.img_art:
                LaunchActivity.show(getContext());
                // Finishing the host activity after launching the next screen means Back does not
                // return to the shop.
                getActivity().finish();
                break;
            // Both "more" links pass the section title as a plain string, the same overload
            // SearchActivity uses for a search keyword.
            case R.id.tv_show_more_recommend:
                //显示数据结果
                CommodityClassificationActivity.show(getContext(), "新品推荐");
                break;
            case R.id.tv_show_more_selected:
                //显示数据结果
                CommodityClassificationActivity.show(getContext(), "一乙甄选");
                break;
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // position indexes bannerModels, which only works because getBannerSuccess adds to images
        // and bannerModels together.
        BannerModel bannerModel = bannerModels.get(position);
        CommodityModel.GoodsBean goodsBean = new CommodityModel.GoodsBean();
        goodsBean.setId(bannerModel.getSourceId());
        // Banners with no sourceId do nothing on tap; the detail screen receives a bean with only
        // its id set.
        if (bannerModel.getSourceId() != null) {
            CommodityDetailsActivity.show(banner.getContext(), goodsBean);
        }
    }

    /**
     * 获取推荐新品的结果
     * @param commodityModel
     */
    @Override
    public void getRecommendGoodsListSuccess(CommodityModel commodityModel) {
        //获取到结果，进行对应的数据更新
        mRecommendAdapter.replace(commodityModel.getGoods());
        //结束刷新
        smartRefreshLayout.finishRefresh();
    }

    /**
     *获取数据结果
     * @param commodityModel
     */
    @Override
    public void getSelectedGoodsListSuccess(CommodityModel commodityModel) {
        //获取到结果，进行对应的数据更新
        mSelectAdapter.replace(commodityModel.getGoods());
        //结束刷新
        smartRefreshLayout.finishRefresh();
    }

    /**
     * 获取轮播图
     */
    @Override
    public void getBannerSuccess(List<BannerModel> bannerModels) {
        // A null or empty reply keeps the previous images and restarts the banner with them.
        // Entries without a cover are skipped from both lists: models [A without cover, B] give
        // images [B's path] and bannerModels [B], so tapping position 0 opens B.
        if (bannerModels != null && bannerModels.size() > 0) {
            images.clear();
            this.bannerModels.clear();
            for (BannerModel bannerModel : bannerModels) {
                if (bannerModel.getCoverImage() != null) {
                    images.add(bannerModel.getCoverImage().getRelativePath());
                    this.bannerModels.add(bannerModel);
                }
            }
        }
        // Loader and listener are set before start() so the first image loads and taps reach
        // OnBannerClick.
        banner.setImages(images)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();
    }
    /**
     * 获取商品分类的结果
     */
    @Override
    public void getGoodsCategorySuccess(GoodsCategoryModel goodsCategoryModel) {
        //刷新列表数据
        mClassificationAdapter.replace(goodsCategoryModel.getGoodsCategorys());
        // Each of the three list callbacks ends the refresh, so the indicator stops when the first
        // of them arrives.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void getShoppingCartGoodsCountSuccess(ShoppingCartCountsModel shoppingCartCountsModel) {
        // Uses the same badge routine as the sticky event, so whichever of the two arrives last
        // decides the count shown.
        initShoppingCartCount(shoppingCartCountsModel.getCartsCount());
    }

    /**
     * 初始化购物车数量
     * @param cartCount 购物车数量
     */
    private void initShoppingCartCount(int cartCount) {
        // A count of 3 shows the badge with "3"; zero or a negative count hides it.
        if (cartCount > 0) {
            frameShoppingCartSpot.setVisibility(View.VISIBLE);
            tvShoppingCartCount.setText(String.valueOf(cartCount));
        } else {
            frameShoppingCartSpot.setVisibility(View.GONE);
        }
    }
}
