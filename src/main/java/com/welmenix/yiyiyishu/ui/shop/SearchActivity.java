/*
 * Runs the mall's keyword search screen: a submitted keyword is recorded in a history and then
 * handed to CommodityClassificationActivity to show results. The history is kept in
 * SharedPreferences as one comma-separated string, newest first, and is rebuilt into a FlowLayout
 * of clickable labels when data is initialised. Popular keywords requested from the presenter come
 * back through getHotSearchSuccess and fill a second FlowLayout. mHistoryKeywords mirrors the
 * stored history in memory, and the submit handler checks it for duplicates and for the ten-entry
 * cap.
 */
package com.welmenix.yiyiyishu.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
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

/**
 * 功能：这是商场的搜索界面
 */
public class SearchActivity extends PresenterActivity<SearchContract.Presenter>
        implements SearchContract.View {

    /**
     * Starts the screen from any Context with no extras.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.edt_search)
    CustomEditText edtSearch;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.flowlayout_history)
    FlowLayout flowlayoutHistory;
    @BindView(R.id.flowlayout_hot)
    FlowLayout flowlayoutHot;
    /**
     * In-memory copy of the history; initSearchHistory replaces it wholesale, save appends to it
     * and clearHistory empties it.
     */
    private List<String> mHistoryKeywords;
    private LayoutInflater mInflater;
    /**
     * SharedPreferences key under which the whole history is stored as a single comma-joined
     * string.
     */
    public static final String KEY_SEARCH_HISTORY_KEYWORD = "KEY_SEARCH_HISTORY_KEYWORD";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mHistoryKeywords = new ArrayList<>();
        mInflater = LayoutInflater.from(this);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String msg = v.getText().toString();
                if (TextUtils.isEmpty(msg)) return false;//空的不搜（实体键盘的回车按下、抬起各来一次）
                //保存输入的搜索keyword到SharedPreferences中的一个目录增加自定义View的历史搜索中
                if (!mHistoryKeywords.contains(msg) && mHistoryKeywords.size() < 10) {
                    // A label is added only for a keyword not yet held while fewer than ten are
                    // held, so an eleventh new keyword is still searched but not recorded.
                    initOneDataHistory(msg);
                    // save() reads the keyword from edtSearch rather than from msg, so it must run
                    // before the box is cleared on the next line.
                    save();//保存
                }
                edtSearch.setText("");
                //隐藏键盘
                InputMethodManager manager = ((InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE));
                if (manager != null) {
                    manager.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
                }
                // The search opens even when the keyword was a duplicate or the cap was reached.
                showActivity(msg);
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * 显示搜索结果界面
     *
     * @param msg
     */
    private void showActivity(String msg) {
        CommodityClassificationActivity.show(this, msg);
    }

    @Override
    protected void initData() {
        super.initData();
        // initSearchHistory inflates labels with mInflater, so it depends on initWidget having run
        // first; the hot keywords requested next arrive later through getHotSearchSuccess.
        initSearchHistory();//历史搜索初始化
        //获取后台热搜关键词
        mPresenter.getHotSearch("PopularSearches", "BntWeb-Mall");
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
     * 初始化流式布局内的单条目，历史搜索的流式布局
     *
     * @param msg 历史搜索的内容
     */
    private void initOneDataHistory(String msg) {
        // Inflating with the flow layout as parent but not attaching (false) gives the label that
        // parent's layout params, and addView below does the attaching.
        final TextView tv = (TextView) mInflater.inflate(R.layout.layoutl_textview_search_label,
                flowlayoutHistory, false);
        tv.setText(msg);
        tv.setOnClickListener(new View.OnClickListener() {  // 设置 TextView 点击事件
            @Override
            public void onClick(View v) {
                // Tapping a history label runs that search again without changing the history.
                showActivity(msg);
            }
        });
        flowlayoutHistory.addView(tv);
    }

    /**
     * 初始化流式布局内的单条目：热门搜索的流式布局
     *
     * @param msg
     */
    private void initOneDataHot(String msg) {
        final TextView tv = (TextView) mInflater.inflate(R.layout.layoutl_textview_search_label,
                flowlayoutHot, false);
        tv.setText(msg);
        tv.setOnClickListener(new View.OnClickListener() {  // 设置 TextView 点击事件
            @Override
            public void onClick(View v) {
                showActivity(msg);
            }
        });
        flowlayoutHot.addView(tv);
    }

    /**
     * 将当前的keyword保存到历史key中
     */
    private void save() {
        // On the submit path the caller has already checked size < 10, so this condition holds
        // there.
        if (mHistoryKeywords.size() <= 10) {
            String keyword = edtSearch.getText().toString().trim();//获取要存储的内容
            String oldText = (String) SPUtil.get(this, KEY_SEARCH_HISTORY_KEYWORD,
                    "");//拿到旧的值
            assert oldText != null;
            // The leading comma lets the first stored entry match too. With stored "j,k," the
            // keyword "k" gives ",j,k," containing ",k,", so nothing is written; "m" is prepended,
            // giving "m,j,k,". With nothing stored, "k" becomes "k,".
            if (!TextUtils.isEmpty(keyword) && !("," + oldText).contains("," + keyword + ",")) {
                SPUtil.put(this, KEY_SEARCH_HISTORY_KEYWORD, keyword + "," + oldText);
                //内存中的集合同样需要维护
                mHistoryKeywords.add(keyword);
            }
        }
    }

    /**
     * 初始化搜索记录数据
     */
    private void initSearchHistory() {
        //取出之前存储好的搜索的字段
        String keyword = (String) SPUtil.get(this, KEY_SEARCH_HISTORY_KEYWORD, "");
        if (!TextUtils.isEmpty(keyword)) {//判断是否是空值
            List<String> histories = new ArrayList<>();
            // String.split drops trailing empty strings, so "m,j,k," yields m, j and k with no
            // blank label.
            String[] his = keyword.split(",");
            for (String history : his) {
                histories.add(history);
                initOneDataHistory(history);
            }
            //在内存的集合中也需要维护一份
            mHistoryKeywords = histories;
        }
    }

    /**
     * 清除搜索的历史记录
     */
    private void clearHistory() {
        //通过key清除值
        SPUtil.remove(this, KEY_SEARCH_HISTORY_KEYWORD);
        //内存数据
        mHistoryKeywords.clear();
        // Removing the label views keeps the screen in step with the cleared preference and the
        // emptied list.
        flowlayoutHistory.removeAllViews();
    }

    @Override
    public void getHotSearchSuccess(List<String> list) {
        // A null list leaves the hot section unchanged; otherwise each keyword is appended as a
        // clickable label without clearing earlier ones.
        if (list != null) {
            for (String hotSearch : list) {
                initOneDataHot(hotSearch);
            }
        }
    }

    @Override
    protected SearchContract.Presenter initPresenter() {
        return new SearchPresenter(this);
    }
}
