/*
 * Tests the article screens. ArticalListActivity loads its categories, then shows one fragment per
 * tab, each holding a RecyclerView of article titles. A row opens ArticalDetailsActivity, whose
 * WebView loads text_info.html with the article id in "text". Search is reached from the title
 * bar's right image or launched directly. The paging test seeds eleven matching articles and pulls
 * up at the end of the list to load the second page.
 */
package com.welmenix.yiyiyishu.ui.first;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Articles: ArticalListActivity has a tab "全部" and one per category of the backend; an article opens in
 * ArticalDetailsActivity.
 */
public class ArticlesTest extends AppTest {

    @Test
    public void theListShowsAllArticlesAndOneOpensInTheDetails() {
        ArticalListActivity list = launch(ArticalListActivity.class);
        settle(1000); //分类之后才取文章
        assertTrue(texts(list), texts(list).contains("全部 | 艺术资讯 | 收藏知识 | 名家访谈"));
        // Fragment 0 belongs to the first tab, "全部", which must list all 8 seeded articles.
        RecyclerView all = page(list, 0).findViewById(R.id.recycler);
        assertEquals(8, all.getAdapter().getItemCount());
        // A row holds a single text, its title, so textsIn gives one " | " entry.
        assertEquals(" | 春拍市场回顾", textsIn(all.getChildAt(0)));

        all.getChildAt(0).performClick();
        Activity details = next();
        assertTrue(details instanceof ArticalDetailsActivity);
        WebView web = details.findViewById(R.id.webView);
        // The id of the tapped article, ar-1, must be the "text" parameter of the loaded page.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("text_info.html?text=ar-1"));
    }

    @Test
    public void aCategoryTabListsOnlyItsArticles() {
        ArticalListActivity list = launch(ArticalListActivity.class);
        settle(1000); //分类之后才取文章
        // Fragment 2 is the third tab, "收藏知识", and its list must hold exactly these three titles
        // in this order.
        assertEquals(" | 如何辨别青花瓷的年代 | 紫砂壶的养护 | 国画装裱小知识", textsIn(page(list, 2).findViewById(R.id.recycler)));
    }

    @Test
    public void aSearchedArticleOpensInTheDetails() {
        ArticalListActivity list = launch(ArticalListActivity.class);
        assertEquals("文章列表", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        // The right image in the title bar opens the article search screen.
        click(list, R.id.img_right);
        Activity search = next();
        EditText edit = search.findViewById(R.id.edt_search);
        edit.setText("春拍");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(500);

        RecyclerView found = search.findViewById(R.id.recycler);
        assertEquals(" | 春拍市场回顾", textsIn(found.getChildAt(0)));
        found.getChildAt(0).performClick();
        Activity details = next();
        assertTrue(details instanceof ArticalDetailsActivity);
        assertTrue(shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("text_info.html?text=ar-1"));
    }

    //11 篇搜得到的文章：先显示一页 10 篇，拉到底再加载第 2 页
    @Test
    public void theArticleSearchLoadsTheNextPageAtTheEnd() {
        // Seeds eleven articles whose titles share "拍卖札记", so one search matches them all.
        for (int i = 1; i <= 11; i++) server.addArticle("ar-s" + i, "拍卖札记" + i);
        SearchArticalActivity search = launch(SearchArticalActivity.class);
        EditText edit = search.findViewById(R.id.edt_search);
        edit.setText("拍卖札记");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recycler);
        // Polls up to 30 × 300 ms, about 9 s, until the first page arrives instead of waiting a
        // fixed time.
        for (int i = 0; i < 30 && found.getAdapter().getItemCount() == 0; i++) settle(300); //头一个网络请求可能较慢
        // Only 10 of the 11 matches come back, one page's worth.
        assertEquals(10, found.getAdapter().getItemCount());

        // Scrolling to position 9 brings the last loaded row on screen, so the next pull reaches
        // the end of the list.
        found.scrollToPosition(9);
        settle(300);
        View layout = search.findViewById(R.id.smart_refresh_layout);
        long now = SystemClock.uptimeMillis();
        // A swipe from y 400 up to y 100 on the refresh layout: down, move and up, all with the
        // same timestamp.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0));
        settle(500);
        // The pull must add page 2's single article, making 11 in total.
        assertEquals(11, found.getAdapter().getItemCount());
    }

    /**
     * The fragment list is taken in the order the tabs were added, so position 0 is "全部".
     */
    private static View page(ArticalListActivity activity, int position) {
        return activity.getSupportFragmentManager().getFragments().get(position).getView();
    }

    /**
     * Same flattening as the other tests: each TextView's text is prefixed with " | ", depth
     * first, and other leaves add nothing.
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
