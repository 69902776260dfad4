/*
 * Search screen that shows saved keyword history and hot keywords as clickable labels in two flow
 * layouts, each label opening the custom search result screen for its keyword. History is kept in
 * memory in mHistoryKeywords and in shared preferences as one comma-joined string, newest first.
 * initData loads the stored history and asks the presenter for hot keywords, which arrive later
 * through getHotSearchSuccess. Submitting from the keyboard records a new keyword, clears the
 * field and hides the keyboard before navigating. The delete icon wipes the stored string, the
 * list and the labels together so the three stay in step.
 */
package com.welmenix.yiyiyishu.ui.customization;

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
 * 搜索
 */

public class SearchCustomActivity extends PresenterActivity<SearchContract.Presenter> implements SearchContract.View {

    /*搜索关键字记录*/
    public static final String KEY_SEARCH_HISTORY_KEYWORD = "KEY_SEARCH_HISTORY_KEYWORD";

    @BindView(R.id.flowlayout_history)
    FlowLayout flowlayoutHistory;
    @BindView(R.id.edt_search)
    CustomEditText edtSearch;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.flowlayout_hot)
    FlowLayout flowlayoutHot;

    private LayoutInflater mInflater;
    /**
     * Keywords currently shown as history labels; initSearchHistory replaces this list wholesale
     * when stored history exists.
     */
    private List<String> mHistoryKeywords;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search;
    }

    public static void show(Context context) {
        Intent intent = new Intent(context, SearchCustomActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mHistoryKeywords = new ArrayList<>();
        mInflater = LayoutInflater.from(this);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView textView, int actionId, KeyEvent keyEvent) {
                String text = textView.getText().toString();
                if (TextUtils.isEmpty(text)) return false;//空的不搜（实体键盘的回车按下、抬起各来一次）
                // A keyword is recorded only if it is not already listed and fewer than ten are
                // held, so searches past ten still navigate but are not saved.
                if (!mHistoryKeywords.contains(text) && mHistoryKeywords.size() < 10) {
                    // save reads the keyword from the edit text, so it must run before the field
                    // is cleared below.
                    initOneDataHistory(text);
                    //存入本地和内存
                    save();
                }
                edtSearch.setText("");
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0); //强制隐藏键盘
                }
                showActivity(text);
                // Returning false leaves the event unconsumed, so the editor's default action
                // handling still runs.
                return false;
            }
        });

    }

    private void showActivity(String text) {
        CustomSearchResultActivity.show(this, text);
    }


    @Override
    protected void initData() {
        super.initData();
        initSearchHistory();
        // The hot keywords are not returned here; they are delivered through getHotSearchSuccess.
        mPresenter.getHotSearch("PopularSearches", "BntWeb-CustomizationMall");
    }

    /**
     * 删除和取消按钮点击事件
     *
     * @param view 控件
     */
    @OnClick({R.id.img_delete, R.id.img_cancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                //清除历史
                clearHistory();
                break;
            case R.id.img_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化单个历史数据
     *
     * @param msg 搜索数据
     */
    private void initOneDataHistory(final String msg) {
        // Inflated with attachToRoot false so the label gets the flow layout's params without
        // being attached yet; addView below attaches it.
        TextView tv = (TextView) mInflater.inflate(R.layout.layoutl_textview_search_label, flowlayoutHistory, false);
        tv.setText(msg);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //处理搜索事件
                showActivity(msg);

            }
        });
        flowlayoutHistory.addView(tv);
    }

    /**
     * 初始化单个热门数据
     *
     * @param msg 搜索数据
     */
    private void initOneDataHot(final String msg) {
        TextView tv = (TextView) mInflater.inflate(R.layout.layoutl_textview_search_label, flowlayoutHot, false);
        tv.setText(msg);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //处理搜索事件
                showActivity(msg);
            }
        });
        flowlayoutHot.addView(tv);
    }

    /**
     * 保存搜索记录
     */
    private void save() {
        // A size of ten is allowed here, though the editor path only calls this with fewer than
        // ten.
        if (mHistoryKeywords.size() <= 10) {
            String historyKeyword = edtSearch.getText().toString().trim();
            String oldTest = (String) SPUtil.get(this, KEY_SEARCH_HISTORY_KEYWORD, "");
            assert oldTest != null;
            // Wrapping the keyword in commas and prefixing the stored text with one matches whole
            // entries only: with stored "b,a,", keyword "a" is found as ",a," but "ba" is not.
            if (!TextUtils.isEmpty(historyKeyword) && !("," + oldTest).contains("," + historyKeyword + ",")) {
                // The new keyword goes in front with a trailing comma, so saving "a" then "b"
                // stores "a," then "b,a,"; the duplicate check relies on that trailing comma.
                SPUtil.put(this, KEY_SEARCH_HISTORY_KEYWORD, historyKeyword + "," + oldTest);
                mHistoryKeywords.add(historyKeyword);
            }
        }


    }

    /**
     * 初始化记录
     */
    private void initSearchHistory() {
        String historyKeywords = (String) SPUtil.get(this, KEY_SEARCH_HISTORY_KEYWORD, "");
        if (!TextUtils.isEmpty(historyKeywords)) {
            List<String> historyKeywordList = new ArrayList<>();
            // split drops the trailing empty entry, so "b,a," yields "b" and "a", and labels are
            // added newest first.
            String[] keywords = historyKeywords.split(",");
            for (String keyword : keywords) {
                historyKeywordList.add(keyword);
                initOneDataHistory(keyword);
            }
            mHistoryKeywords = historyKeywordList;
        }
    }


    private void clearHistory() {
        SPUtil.remove(this, KEY_SEARCH_HISTORY_KEYWORD);
        mHistoryKeywords.clear();
        flowlayoutHistory.removeAllViews();
    }

    @Override
    protected SearchContract.Presenter initPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void getHotSearchSuccess(List<String> hotSearchLists) {
        // A null list adds nothing; otherwise each entry becomes one hot label in list order.
        if (hotSearchLists != null) {
            for (String hotSearchList : hotSearchLists) {
                initOneDataHot(hotSearchList);
            }
        }
    }

}
