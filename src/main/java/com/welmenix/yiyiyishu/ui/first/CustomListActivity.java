/*
 * Shows a paged, filterable list of goods and opens the detail screen for a tapped item. It is
 * started either with a plain title or with a category bean. initArgs picks the title, initWidget
 * wires the empty view, adapter and pull-to-refresh, and initData asks the presenter for price
 * intervals, for child categories (only when a bean was passed) and for the first page. The sort
 * popup, the drawer's price fields and chips, the category chips and the three type labels only
 * change fields or text. A new request is built only when autoRefresh fires onRefresh, which makes
 * getData read all of them. Results come back through the View callbacks, which replace the list
 * while refreshing and append to it otherwise.
 */
package com.welmenix.yiyiyishu.ui.first;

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
import com.welmenix.yiyiyishu.ui.customization.CustomDetailsActivity;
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

public class CustomListActivity extends PresenterActivity<CommodityClassificationContract.Presenter> implements CommodityClassificationContract.View {
 
    //分类
    public static final String KEY_CLASSIFICATION = "KEY_CLASSIFICATION";
    //商品分类的key
    public static final String KEY_GOODS_CATEGORYS_BEAN = "KEY_GOODS_CATEGORYS_BEAN";
 
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.edt_lowest_price)
    CustomEditText edtLowestPrice;
    @BindView(R.id.edt_highest_price)
    CustomEditText edtHighestPrice;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tv_sort)
    CustomTextView tvSort;
    @BindView(R.id.flowlayout_price)
    FlowLayout flowlayoutPrice;
    @BindView(R.id.flowlayout_classification)
    FlowLayout flowlayoutClassification;
    @BindView(R.id.tv_integral_deduction)
    CustomTextView tvIntegralDeduction;
    @BindView(R.id.tv_pure_integral)
    CustomTextView tvPureIntegral;
    @BindView(R.id.tv_pure_cash)
    CustomTextView tvPureCash;
    @BindView(R.id.linear_classification)
    LinearLayout linearClassification;
 
    /**
     * Toolbar title: the bean's name when a category bean was passed, otherwise the
     * KEY_CLASSIFICATION extra.
     */
    private String classification;
    private RecyclerAdapter<CommodityModel.GoodsBean> mSelectAdapter;
    private LayoutInflater mInflater;
    /**
     * Request SortType, 0 to 3 as listed in getData; changed only by the sort popup.
     */
    private int sortType = 0;
    /**
     * Selected child category id; while empty, getData sends no CategoryId key.
     */
    private String categoryId = "";
    /**
     * Type filter: "" for none, or "1", "2" or "3" from the three drawer labels; while empty,
     * getData sends no Type key.
     */
    private String commodityType = "";
    /**
     * Text of the currently selected price chip, kept so a second tap on the same chip can be
     * recognised and cleared.
     */
    private String priceMsg = "";
    private SmartRefHelper smartRefHelper;
    /**
     * When non-null, its id is the parentId for the child-category request and the drawer shows
     * those children; when null, that drawer section is hidden.
     */
    private GoodsCategoryModel.GoodsCategorysBean mGoodsCategorysBean;
 
 
    /**
     * Passes only a title, so initArgs falls back to KEY_CLASSIFICATION and initData hides the
     * classification filter.
     */
    public static void show(Context context, String classification) {
        Intent intent = new Intent(context, CustomListActivity.class);
        intent.putExtra(KEY_CLASSIFICATION, classification);
        context.startActivity(intent);
    }
 
    /**
     * Passes the category as a Serializable extra; initArgs uses its name as the title.
     */
    public static void show(Context context, GoodsCategoryModel.GoodsCategorysBean goodsCategorysBean) {
        Intent intent = new Intent(context, CustomListActivity.class);
        intent.putExtra(KEY_GOODS_CATEGORYS_BEAN, goodsCategorysBean);
        context.startActivity(intent);
    }
 
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_commodity_classificatin;
    }
 
    @Override
    protected boolean initArgs(Bundle bundle) {
        // The bean extra is checked first, so the string extra is read only when no bean was
        // passed.
        mGoodsCategorysBean = (GoodsCategoryModel.GoodsCategorysBean) bundle.getSerializable(KEY_GOODS_CATEGORYS_BEAN);
        if (mGoodsCategorysBean != null) {
            classification = mGoodsCategorysBean.getName();
        } else {
            classification = bundle.getString(KEY_CLASSIFICATION);
        }
        return super.initArgs(bundle);
    }
 
    @Override
    protected void initWidget() {
        super.initWidget();
        // The empty view is bound to the list and registered as the placeholder, so
        // getClassificationGoodsSuccess can switch it between the list and the empty image.
        mEmptyView.bind(recycler);
        mEmptyView.setEmptyImg(R.mipmap.img_content_empty);
        mEmptyView.setEmptyText(R.string.content_empty);
        setPlaceHolderView(mEmptyView);
 
        mInflater = LayoutInflater.from(this);
        initToolbar(classification);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is also kept in mSelectAdapter, because the result callbacks replace or
        // extend its data and initData sets its click listener.
        recycler.setAdapter(mSelectAdapter = new CommodityClassficationAdapter(this));
        smartRefHelper = new SmartRefHelper(smartRefreshLayout, recycler);
        // Each gesture is passed to smartRefHelper before getData reads smartRefHelper.overPage,
        // so the page number is read after the helper has handled the gesture. Both gestures send
        // an empty keyword.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                smartRefHelper.onLoadmore();
                getData("");
            }
 
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                smartRefHelper.onRefresh();
                getData("");
            }
        });
    }
 
    @Override
    protected void initData() {
        super.initData();
        // The loading state is shown before the first requests go out.
        showLoading();
        // The reply arrives in getPriceIntervalSuccess, which turns each interval string into a
        // chip in flowlayoutPrice.
        mPresenter.getPriceInterval("TimeInterval", "BntWeb-Mall");
        // 当选中分类时
        if (mGoodsCategorysBean != null) {
            // mallType 1 with the bean's id as parentId asks for its child categories;
            // getGoodsCategorySuccess turns them into chips.
            Map<String, Object> map = new HashMap<>();
            map.put("mallType", 1);
            map.put("parentId", mGoodsCategorysBean.getId());
            mPresenter.getGoodsCategory(map);
        } else { //没有分类时
            // With no bean the classification section is hidden, so categoryId stays "" and no
            // CategoryId is ever sent.
            linearClassification.setVisibility(View.GONE);
        }
//商品点击事件
        mSelectAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<CommodityModel.GoodsBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, CommodityModel.GoodsBean goodsBean) {
                super.onItemClick(holder, goodsBean);
                CustomDetailsActivity.show(CustomListActivity.this, goodsBean);
            }
        });
        // Loads the first page with the default filters: sortType 0, no category, no type and no
        // price bounds.
        getData("");
    }
 
    /**
     * Builds the request from the current filter state. Example: sortType 1, lowest "10", highest
     * "5", no category and type "3" give SortType 1, MallType 2, MinPrice 10.0, Type "3" and
     * KeyWord "", with no MaxPrice and no CategoryId. MinPrice is always sent, as 0 when the field
     * is blank.
     */
    private void getData(String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("PageNo", smartRefHelper.overPage); //页数
        map.put("Limit", smartRefHelper.perpage); //每页加载个数
        map.put("SortType", sortType); //排序类型 0=综合,1=价格从低到高,2=价格从高到低,3=最新上架
        map.put("MallType", 2);
        map.put("MinPrice", getMinPrice()); //最低价格
        // MaxPrice is sent only when it is positive and strictly greater than the minimum. For
        // example, min 100 and max 100 send no upper bound.
        if (getMaxPrice() > 0 && getMaxPrice() > getMinPrice()) {
            map.put("MaxPrice", getMaxPrice());  //最高价格
        }
        if (!TextUtils.isEmpty(categoryId)) {
            map.put("CategoryId", categoryId);
        }
        if (!TextUtils.isEmpty(commodityType)) {
            // 商品类型
            map.put("Type", commodityType);
        }
        map.put("KeyWord", title);
        mPresenter.getClassificationGoods(map);
    }
 
    /**
     * Parses the trimmed lowest-price field. Blank, non-positive or unparseable text all give 0.
     * For example, " 25.5 " gives 25.5, while "-3" and "." give 0.
     */
    private double getMinPrice() {
        double minPrice = 0;
        String minPriceContent = edtLowestPrice.getText().toString().trim();
        if (!TextUtils.isEmpty(minPriceContent)) {
            try {
                if (Double.valueOf(minPriceContent) > 0) {
                    minPrice = Double.valueOf(minPriceContent);
                }
            } catch (NumberFormatException e) {
                //不是数字（如"."、"-"）时当作没填
            }
        }
        return minPrice;
    }
 
    /**
     * Same parsing as getMinPrice for the highest-price field. A result of 0 means no upper bound,
     * because getData then leaves MaxPrice out.
     */
    private double getMaxPrice() {
        double maxPrice = 0;
        String maxPriceContent = edtHighestPrice.getText().toString().trim();
        if (!TextUtils.isEmpty(maxPriceContent)) {
            try {
                if (Double.valueOf(maxPriceContent) > 0) {
                    maxPrice = Double.valueOf(maxPriceContent);
                }
            } catch (NumberFormatException e) {
                //不是数字（如"."、"-"）时当作没填
            }
        }
        return maxPrice;
    }
 
    /**
     * Handles the sort and filter buttons, the drawer's confirm button and the three type labels.
     * Only the sort choice and the confirm button start a reload.
     */
    @OnClick({R.id.tv_sort, R.id.tv_filter, R.id.btn_confirm,
            R.id.tv_pure_cash, R.id.tv_pure_integral, R.id.tv_integral_deduction})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sort:
                // The current sort label is handed to the popup when it is created.
                String sortMsg = tvSort.getText().toString().trim();
                CommoditySortPop commoditySortPop = new CommoditySortPop(this, sortMsg);
                commoditySortPop.showPopupWindow(tvSort);
                commoditySortPop.setOnTtemClickListener(new CommoditySortPop.ItemClickListener() {
                    @Override
                    public void onItemClick(String item) {
                        // Each popup item sets sortType and a shorter label. An item string
                        // matching no case leaves sortType unchanged, but the list still
                        // refreshes.
                        switch (item) {
                            case "综合":
                                tvSort.setText("综合");
                                sortType = 0;
                                tvSort.setText("综合");
                                break;
                            case "价格从低到高":
                                tvSort.setText("价格最低");
                                sortType = 1;
                                break;
                            case "价格从高到低":
                                tvSort.setText("价格最高");
                                sortType = 2;
                                break;
                            case "最新上架":
                                tvSort.setText("最新上架");
                                sortType = 3;
                                tvSort.setText("最新上架");
                                break;
                        }
                        // autoRefresh goes through onRefresh and then getData, so the new sortType
                        // is sent. Because the layout is refreshing, the reply replaces the list
                        // instead of appending to it.
                        smartRefreshLayout.autoRefresh();
                        commoditySortPop.dismiss();
                    }
                });
 
                break;
            case R.id.tv_filter:
                mDrawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.btn_confirm:
                // Confirm applies every drawer filter at once through a refresh. The price fields
                // are read only now, inside getData.
                smartRefreshLayout.autoRefresh();
                mDrawerLayout.closeDrawer(Gravity.END);
                break;
 
            //以下点击事件为筛选框内的点击事件
            case R.id.tv_pure_cash:
                // The three type labels form one exclusive group. All three are reset first.
                // Tapping the active label clears commodityType; otherwise commodityType becomes
                // "1" and only this label is highlighted. Nothing reloads until confirm.
                tvIntegralDeduction.setBackground(getResources().getDrawable(R.drawable.search_label));
                tvPureIntegral.setBackground(getResources().getDrawable(R.drawable.search_label));
                tvPureCash.setBackground(getResources().getDrawable(R.drawable.search_label));
                if (commodityType.equals("1")) {
                    commodityType = "";
                } else {
                    commodityType = "1";
                    tvPureCash.setBackground(getResources().getDrawable(R.drawable.search_label_selected));
                }
                break;
            case R.id.tv_pure_integral:
                // Same toggle as the pure-cash label, with type "3".
                tvIntegralDeduction.setBackground(getResources().getDrawable(R.drawable.search_label));
                tvPureIntegral.setBackground(getResources().getDrawable(R.drawable.search_label));
                tvPureCash.setBackground(getResources().getDrawable(R.drawable.search_label));
                if (commodityType.equals("3")) {
                    commodityType = "";
                } else {
                    commodityType = "3";
                    tvPureIntegral.setBackground(getResources().getDrawable(R.drawable.search_label_selected));
                }
                break;
            case R.id.tv_integral_deduction:
                // Same toggle as the pure-cash label, with type "2".
                tvIntegralDeduction.setBackground(getResources().getDrawable(R.drawable.search_label));
                tvPureIntegral.setBackground(getResources().getDrawable(R.drawable.search_label));
                tvPureCash.setBackground(getResources().getDrawable(R.drawable.search_label));
                if (commodityType.equals("2")) {
                    commodityType = "";
                } else {
                    commodityType = "2";
                    tvIntegralDeduction.setBackground(getResources().getDrawable(R.drawable.search_label_selected));
                }
                break;
        }
    }
 
 
    @Override
    public void getRecommendGoodsListSuccess(CommodityModel commodityModel) {
        // While refreshing, the page replaces the list; during load-more it is appended. The total
        // count is then passed to the helper.
        if (smartRefreshLayout.isRefreshing()) {
            mSelectAdapter.replace(commodityModel.getGoods());
        } else {
            mSelectAdapter.add(commodityModel.getGoods());
        }
        smartRefHelper.reqDataSucc(commodityModel.getCount());
    }
 
    @Override
    public void getClassificationGoodsSuccess(CommodityModel commodityModel) {
        // A null model shows the empty view. Otherwise the page is merged into the list first, so
        // the ok-or-empty check sees the combined item count.
        if (commodityModel != null) {
            if (smartRefreshLayout.isRefreshing()) {
                mSelectAdapter.replace(commodityModel.getGoods());
            } else {
                mSelectAdapter.add(commodityModel.getGoods());
            }
            smartRefHelper.reqDataSucc(commodityModel.getCount());
            // Because this checks the merged count, a load-more that returns no goods still shows
            // the list when earlier pages had items.
            mPlaceHolderView.triggerOkOrEmpty(mSelectAdapter.getItemCount() > 0);
        } else {
            mPlaceHolderView.triggerEmpty();
        }
    }
 
    @Override
    public void getPriceIntervalSuccess(List<String> priceIntervals) {
        // Each interval string becomes one chip; a null list adds none.
        if (priceIntervals != null) {
            for (String priceInterval : priceIntervals) {
                initOneDataPrice(priceInterval);
            }
        }
    }
 
    @Override
    public void getGoodsCategorySuccess(GoodsCategoryModel goodsCategoryModel) {
        // Each child category becomes one chip in the classification flow layout.
        if (goodsCategoryModel != null) {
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
     * Tapping a chip first clears every price chip highlight. A second tap on the chip recorded in
     * priceMsg clears both fields. Otherwise the text is split on "-" and used only when it yields
     * exactly two parts: "100-500" fills 100 and 500 and highlights the chip, while "100-" yields
     * one part and changes nothing.
     */
    private void initOneDataPrice(String msg) {
        TextView tv = (TextView) mInflater.inflate(R.layout.layoutl_textview_search_label, flowlayoutPrice, false);
        tv.setText(msg);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initViewGroup(flowlayoutPrice);
                if (priceMsg.equals(msg)) {
                    priceMsg = "";
                    edtLowestPrice.setText(priceMsg);
                    edtHighestPrice.setText(priceMsg);
                } else {
                    String[] split = msg.split("-");
                    if (split.length == 2) {
                        edtLowestPrice.setText(split[0]);
                        edtHighestPrice.setText(split[1]);
                        v.setBackground(getResources().getDrawable(R.drawable.search_label_selected));
                        priceMsg = msg;
                    }
                }
            }
        });
        flowlayoutPrice.addView(tv);
    }
 
    /**
     * Tapping a chip clears every category highlight. It then either clears categoryId, when the
     * tapped category is already selected, or stores its id and highlights it. The choice takes
     * effect at the next refresh.
     */
    private void initOneDataClassification(GoodsCategoryModel.GoodsCategorysBean goodsCategory) {
        TextView tv = (TextView) mInflater.inflate(R.layout.layoutl_textview_search_label, flowlayoutClassification, false);
        tv.setText(goodsCategory.getName());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initViewGroup(flowlayoutClassification);
                if (categoryId.equals(goodsCategory.getId())) {
                    categoryId = "";
                } else {
                    categoryId = goodsCategory.getId();
                    v.setBackground(getResources().getDrawable(R.drawable.search_label_selected));
                }
            }
        });
        flowlayoutClassification.addView(tv);
    }
 
 
    /**
     * 清除所有viewGroup下子views选中状态
     */
    private void initViewGroup(ViewGroup viewGroup) {
        // Callers run this before highlighting the tapped chip, so at most one chip per group
        // shows as selected.
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = viewGroup.getChildAt(i);
            childAt.setBackground(getResources().getDrawable(R.drawable.search_label));
        }
    }
}
