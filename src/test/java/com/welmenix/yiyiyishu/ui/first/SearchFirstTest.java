/*
 * Tests SearchFirstActivity. It must show the backend's hot keywords, and the search helper types
 * a keyword, presses search and returns the intent that was started. Launching the activity a
 * second time shows the history kept by earlier searches, and the kind popup switches the hot
 * keywords and the search target to auctions.
 */
package com.welmenix.yiyiyishu.ui.first;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.ui.auction.AuctionSearchResultActivity;
import com.welmenix.yiyiyishu.ui.shop.CommodityClassificationActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home search (SearchFirstActivity): hot keywords of the backend, a searched keyword kept in the history, the
 * mall or the auctions searched as chosen.
 */
public class SearchFirstTest extends AppTest {

    @Test
    public void aSearchedKeywordOpensTheMallSearchAndIsKeptInTheHistory() {
        SearchFirstActivity search = launch(SearchFirstActivity.class);
        // The mall's hot keywords are shown before anything is searched.
        assertEquals(" | 国画 | 紫砂 | 茶杯", textsIn(search.findViewById(R.id.flowlayout_hot)));

        Intent result = search(search, "茶杯");
        // A mall search starts CommodityClassificationActivity with the keyword passed as its
        // classification.
        assertEquals(CommodityClassificationActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("茶杯", result.getStringExtra(CommodityClassificationActivity.KEY_CLASSIFICATION));

        SearchFirstActivity again = launch(SearchFirstActivity.class);
        // A fresh instance must still list the keyword, so the history outlives the activity that
        // stored it.
        assertEquals(" | 茶杯", textsIn(again.findViewById(R.id.flowlayout_history)));
    }

    @Test
    public void aKeywordPartOfAnEarlierOneIsKeptToo() {
        SearchFirstActivity search = launch(SearchFirstActivity.class);
        search(search, "青花瓷");
        // "青花" is part of "青花瓷", yet both must be kept. The newer one is listed first: " | 青花 |
        // 青花瓷".
        search(search, "青花");

        SearchFirstActivity again = launch(SearchFirstActivity.class);
        assertEquals(" | 青花 | 青花瓷", textsIn(again.findViewById(R.id.flowlayout_history)));
    }

    @Test
    public void choosingAuctionsSearchesTheAuctions() {
        SearchFirstActivity search = launch(SearchFirstActivity.class);
        click(search, R.id.tv_goods);
        // tv_goods opens a popup of search kinds, and row 1 is auctions.
        RecyclerView kinds = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycler);
        kinds.getChildAt(1).performClick(); //拍卖
        settle(500);
        assertEquals("拍卖", ((TextView) search.findViewById(R.id.tv_goods)).getText().toString());
        // Picking auctions also swaps the hot keywords for the auctions' keywords.
        assertEquals(" | 书画 | 玉器", textsIn(search.findViewById(R.id.flowlayout_hot)));

        Intent result = search(search, "紫砂");
        assertEquals(AuctionSearchResultActivity.class.getName(), result.getComponent().getClassName());
        // An auction search passes the keyword as KEY_KEYWORDS to AuctionSearchResultActivity.
        assertEquals("紫砂", result.getStringExtra(AuctionSearchResultActivity.KEY_KEYWORDS));
    }

    //输入关键字并按下键盘的搜索键，返回打开的搜索结果
    private Intent search(SearchFirstActivity search, String keyword) {
        // The helper returns null when the search starts no activity.
        EditText edit = search.findViewById(R.id.edt_search);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(300);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Joins every TextView text below the view, each prefixed with " | ", for example " | 国画 | 紫砂
     * | 茶杯".
     */
    private static String textsIn(View view) {
        if (view instanceof TextView) return " | " + ((TextView) view).getText();
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.append(textsIn(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
