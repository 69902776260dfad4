/*
 * Runs the auction keyword search screen. Submitting text from the keyboard adds a new keyword to
 * the history tags, saves it to shared preferences and clears the field. It then hides the soft
 * keyboard and opens the result screen. initData rebuilds the history tags from the saved
 * comma-separated string and asks the presenter for hot keywords, which come back through
 * getHotSearchSuccess as a second tag group. Tapping any tag opens the result screen for that
 * word. The delete button wipes the preference, the in-memory list and the history views together.
 */
package com.welmenix.yiyiyishu.ui.auction;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.presenter.shop.SearchContract;
import com.welmenix.factory.presenter.shop.SearchPresenter;
import com.welmenix.factory.util.SPUtil;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.util.widget.CustomEditText;
import com.welmenix.yiyiyishu.util.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchAuctionActivity extends PresenterActivity<SearchContract.Presenter> implements SearchContract.View {
    @BindView(R.id.edt_search)
    CustomEditText edtSearch;
    @BindView(R.id.flowlayout_history)
    FlowLayout flowlayoutHistory;
    @BindView(R.id.flowlayout_hot)
    FlowLayout flowlayoutHot;
    /**
     * In-memory keyword list used for the duplicate check and the ten-entry limit;
     * initSearchHistory replaces it with the list read from preferences.
     */
    private List<String> mHistoryKeywords;
    private LayoutInflater mInflater;
    /**
     * The preference stores keywords newest first, each followed by a comma, for example "b,a,".
     */
    public static final String KEY_SEARCH_HISTORY_KEYWORD = "KEY_SEARCH_HISTORY_KEYWORD";

    public static void show(Context context) {
        Intent intent = new Intent(context,SearchAuctionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mHistoryKeywords = new ArrayList<>();
        mInflater = LayoutInflater.from(this);
        // Fires for every editor action ID and key event, not only the search action.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                String text = textView.getText().toString();
                if (TextUtils.isEmpty(text)) return false;
                //没有相同的历史记录且不足10条时才加入历史记录
                if (!mHistoryKeywords.contains(text) && mHistoryKeywords.size() < 10) {
                    initOneDataHistory(text);
                    // save reads the keyword back from edtSearch, so it must run before the field
                    // is cleared below.
                    save();
                }
                edtSearch.setText("");
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
                }
                showActivity(text);
                // Returning false leaves the action unconsumed, so the widget's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * 开启结果搜索界面
     */
    private void showActivity(String content) {
        AuctionSearchResultActivity.show(this, content);
    }

    @Override
    protected void initData() {
        super.initData();
        // History tags are built from preferences before the hot-search request is sent.
        initSearchHistory();
        //热门搜索
        mPresenter.getHotSearch("PopularSearches", "BntWeb-AuctionManagement");
    }

    @OnClick({R.id.img_cancel, R.id.img_delete})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.img_delete:
                clearHistory();
                break;
        }
    }


    /**
     * 添加文字
     *
     * @param msg Flowlayout每一个布局的数据
     */
    private void initOneDataHistory(final String msg) {
        // Inflated with attachToRoot false so the FlowLayout's layout params apply, then attached
        // by addView; tapping the tag opens results without touching the history.
        TextView tv = (TextView) mInflater.inflate(R.layout.layoutl_textview_search_label, flowlayoutHistory, false);
        tv.setText(msg);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActivity(msg);
            }
        });
        flowlayoutHistory.addView(tv);
    }

    private void initOneDataHot(final String msg) {
        TextView tv = (TextView) mInflater.inflate(R.layout.layoutl_textview_search_label, flowlayoutHot, false);
        tv.setText(msg);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActivity(msg);
            }
        });
        flowlayoutHot.addView(tv);
    }

    /**
     * 保存搜索记录的关键字
     */
    private void save() {
        // Example: with no saved value and text "a", oldTest is "" and "a," is stored; a later "b"
        // gives "b,a,".
        if (mHistoryKeywords.size() <= 10) {
            String text = edtSearch.getText().toString().trim();
            String oldTest = (String) SPUtil.get(this, KEY_SEARCH_HISTORY_KEYWORD, "");
            assert oldTest != null;
            // Prefixing a comma makes every entry comma-wrapped, so ",b,a," contains ",a," but an
            // entry such as "aa" never matches "a".
            if (!TextUtils.isEmpty(text) && !("," + oldTest).contains("," + text + ",")) {
                SPUtil.put(this, KEY_SEARCH_HISTORY_KEYWORD, text + "," + oldTest);
                mHistoryKeywords.add(text);
            }
        }


    }

    /**
     * 初始化展示搜索记录
     */
    private void initSearchHistory() {
        String history = (String) SPUtil.get(this, KEY_SEARCH_HISTORY_KEYWORD, "");
        if (!TextUtils.isEmpty(history)) {
            List<String> list = new ArrayList<>();
            // String.split drops the trailing empty piece, so "b,a," yields exactly ["b","a"].
            String[] strings = history.split(",");
            for (String string : strings) {
                list.add(string);
                initOneDataHistory(string);
            }
            mHistoryKeywords = list;
        }
    }

    /**
     * 删除历史记录
     */
    private void clearHistory() {
        // All three stores are cleared so the list, the preference and the tags stay in step.
        SPUtil.remove(this, KEY_SEARCH_HISTORY_KEYWORD);
        mHistoryKeywords.clear();
        flowlayoutHistory.removeAllViews();
    }

    @Override
    public void getHotSearchSuccess(List<String> hotSearchLists) {
        // A null list is ignored, and tags are appended after any already present in the hot
        // layout.
        if (hotSearchLists != null) {
            for (String s : hotSearchLists) {
                initOneDataHot(s);
            }
        }
    }

    @Override
    protected SearchContract.Presenter initPresenter() {
        return new SearchPresenter(this);
    }
}
