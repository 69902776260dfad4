/*
 * Shows a paged, pull-to-refresh list of goods for one category or for one title string. A side
 * drawer holds filters for price range, sub-category and payment type, and a popup sets the sort
 * order. The launch extras hold either a category bean, which also loads that category's
 * sub-category chips, or a plain title that steers the request built in getData. Tapping a filter
 * only updates fields such as categoryId, commodityType, minPrice and maxPrice, plus chip
 * backgrounds. The list is refetched only through the refresh layout's refresh or load-more, which
 * startup, the confirm button and a sort choice trigger. Presenter callbacks fill the adapter,
 * replacing items during a refresh and appending them otherwise, and build the price and category
 * chips.
 */
package com.welmenix.yiyiyishu.ui.shop;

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
 * 商品分类二级页面
 */
public class CommodityClassificationActivity extends PresenterActivity<CommodityClassificationContract.Presenter>
        implements CommodityClassificationContract.View {

    /**
     * Intent extra keys read back in initArgs; when a category bean is present, the title extra is
     * ignored.
     */
    public static final String KEY_CLASSIFICATION = "KEY_CLASSIFICATION";
    public static final String KEY_GOODS_CATEGORYS_BEAN = "KEY_GOODS_CATEGORYS_BEAN";
    public static final String KEY_MALL_TYPE = "KEY_MALL_TYPE";

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.flowlayout_classification)
    FlowLayout flowlayoutClassification;
    @BindView(R.id.flowlayout_price)
    FlowLayout flowlayoutPrice;
    @BindView(R.id.edt_highest_price)
    CustomEditText edtHighestPrice;
    @BindView(R.id.edt_lowest_price)
    CustomEditText edtLowestPrice;

    @BindView(R.id.tv_sort)
    CustomTextView tvSort;//排序
    @BindView(R.id.tv_pure_cash)
    CustomTextView tvPureCash;//纯现金
    @BindView(R.id.tv_pure_integral)
    CustomTextView tvPureIntegral;//纯积分
    @BindView(R.id.tv_integral_deduction)
    CustomTextView tvIntegralDeduction;//积分抵扣

    @BindView(R.id.linear_classification)
    LinearLayout linearClassification;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    /**
     * Set in initWidget and used by the chip builders, which run from presenter callbacks that
     * initData starts after initWidget.
     */
    private LayoutInflater mInflater;
    /**
     * Title handed to getData; it stays "" when the activity is launched with a category bean,
     * because initArgs then skips the title extra.
     */
    private String classification = "";
    private GoodsCategoryModel.GoodsCategorysBean mGoodsCategorysBean;
    private int sortType = 0;//	排序类型（0 综合、1 价格升序、2 价格降序、3 最新上架）
    /**
     * Sent as CategoryId only when non-empty; it starts as the launching category's id and is
     * replaced when a sub-category chip is selected.
     */
    private String categoryId = "";//分类id
    private String commodityType = "";//商品类型（1纯现金 2积分抵扣 3纯积分）
    private int mallType = 1;
    /**
     * Held as the generic adapter type so the replace/add calls and the item click listener work
     * on GoodsBean items.
     */
    private RecyclerAdapter<CommodityModel.GoodsBean> mSelectAdapter;
    /**
     * Values from the selected price chip, 0 when none; getMinPrice and getMaxPrice use them only
     * when the matching edit box holds no positive number.
     */
    private double minPrice = 0.00;
    private double maxPrice = 0.00;
    /**
     * Text of the selected price chip, "" when none; comparing against it lets a second tap on the
     * same chip deselect it.
     */
    private String priceMsg = "";

    /**
     * Launches with a title only, so getData takes its title switch and no sub-category chips are
     * loaded.
     */
    public static void show(Context context, String classification) {
        Intent intent = new Intent(context, CommodityClassificationActivity.class);
        intent.putExtra(KEY_CLASSIFICATION, classification);
        context.startActivity(intent);
    }

    /**
     * No mall type is put here, so initArgs reads 0 and falls back to 1.
     */
    public static void show(Context context, GoodsCategoryModel.GoodsCategorysBean goodsCategorysBean) {
        Intent intent = new Intent(context, CommodityClassificationActivity.class);
        intent.putExtra(KEY_GOODS_CATEGORYS_BEAN, goodsCategorysBean);
        context.startActivity(intent);
    }

    public static void show(Context context, GoodsCategoryModel.GoodsCategorysBean goodsCategorysBean, int mallType) {
        Intent intent = new Intent(context, CommodityClassificationActivity.class);
        intent.putExtra(KEY_GOODS_CATEGORYS_BEAN, goodsCategorysBean);
        intent.putExtra(KEY_MALL_TYPE, mallType);
        context.startActivity(intent);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_commodity_classificatin;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Null when the activity was launched with only a title, which selects the title path in
        // the rest of the class.
        mGoodsCategorysBean = (GoodsCategoryModel.GoodsCategorysBean) bundle.getSerializable(KEY_GOODS_CATEGORYS_BEAN);
        // getInt returns 0 when the extra is absent, so 0 is mapped to the default mall type 1.
        mallType = bundle.getInt(KEY_MALL_TYPE);
        if (mallType == 0) mallType = 1;
        if (mGoodsCategorysBean != null) {
            categoryId = mGoodsCategorysBean.getId();
        } else
            classification = bundle.getString(KEY_CLASSIFICATION);

        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mInflater = LayoutInflater.from(this);

        // The toolbar shows the category name when a bean was passed, otherwise the title string.
        if (mGoodsCategorysBean != null) {
            initToolbar(mGoodsCategorysBean.getName());
        } else initToolbar(classification);

        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mSelectAdapter = new CommodityClassficationAdapter(this));

        // Built here so it exists before initData's autoRefresh fires the first refresh callback,
        // which uses it.
        smartRefHelper = new SmartRefHelper(smartRefreshLayout, recycler);
        // Both callbacks update the helper before getData so the PageNo it reads reflects the new
        // page state; both pass the same title field.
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
        // The empty view is bound to the list and registered as the placeholder that
        // getClassificationGoodsSuccess switches between content and empty.
        mEmptyView.bind(recycler);
        mEmptyView.setEmptyImg(R.mipmap.img_content_empty);
        mEmptyView.setEmptyText(R.string.content_empty);
        setPlaceHolderView(mEmptyView);
        showLoading();

        // Price intervals are always requested; sub-category chips are requested only for a
        // category bean, with its id as parentId, otherwise the category row is hidden.
        mPresenter.getPriceInterval("TimeInterval", "BntWeb-Mall");
        if (mGoodsCategorysBean != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("mallType", mallType);
            map.put("parentId", mGoodsCategorysBean.getId());
            mPresenter.getGoodsCategory(map);
        } else linearClassification.setVisibility(View.GONE);

        mSelectAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<CommodityModel.GoodsBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, CommodityModel.GoodsBean goodsBean) {
                super.onItemClick(holder, goodsBean);
                CommodityDetailsActivity.show(CommodityClassificationActivity.this, goodsBean);
            }
        });

        // Typing a non-empty lowest price drops any selected price chip and its values, so the
        // typed value is not mixed with a chip range; clearing the box to "" leaves the chip state
        // alone.
        edtLowestPrice.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!TextUtils.isEmpty(s.toString())) {
                    maxPrice = 0.00;
                    minPrice = 0.00;
                    priceMsg = "";
                    initViewGroup(flowlayoutPrice);
                }
            }
        });

        // Fires onRefresh, which performs the first getData.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Builds the query map from the current sort, mall type, price, category and payment-type
     * fields and passes it to the presenter.
     */
    private void getData(String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("PageNo", smartRefHelper.overPage);
        map.put("Limit", smartRefHelper.perpage);
        map.put("SortType", sortType);
        map.put("MallType", mallType);
        // MinPrice is always sent, 0 when neither the box nor a chip gives a value.
        map.put("MinPrice", getMinPrice());
        // Example: min 500 and max 100 gives max not greater than min, so MaxPrice is left out and
        // only MinPrice 500 is sent; max 0 is also left out.
        if (getMaxPrice() > 0.00 && getMaxPrice() > getMinPrice()) {//最高价需比最低价高
            map.put("MaxPrice", getMaxPrice());
        }
        if (!TextUtils.isEmpty(categoryId)) {
            map.put("CategoryId", categoryId);
        }
        if (!TextUtils.isEmpty(commodityType))
            map.put("Type", commodityType);

        // Two fixed titles add the IsNew or IsSelection flag; any other title becomes KeyWord.
        // With a category bean the title is "", so an empty KeyWord is sent together with
        // CategoryId.
        switch (title) {
            case "新品推荐"://新品推荐
                map.put("IsNew", true);
                mPresenter.getClassificationGoods(map);
                break;
            case "一乙甄选"://一乙甄选
                map.put("IsSelection", true);
                mPresenter.getClassificationGoods(map);
                break;
            default://关键字搜索
                map.put("KeyWord", title);
                mPresenter.getClassificationGoods(map);
                break;

        }
    }

    /**
     * The typed box wins over the chip value. "abc" throws NumberFormatException and "0" fails the
     * > 0 test, and both fall back to minPrice.
     */
    private double getMinPrice() {
        String minPriceContent = edtLowestPrice.getText().toString().trim();
        try {//框里的价格只用于本次，清空后不再沿用；不是数字（如"."）当作没填
            if (!TextUtils.isEmpty(minPriceContent) && Double.valueOf(minPriceContent) > 0)
                return Double.valueOf(minPriceContent);
        } catch (NumberFormatException ignored) {
        }
        return minPrice;
    }

    /**
     * Same rule as getMinPrice, for the highest price box and the maxPrice field.
     */
    private double getMaxPrice() {
        String maxPriceContent = edtHighestPrice.getText().toString().trim();
        try {
            if (!TextUtils.isEmpty(maxPriceContent) && Double.valueOf(maxPriceContent) > 0)
                return Double.valueOf(maxPriceContent);
        } catch (NumberFormatException ignored) {
        }
        return maxPrice;
    }

    /**
     * Single click handler for the drawer and toolbar controls; only confirm and a sort choice
     * refetch the list.
     */
    @OnClick({R.id.btn_reset, R.id.tv_sort, R.id.btn_confirm, R.id.tv_filter, R.id.tv_pure_cash, R.id.tv_pure_integral, R.id.tv_integral_deduction})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_filter://筛选
                mDrawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.btn_confirm://确认
                // Applies the drawer's pending filter fields by refreshing, which resends getData
                // from the first page state.
                smartRefreshLayout.autoRefresh();
                mDrawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.btn_reset://重置
                // Reset clears the filter fields and chip backgrounds only; the list keeps its
                // current contents until confirm is tapped.
                reSet();
                break;
            case R.id.tv_sort://排序
                // The current label is handed to the popup, which receives it at construction.
                String item = tvSort.getText().toString().trim();
                CommoditySortPop commoditySortPop = new CommoditySortPop(this, item);
                commoditySortPop.showPopupWindow(tvSort);
                commoditySortPop.setOnTtemClickListener(new CommoditySortPop.ItemClickListener() {
                    @Override
                    public void onItemClick(String item) {
                        // Maps the popup item to sortType; the two price entries show shorter
                        // labels than the popup text, so the label on tvSort differs from the
                        // item.
                        switch (item) {
                            case "最新上架":
                                tvSort.setText("最新上架");
                                sortType = 3;
                                tvSort.setText("最新上架");
                                break;
                            case "综合":
                                tvSort.setText("综合");
                                sortType = 0;
                                tvSort.setText("综合");
                                break;
                            case "价格从高到低":
                                tvSort.setText("价格最高");
                                sortType = 2;
                                break;
                            case "价格从低到高":
                                tvSort.setText("价格最低");
                                sortType = 1;
                                break;
                        }
                        // Refreshes right away so the new sort takes effect without confirm, then
                        // closes the popup.
                        smartRefreshLayout.autoRefresh();
                        commoditySortPop.dismiss();
                    }
                });
                break;
            case R.id.tv_pure_cash://纯现金
                // All three payment-type labels are reset first, so at most one shows as selected.
                tvIntegralDeduction.setBackground(getResources().getDrawable(R.drawable.search_label));
                tvPureIntegral.setBackground(getResources().getDrawable(R.drawable.search_label));
                tvPureCash.setBackground(getResources().getDrawable(R.drawable.search_label));
                // Tapping the already-selected type sets commodityType to "", so no Type parameter
                // is sent; any other tap selects "1" and highlights this label.
                if (!commodityType.equals("1")) {
                    commodityType = "1";//按下勾选其余都不勾选。再按取消勾选
                    tvPureCash.setBackground(getResources().getDrawable(R.drawable.search_label_selected));
                } else {
                    commodityType = "";
                }
                break;
            case R.id.tv_pure_integral://纯积分
                tvIntegralDeduction.setBackground(getResources().getDrawable(R.drawable.search_label));
                tvPureIntegral.setBackground(getResources().getDrawable(R.drawable.search_label));
                tvPureCash.setBackground(getResources().getDrawable(R.drawable.search_label));
                // Same toggle as the cash label, with type "3".
                if (!commodityType.equals("3")) {
                    commodityType = "3";
                    tvPureIntegral.setBackground(getResources().getDrawable(R.drawable.search_label_selected));
                } else commodityType = "";
                break;
            case R.id.tv_integral_deduction://积分抵扣
                tvIntegralDeduction.setBackground(getResources().getDrawable(R.drawable.search_label));
                tvPureIntegral.setBackground(getResources().getDrawable(R.drawable.search_label));
                tvPureCash.setBackground(getResources().getDrawable(R.drawable.search_label));
                // Same toggle as the cash label, with type "2".
                if (!commodityType.equals("2")) {
                    commodityType = "2";
                    tvIntegralDeduction.setBackground(getResources().getDrawable(R.drawable.search_label_selected));
                } else commodityType = "";
                break;
        }

    }

    @Override
    public void getRecommendGoodsListSuccess(CommodityModel commodityModel) {
        // A refresh replaces the adapter contents; load-more appends, and the helper is given the
        // total count from the response.
        if (smartRefreshLayout.isRefreshing()) {
            mSelectAdapter.replace(commodityModel.getGoods());
        } else {
            mSelectAdapter.add(commodityModel.getGoods());
        }
        smartRefHelper.reqDataSucc(commodityModel.getCount());
    }

    @Override
    public void getClassificationGoodsSuccess(CommodityModel commodityModel) {
        // A null model shows the empty state; otherwise the placeholder shows content only when
        // the adapter holds at least one item after the update.
        if (commodityModel != null) {
            if (smartRefreshLayout.isRefreshing()) {
                mSelectAdapter.replace(commodityModel.getGoods());
            } else {
                mSelectAdapter.add(commodityModel.getGoods());
            }
            smartRefHelper.reqDataSucc(commodityModel.getCount());
            mPlaceHolderView.triggerOkOrEmpty(mSelectAdapter.getItemCount() > 0);
        } else mPlaceHolderView.triggerEmpty();
    }

    @Override
    public void getPriceIntervalSuccess(List<String> priceIntervals) {
        // Each interval string becomes one tappable chip in the price row; a null list adds none.
        if (priceIntervals != null) {
            for (String priceInterval : priceIntervals) {
                initOneDataPrice(priceInterval);
            }
        }
    }

    @Override
    public void getGoodsCategorySuccess(GoodsCategoryModel goodsCategoryModel) {
        if (goodsCategoryModel != null) {
            // Each sub-category returned for the launching category becomes one chip in the
            // classification row.
            List<GoodsCategoryModel.GoodsCategorysBean> goodsCategorys = goodsCategoryModel.getGoodsCategorys();
            for (GoodsCategoryModel.GoodsCategorysBean goodsCategory : goodsCategorys) {
                initOneDataClassification(goodsCategory);
            }
        }
    }

    @Override
    protected CommodityClassificationContract.Presenter initPresenter() {
        return new CommodityClassificationPresenter(this);
    }

    /**
     * 初始化价格
     */
    private void initOneDataPrice(String msg) {
        // Inflated with attachToRoot false and then added with addView, so the layout params come
        // from the flow layout.
        TextView tv = (TextView) mInflater.inflate(R.layout.layoutl_textview_search_label, flowlayoutPrice, false);
        tv.setText(msg);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All price chip backgrounds are cleared first, so only the chip chosen below ends
                // up highlighted.
                initViewGroup(flowlayoutPrice);
                // A second tap on the selected chip resets both values to 0 and also empties both
                // price edit boxes.
                if (priceMsg.equals(msg)) {
                    priceMsg = "";//反选
                    minPrice = 0.00;
                    maxPrice = 0.00;
                    edtLowestPrice.setText(priceMsg);
                    edtHighestPrice.setText(priceMsg);
                } else {
                    // Example: "100-500" splits into two parts, giving minPrice 100 and maxPrice
                    // 500. A string without exactly one '-' leaves the values and priceMsg
                    // unchanged and the chip unhighlighted.
                    String[] split = msg.split("-");
                    if (split.length == 2) {
                        minPrice = Double.valueOf(split[0]);
                        maxPrice = Double.valueOf(split[1]);
                        v.setBackground(getResources().getDrawable(R.drawable.search_label_selected));
                        priceMsg = msg;
                    }
                }
            }
        });
        flowlayoutPrice.addView(tv);
    }

    private void initOneDataClassification(final GoodsCategoryModel.GoodsCategorysBean goodsCategory) {
        TextView tv = (TextView) mInflater.inflate(R.layout.layoutl_textview_search_label, flowlayoutClassification, false);
        tv.setText(goodsCategory.getName());
        // Clears every category chip, then either deselects or selects the tapped one.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initViewGroup(flowlayoutClassification);
                // Deselecting falls back to the launching category's id, or "" for the title path,
                // so the query still narrows to the parent category.
                if (categoryId.equals(goodsCategory.getId())) {
                    categoryId = mGoodsCategorysBean == null ? "" : mGoodsCategorysBean.getId();//反选
                } else {
                    categoryId = goodsCategory.getId();
                    v.setBackground(getResources().getDrawable(R.drawable.search_label_selected));
                }
            }
        });
        flowlayoutClassification.addView(tv);
    }

    /**
     * 取消所有选择
     */
    private void initViewGroup(ViewGroup viewGroup) {
        // Gives every child the unselected background; used to clear a chip row before one chip is
        // selected or after a reset.
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = viewGroup.getChildAt(i);
            childAt.setBackground(getResources().getDrawable(R.drawable.search_label));
        }
    }

    /**
     * Puts every drawer filter back to its starting state: price values and boxes, chip
     * highlights, categoryId (back to the parent's id), and commodityType with its three labels.
     */
    private void reSet() {
        maxPrice = 0.00;
        minPrice = 0.00;
        priceMsg = "";
        edtLowestPrice.setText("");
        edtHighestPrice.setText("");
        initViewGroup(flowlayoutPrice);

        categoryId = mGoodsCategorysBean == null ? "" : mGoodsCategorysBean.getId();
        initViewGroup(flowlayoutClassification);

        commodityType = "";
        tvIntegralDeduction.setBackground(getResources().getDrawable(R.drawable.search_label));
        tvPureIntegral.setBackground(getResources().getDrawable(R.drawable.search_label));
        tvPureCash.setBackground(getResources().getDrawable(R.drawable.search_label));
    }

}
