/*
 * Shows a paged, pull-to-refresh list of mall goods for either a keyword or a category, with a
 * sort popup and a right-hand drawer of filters. The launch extras pick one of two modes. A
 * category bean sets categoryId and loads that category's sub-category labels, while a plain
 * classification string becomes the search keyword. Clicking filter labels only changes fields
 * (sortType, commodityType, categoryId, minPrice, maxPrice, priceMsg). getData reads those fields
 * and the two price boxes to build the request map whenever a refresh or load-more runs. Presenter
 * callbacks then fill the price labels, the category labels and the goods adapter, replacing items
 * on refresh and appending them on load-more.
 */
package com.welmenix.yiyiyishu.ui.customization;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.GoodsCategoryModel;
import com.welmenix.factory.presenter.shop.CommodityClassificationContract;
import com.welmenix.factory.presenter.shop.CommodityClassificationPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.common.SmartRefHelper;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.common.TextWatcherAdapter;
import com.welmenix.yiyiyishu.ui.shop.adapter.CommodityClassficationAdapter;
import com.welmenix.yiyiyishu.ui.shop.pop.CommoditySortPop;
import com.welmenix.yiyiyishu.util.widget.CustomEditText;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;
import com.welmenix.yiyiyishu.util.widget.EmptyView;
import com.welmenix.yiyiyishu.util.widget.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城 -商城分类接口
 */
public class CustomSearchResultActivity extends PresenterActivity<CommodityClassificationContract.Presenter>
        implements CommodityClassificationContract.View {
    //接收不分类、商品列表跳转过来的分类名
    public static final String KEY_CLASSIFICATION = "KEY_CLASSIFICATION";
    /**
     * Extra holding a serializable category bean; initArgs checks it first, so it takes precedence
     * over KEY_CLASSIFICATION.
     */
    public static final String KEY_GOODS_CATEGORYS_BEAN = "KEY_GOODS_CATEGORYS_BEAN";
    /**
     * Passed to getData on every load. In category mode it stays empty, so the request carries an
     * empty KeyWord.
     */
    private String classification = "";//分类
    private int sortType=0;//排序类型，0综合，1价格从低到高，2价格从高到低，3最新上架
    private String categoryId="";//一级分类
    /**
     * Holds "3", "1" or "2" as set by the three type labels and is sent as Type. An empty value
     * sends no Type key.
     */
    private String commodityType="";//商品类型
    /**
     * Used only in the sub-category request; getData writes the literal 2 for MallType instead of
     * reading this field.
     */
    private int mallType=2;
    @BindView(R.id.flowlayout_price)
    FlowLayout flowlayoutPrice;
    @BindView(R.id.flowlayout_classification)
    FlowLayout flowlayoutClassification;
    @BindView(R.id.linear_classification)
    LinearLayout linearClassification;
    @BindView(R.id.tv_pure_integral)
    CustomTextView tvPureIntegral;
    @BindView(R.id.tv_pure_cash)
    CustomTextView tvPureCash;
    @BindView(R.id.tv_integral_deduction)
    CustomTextView tvIntegralDeduction;
    @BindView(R.id.edt_lowest_price)
    CustomEditText edtLowestPrice;
    @BindView(R.id.edt_highest_price)
    CustomEditText edtHighestPrice;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;
    @BindView(R.id.tv_sort)
    CustomTextView tvSort;
    private RecyclerAdapter<CommodityModel.GoodsBean> mSelectAdapter;
    private LayoutInflater mInflater;

    /**
     * Range from the selected price label, or 0 when none is selected. getMinPrice and getMaxPrice
     * fall back to these only when the matching box is empty, non-numeric or not positive.
     */
    private double minPrice = 0;
    private double maxPrice = 0;
    /**
     * Text of the selected price label; a label's click listener compares against it to tell a
     * deselect from a new selection.
     */
    private String priceMsg="";
    private String title;

    /**
     * Null in keyword mode. Reset and category deselect restore categoryId to this bean's id, so
     * clearing a sub-category falls back to the parent category rather than to no category.
     */
    private GoodsCategoryModel.GoodsCategorysBean mGoodsCategorysBean;

    /**
     * Starts the screen in keyword mode; the string becomes both the toolbar title and the
     * KeyWord.
     */
    public static void show(Context context, String classification) {
        Intent intent = new Intent(context, CustomSearchResultActivity.class);
        intent.putExtra(KEY_CLASSIFICATION, classification);
        context.startActivity(intent);
    }

    /**
     * Starts the screen in category mode; the bean's id filters the list and its name titles the
     * toolbar.
     */
    public static void show(Context context, GoodsCategoryModel.GoodsCategorysBean goodsCategorysBean) {
        Intent intent = new Intent(context, CustomSearchResultActivity.class);
        intent.putExtra(KEY_GOODS_CATEGORYS_BEAN, goodsCategorysBean);
        context.startActivity(intent);
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_commodity_classificatin;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // When the bean is absent, classification comes from the string extra. If that extra is
        // missing too, classification is null when getData later reads it.
        mGoodsCategorysBean = (GoodsCategoryModel.GoodsCategorysBean) bundle.getSerializable(KEY_GOODS_CATEGORYS_BEAN);
        if (mGoodsCategorysBean!=null){
            categoryId=mGoodsCategorysBean.getId();
            title=mGoodsCategorysBean.getName();
        }else {
            classification=bundle.getString(KEY_CLASSIFICATION);
            title=classification;
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mInflater = LayoutInflater.from(this);
        initToolbar(title);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mSelectAdapter = new CommodityClassficationAdapter(this));

        //配置界面下拉刷新
        smartRefHelper = new SmartRefHelper(smartRefreshLayout, recycler);
        //显示下拉刷新,实现下拉或加载更多监听
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                smartRefHelper.onLoadmore();
                getData(classification);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                smartRefHelper.onRefresh();
                getData(classification);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        //状态布局绑定从, 当前总布局包含的RecyclerView或者Listview (二选一)
        mEmptyView.bind(recycler);
        //如果信息为空显示的图片及文字
        mEmptyView.setEmptyImg(R.mipmap.img_content_empty);
        mEmptyView.setEmptyText(R.string.content_empty);
        // Registers the empty view as mPlaceHolderView, which getClassificationGoodsSuccess
        // switches between content and empty states.
        setPlaceHolderView(mEmptyView);
        showLoading();
        // Price labels are requested alongside the goods list; getPriceIntervalSuccess turns each
        // returned string into a label.
        mPresenter.getPriceInterval("TimeInterval", "BntWeb-Mall");
        // Sub-category labels exist only in category mode; in keyword mode the whole
        // classification section is hidden.
        if (mGoodsCategorysBean!=null){
            //二级分类
            Map<String, Object> map = new HashMap<>();
            map.put("mallType", mallType);
            map.put("parentId", mGoodsCategorysBean.getId());
            mPresenter.getGoodsCategory(map);
        }else {
            linearClassification.setVisibility(View.GONE);
        }
        mSelectAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<CommodityModel.GoodsBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, CommodityModel.GoodsBean goodsBean) {
                super.onItemClick(holder, goodsBean);
                CustomDetailsActivity.show(CustomSearchResultActivity.this, goodsBean);
            }
        });
        //价格输入框
        edtLowestPrice.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!TextUtils.isEmpty(s.toString())){
                    maxPrice=0;
                    minPrice=0;
                    priceMsg="";
                    initViewGroup(flowlayoutPrice);
                }
            }
        });
        //获取商品列表
        getData(classification);
    }

    //获取商品列表
    private void getData(String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("PageNo", smartRefHelper.overPage);  //页码,第几页
        map.put("Limit",smartRefHelper.perpage);    // 一页显示数
        map.put("SortType",sortType);    // 排序类型，0综合，1价格从低到高，2价格从高到低，3最新上架
        map.put("MallType",2);    // 商城类型
        // MinPrice is always sent, as 0 when neither the box nor a label gives a positive value.
        map.put("MinPrice",getMinPrice());    //最低价格
        // MaxPrice is sent only when it is positive and above the minimum. With min 300 and max
        // 200, or with both at 150, the key is omitted and only the lower bound applies.
        if (getMaxPrice()>0&&getMaxPrice()>getMinPrice()){
            map.put("MaxPrice",getMaxPrice());    //最高价格
        }
        if (!TextUtils.isEmpty(categoryId)){
            map.put("CategoryId",categoryId);    //分类Id
        }
        if (!TextUtils.isEmpty(commodityType)){
            map.put("Type",commodityType);    //商品类型
        }
        // The literal 定制推荐 entry is sent without KeyWord, so it lists goods unfiltered by keyword.
        if (!title.equals("定制推荐")){
            map.put("KeyWord",title);
        }
        mPresenter.getClassificationGoods(map);
    }
    //获取最低价
    private double getMinPrice(){
        String minPriceContent = edtLowestPrice.getText().toString().trim();
        try {//框里的价格只用于本次，清空后不再沿用；不是数字（如"."）当作没填
            if (!TextUtils.isEmpty(minPriceContent) && Double.valueOf(minPriceContent)>0){
                return Double.valueOf(minPriceContent);
            }
        } catch (NumberFormatException ignored) {
        }
        return minPrice;
    }
    //获取最高价
    private double getMaxPrice(){
        String maxPriceContent = edtHighestPrice.getText().toString().trim();
        try {
            if (!TextUtils.isEmpty(maxPriceContent)&&Double.valueOf(maxPriceContent)>0){
                return Double.valueOf(maxPriceContent);
            }
        } catch (NumberFormatException ignored) {
        }
        return maxPrice;
    }

    /**
     * Filter and reset clicks only change fields and backgrounds. The list reloads only through
     * autoRefresh, from the confirm button or a sort choice, which runs onRefresh and then
     * getData.
     */
    @OnClick({R.id.tv_sort,R.id.btn_confirm, R.id.tv_pure_integral, R.id.tv_filter, R.id.tv_pure_cash,R.id.tv_integral_deduction,R.id.btn_reset})
    void onViewClick(View v){
        switch (v.getId()){
//            排序
            case R.id.tv_sort:
                String item = tvSort.getText().toString().trim();
                final CommoditySortPop commoditySortPop=new CommoditySortPop(this,item);
                commoditySortPop.showPopupWindow(tvSort);
                commoditySortPop.setOnTtemClickListener(new CommoditySortPop.ItemClickListener() {
                    @Override
                    public void onItemClick(String item) {
                        // Maps the popup text to sortType and a shorter button label. Text
                        // matching no case leaves sortType unchanged but still refreshes.
                        switch (item){
                            case "综合":
                                tvSort.setText("综合");
                                sortType=0;
                                tvSort.setText("综合");
                                break;
                            case "价格从高到低":
                                tvSort.setText("价格最高");
                                sortType=2;
                                break;
                            case "价格从低到高":
                                tvSort.setText("价格最低");
                                sortType=1;
                                break;
                            case "最新上架":
                                tvSort.setText("最新上架");
                                sortType=3;
                                tvSort.setText("最新上架");
                                break;
                        }
                        // Refreshing instead of loading more restarts from the helper's refresh
                        // page, and isRefreshing makes the result replace the list rather than
                        // append to it.
                        smartRefreshLayout.autoRefresh();
                        commoditySortPop.dismiss();
                    }
                });
                break;
            //            确定
            case R.id.btn_confirm:
                smartRefreshLayout.autoRefresh();
                mDrawerLayout.closeDrawer(Gravity.END);
                break;
//            重置
            case R.id.btn_reset:
                // Clears all filters without reloading; the list changes after the next confirm or
                // sort choice.
                reSet();
                break;
            //    筛选
            case R.id.tv_filter:
                mDrawerLayout.openDrawer(Gravity.END);
                break;
            // The three type labels act as one exclusive toggle. All backgrounds reset first, then
            // clicking the current value clears it and any other value selects it. With
            // commodityType "1", clicking this label sets "3" and highlights only it; clicking it
            // again sets "".
            case R.id.tv_pure_integral:
                tvIntegralDeduction.setBackground(getResources().getDrawable(R.drawable.search_label));
                tvPureIntegral.setBackground(getResources().getDrawable(R.drawable.search_label));
                tvPureCash.setBackground(getResources().getDrawable(R.drawable.search_label));
                if (commodityType.equals("3")){
                    commodityType="";
                }else {
                    commodityType="3";
                    tvPureIntegral.setBackground(getResources().getDrawable(R.drawable.search_label_selected));
                }
                break;
            case R.id.tv_pure_cash:
                tvIntegralDeduction.setBackground(getResources().getDrawable(R.drawable.search_label));
                tvPureIntegral.setBackground(getResources().getDrawable(R.drawable.search_label));
                tvPureCash.setBackground(getResources().getDrawable(R.drawable.search_label));
                if (commodityType.equals("1")){
                    commodityType="";
                }else {
                    commodityType="1";
                    tvPureCash.setBackground(getResources().getDrawable(R.drawable.search_label_selected));
                }
                break;
            case R.id.tv_integral_deduction:
                tvIntegralDeduction.setBackground(getResources().getDrawable(R.drawable.search_label));
                tvPureIntegral.setBackground(getResources().getDrawable(R.drawable.search_label));
                tvPureCash.setBackground(getResources().getDrawable(R.drawable.search_label));
                if (commodityType.equals("2")){
                    commodityType="";
                }else {
                    commodityType="2";
                    tvIntegralDeduction.setBackground(getResources().getDrawable(R.drawable.search_label_selected));
                }
                break;
        }
    }
    @Override
    public void getRecommendGoodsListSuccess(CommodityModel commodityModel) {
        // Replaces the list on refresh and appends on load-more, then hands the total count to the
        // helper. This callback does not update the placeholder.
        if (smartRefreshLayout.isRefreshing()) {
            mSelectAdapter.replace(commodityModel.getGoods());
        } else {
            mSelectAdapter.add(commodityModel.getGoods());
        }
        smartRefHelper.reqDataSucc(commodityModel.getCount());
    }

    //获取分类下的商品列表
    @Override
    public void getClassificationGoodsSuccess(CommodityModel commodityModel) {
        // A null model shows the empty state without touching the adapter or the helper's page
        // state.
        if (commodityModel!=null){
            if (smartRefreshLayout.isRefreshing()) {
                mSelectAdapter.replace(commodityModel.getGoods());
            } else {
                mSelectAdapter.add(commodityModel.getGoods());
            }
            smartRefHelper.reqDataSucc(commodityModel.getCount());
            // Shows the empty state when the adapter holds no items after merging this page.
            mPlaceHolderView.triggerOkOrEmpty(mSelectAdapter.getItemCount() > 0);
        }else {
            mPlaceHolderView.triggerEmpty();
        }
    }

    //                            获取价格区间
    @Override
    public void getPriceIntervalSuccess(List<String> priceIntervals) {
        // A null list leaves the price section with no labels.
        if (priceIntervals!=null){
            for (String priceInterval : priceIntervals) {
                initOneDataPrice(priceInterval);
            }
        }
    }

    //获取拥有的分类
    @Override
    public void getGoodsCategorySuccess(GoodsCategoryModel goodsCategoryModel) {
        // Each sub-category of the launching bean becomes one selectable label.
        if (goodsCategoryModel!=null){
            List<GoodsCategoryModel.GoodsCategorysBean> goodsCategorys = goodsCategoryModel.getGoodsCategorys();
            for (GoodsCategoryModel.GoodsCategorysBean goodsCategory : goodsCategorys) {
                initOneDataClassification(goodsCategory);
            }
        }
    }

    //    初始化
    @Override
    protected CommodityClassificationContract.Presenter initPresenter() {
        return new CommodityClassificationPresenter(this);
    }

    //    添加价格筛选标签
    private void initOneDataPrice(final String msg) {
        // Inflated with attachToRoot false so the FlowLayout's layout params apply, then attached
        // explicitly by addView below.
        TextView tv = (TextView) mInflater.inflate(R.layout.layoutl_textview_search_label, flowlayoutPrice, false);
        tv.setText(msg);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All highlights are cleared first, so at most one price label looks selected
                // after the click.
                initViewGroup(flowlayoutPrice);
                if (priceMsg.equals(msg)){
                    priceMsg="";
                    minPrice=0;
                    maxPrice=0;
                }else {
                    //                把价格从 "-" 分割
                    String[] split = msg.split("-");
                    if (split.length==2){
                        //赋值最高最低价
                        minPrice=Double.valueOf(split[0]);
                        maxPrice=Double.valueOf(split[1]);
                        v.setBackground(getResources().getDrawable(R.drawable.search_label_selected));
                        priceMsg=msg;
                    }
                }
            }
        });
        flowlayoutPrice.addView(tv);
    }

    //    添加分类标签
    private void initOneDataClassification(final GoodsCategoryModel.GoodsCategorysBean goodsCategory) {
        // Mirrors the price labels, but a selection stores the sub-category id in categoryId.
        TextView tv = (TextView) mInflater.inflate(R.layout.layoutl_textview_search_label, flowlayoutClassification, false);
        tv.setText(goodsCategory.getName());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initViewGroup(flowlayoutClassification);
                // Clicking the selected sub-category again reverts categoryId to the parent id, or
                // to "" in keyword mode.
                if (categoryId.equals(goodsCategory.getId())){
                    categoryId=mGoodsCategorysBean==null?"":mGoodsCategorysBean.getId();
                }else {
                    categoryId=goodsCategory.getId();
                    v.setBackground(getResources().getDrawable(R.drawable.search_label_selected));
                }
            }
        });
        flowlayoutClassification.addView(tv);
    }

    /**
     * Sets every child back to the unselected background. Selection lives in fields, so this only
     * changes looks and must be paired with the matching field reset.
     */
    private void initViewGroup(ViewGroup viewGroup){
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = viewGroup.getChildAt(i);
            childAt.setBackground(getResources().getDrawable(R.drawable.search_label));
        }
    }
    /**
     * Restores every drawer filter to its launch default. sortType is kept because it belongs to
     * the sort popup, not the drawer.
     */
    private void reSet(){
        maxPrice=0;
        minPrice=0;
        priceMsg="";
        edtLowestPrice.setText("");
        edtHighestPrice.setText("");
        initViewGroup(flowlayoutPrice);
        // Reverts to the parent category rather than "", so category mode still filters by the
        // launching category.
        categoryId=mGoodsCategorysBean==null?"":mGoodsCategorysBean.getId();
        initViewGroup(flowlayoutClassification);
        commodityType="";
        tvIntegralDeduction.setBackground(getResources().getDrawable(R.drawable.search_label));
        tvPureIntegral.setBackground(getResources().getDrawable(R.drawable.search_label));
        tvPureCash.setBackground(getResources().getDrawable(R.drawable.search_label));
    }

}
