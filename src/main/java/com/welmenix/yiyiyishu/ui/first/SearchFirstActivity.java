/*
 * Search entry screen with a module selector, a saved keyword history and a list of hot searches.
 * A submitted keyword is added to the history, which is kept in shared preferences as one
 * comma-joined string. The keyword then opens the result screen chosen by modular. Tapping the
 * module label asks the presenter for classifications and shows them in a bubble popup; picking
 * one updates modular and reloads the hot searches for that module. History and hot terms are
 * inflated as tags into two flow layouts, and tapping a tag opens results for its text.
 */
package com.welmenix.yiyiyishu.ui.first;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.model.SearchClassificationModel;
import com.welmenix.factory.presenter.first.SearchFirstContract;
import com.welmenix.factory.presenter.first.SearchFirstPresenter;
import com.welmenix.factory.util.SPUtil;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.auction.AuctionSearchResultActivity;
import com.welmenix.yiyiyishu.ui.customization.CustomSearchResultActivity;
import com.welmenix.yiyiyishu.ui.first.adapter.FirstSearchAdapter;
import com.welmenix.yiyiyishu.ui.shop.CommodityClassificationActivity;
import com.welmenix.yiyiyishu.util.widget.CustomEditText;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;
import com.welmenix.yiyiyishu.util.widget.FlowLayout;
import com.yuyh.library.BubblePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class SearchFirstActivity extends PresenterActivity<SearchFirstContract.Presenter> implements SearchFirstContract.View {


    @BindView(R.id.flowlayout_history)
    FlowLayout flowlayoutHistory;
    @BindView(R.id.edt_search)
    CustomEditText edtSearch;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.flowlayout_hot)
    FlowLayout flowlayoutHot;
    @BindView(R.id.tv_goods)
    CustomTextView tvGoods;

    /**
     * In-memory copy of the history terms, used for the duplicate and size checks on submit. It is
     * replaced by the stored list on load and emptied by clearHistory.
     */
    private List<String> mHistoryKeywords;

    private LayoutInflater mInflater;

    /**
     * Preferences key for the history string, stored newest first with a trailing comma, e.g.
     * "ink,tea,".
     */
    public static final String KEY_SEARCH_HISTORY_KEYWORD = "KEY_SEARCH_HISTORY_KEYWORD";
    private RecyclerAdapter<SearchClassificationModel.MallTypeBean> mAdapter;
    /**
     * showActivity and initHotSearch both branch on this value, and it changes only through the
     * popup selection.
     */
    private int modular = 3;//商城/拍卖/定制的标识,默认值为商城

    public static void show(Context context) {
        Intent intent = new Intent(context, SearchFirstActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_first_search;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mHistoryKeywords = new ArrayList<>();
        mInflater = LayoutInflater.from(this);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // Empty text submits nothing. A term gets a tag and is saved only if it is new and
                // fewer than 10 terms are held; either way the box is cleared and the result
                // screen opens.
                String keyword = textView.getText().toString();
                if (TextUtils.isEmpty(keyword)) return false;
                if (!mHistoryKeywords.contains(keyword) && mHistoryKeywords.size() < 10) {
                    initOneDataHistory(keyword);
                    save();
                }
                // Clearing happens after save because save reads the box text itself rather than
                // the keyword argument.
                edtSearch.setText("");
                //隐藏软件盘
                InputMethodManager imm =  (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(edtSearch.getWindowToken(),0);
                }
                showActivity(keyword);
                return false;
            }
        });
    }

    /**
     * Routes the keyword by modular: 3 opens commodity classification, 2 opens custom search
     * results, and any other value opens auction search results. It is called on submit and on
     * every tag tap.
     */
    private void showActivity(String keyword) {
        if (modular == 3) {
            CommodityClassificationActivity.show(this, keyword);
        } else if (modular == 2) {
            CustomSearchResultActivity.show(this,keyword);
        } else {
            AuctionSearchResultActivity.show(this,keyword);
        }


    }

    @Override
    protected void initData() {
        super.initData();
        // History loads synchronously from preferences; hot searches arrive later through
        // getHotSearchSuccess.
        initSearchHistory();
        initHotSearch();

    }

    /**
     * Requests hot searches with a fixed first argument and a second argument chosen by modular.
     * Unlike showActivity, the fallback branch here serves 2.
     */
    private void initHotSearch() {
        if (modular == 3) {
            mPresenter.getHotSearch("PopularSearches","BntWeb-Mall");
        } else if (modular == 1) {
            mPresenter.getHotSearch("PopularSearches","BntWeb-AuctionManagement");
        } else {
            mPresenter.getHotSearch("PopularSearches","BntWeb-CustomizationMall");
        }
    }

    @OnClick({R.id.img_delete, R.id.img_cancel, R.id.tv_goods})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.img_delete:
                clearHistory();
                break;
            case R.id.tv_goods:
                // Only requests the classifications; the popup itself is built in
                // getSearchClassificationSuccess.
                mPresenter.getSearchClassification();
                break;
        }
    }

    /**
     * The label is inflated against the flow layout without attaching it, so the layout's params
     * apply, and it is then added at the end. The click handler opens results for the captured
     * text.
     */
    private void initOneDataHistory(final String msg) {
        TextView tvTag = (TextView) mInflater.inflate(R.layout.layoutl_textview_search_label, flowlayoutHistory, false);

        tvTag.setText(msg);
        tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showActivity(msg);
            }
        });

        flowlayoutHistory.addView(tvTag);
    }

    /**
     * Same tag building as the history, but into the hot-search layout.
     */
    private void initOneDataHot(final String msg) {
        TextView tvTag = (TextView) mInflater.inflate(R.layout.layoutl_textview_search_label, flowlayoutHot, false);

        tvTag.setText(msg);
        tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showActivity(msg);
            }
        });

        flowlayoutHot.addView(tvTag);
    }

    /**
     * 搜索并保存
     */
    private void save() {

        // Reads the trimmed box text and the stored string. The duplicate check wraps both in
        // commas so only whole terms match. With stored "tea,", the text "tea" gives ",tea," which
        // is found, so it is skipped; the text "te" is not found and is saved as "te,tea,". A new
        // term goes to the front in storage and to the end of the in-memory list.
        if (mHistoryKeywords.size() <= 10) {
            String text = edtSearch.getText().toString().trim();
            String oldTest = (String) SPUtil.get(this, KEY_SEARCH_HISTORY_KEYWORD, "");
            assert oldTest != null;
            if (!TextUtils.isEmpty(text) && !("," + oldTest).contains("," + text + ",")) {
                SPUtil.put(this, KEY_SEARCH_HISTORY_KEYWORD, text + "," + oldTest);
                mHistoryKeywords.add(text);
            }
        }

    }

    /**
     * 界面显示我们曾缓存过的搜索记录
     */
    private void initSearchHistory() {
        // Splitting "ink,tea," gives ["ink","tea"], since String.split drops trailing empty
        // strings. Each term becomes a tag in stored order, newest first, and the resulting list
        // replaces mHistoryKeywords.
        String history = (String) SPUtil.get(this, KEY_SEARCH_HISTORY_KEYWORD, "");

        if (!TextUtils.isEmpty(history)) {
            List<String> data = new ArrayList<>();
            for (String string : history.split(",")) {
                data.add(string);
                initOneDataHistory(string);
            }
            mHistoryKeywords = data;
        }

    }

    /**
     * Removes the stored key, the list and the tags together so the three stay in step.
     */
    private void clearHistory() {
        SPUtil.remove(this, KEY_SEARCH_HISTORY_KEYWORD);
        mHistoryKeywords.clear();
        flowlayoutHistory.removeAllViews();
    }

    @Override
    protected SearchFirstContract.Presenter initPresenter() {
        return new SearchFirstPresenter(this);
    }

    @Override
    public void getHotSearchSuccess(List<String> hotSearchLists) {
        // Old tags are removed first so switching modules does not stack two lists; a null list
        // leaves the hot area empty.
        flowlayoutHot.removeAllViews();
        if (hotSearchLists != null) {
            for (String hotSearchList : hotSearchLists) {
                initOneDataHot(hotSearchList);
            }
        }
    }

    @Override
    public void getSearchClassificationSuccess(SearchClassificationModel searchClassificationModel) {
        //APP弹出提示框
        final LayoutInflater inflater = LayoutInflater.from(this);
        // Each call builds a new popup and a new adapter, replacing mAdapter, and anchors the
        // popup below the module label.
        final BubblePopupWindow bottomPopWindow = new BubblePopupWindow(this);
        View homeMallMenuV = inflater.inflate(R.layout.layout_popup_first_search, null);
        RecyclerView recyclerView = homeMallMenuV.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter = new FirstSearchAdapter());
        bottomPopWindow.setBubbleView(homeMallMenuV);
        bottomPopWindow.show(tvGoods, Gravity.BOTTOM, 0);

        mAdapter.replace(searchClassificationModel.getMallType());
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SearchClassificationModel.MallTypeBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, SearchClassificationModel.MallTypeBean mallTypeBean) {
                super.onItemClick(holder, mallTypeBean);

                String name = mallTypeBean.getName();
                tvGoods.setText(name);
                // The name is matched exactly: 商城 gives 3, 拍卖 gives 1 and 定制 gives 2. Any other
                // name changes the label text but leaves modular unchanged. The popup then closes
                // and hot searches reload for the chosen module.
                switch (name) {
                    case "商城" :
                        modular = 3;
                        break;
                    case "拍卖" :
                        modular = 1;
                        break;
                    case "定制" :
                        modular = 2;
                        break;
                }
                bottomPopWindow.dismiss();
                //再次调用数据
                initHotSearch();
            }
        });


    }
}
