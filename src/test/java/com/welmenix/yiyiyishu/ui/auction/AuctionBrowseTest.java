/*
 * Robolectric tests that drive the auction screens through their views, then assert on the texts
 * those screens show and on the URL that the opened details WebView loaded. Most tests reach the
 * auction tab by clicking the second entry of the main tab bar and letting it load with settle.
 * Rows are read out of RecyclerViews and flattened with textsIn, so one contains() check can cover
 * a whole list. Some tests first change the server's fixtures with setKeyed or setAuction, so the
 * screen loads the altered data.
 */
package com.welmenix.yiyiyishu.ui.auction;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.welmenix.flycotablayout_lib.CommonTabLayout;
import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.ui.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browsing the auctions: the auction tab (AuctionFragment / AuctionAllFragment) leads from a special to its
 * auctions; AuctionSpecialActivity lists the specials by status; AuctionCommodityActivity the recommended
 * auctions; SearchAuctionActivity finds auctions by keyword.
 */
public class AuctionBrowseTest extends AppTest {

    @Test
    public void theAuctionTabLeadsFromASpecialToItsAuctions() {
        // Child 1 of the tab bar is the auction tab, and settle(800) gives its specials, carousel
        // and hot auctions time to load before any view is read.
        MainActivity main = launch(MainActivity.class);
        ((CommonTabLayout) main.findViewById(R.id.commonTabLayout)).getChildAt(1).performClick();
        settle(800);
        RecyclerView specials = main.findViewById(R.id.recycler_recommend_special);
        // The carousel is looked up from the specials list's parent, so it is the one that shares
        // a container with that list.
        Banner carousel = ((View) specials.getParent()).findViewById(R.id.banner);
        ((ViewPager) carousel.getChildAt(0)).getChildAt(0).performClick();
        settle(300);
        // The first carousel page has to open a details screen whose page ends in "?id=au-1".
        assertTrue(shadowOf((WebView) next().findViewById(R.id.webView)).getLastLoadedUrl().endsWith("?id=au-1"));
        String shown = textsIn(specials);
        // Two specials must be listed and "秋季茶器专场" must not be; passing shown as the message
        // prints the whole list when this fails.
        assertTrue(shown, shown.contains("近现代书画专场") && shown.contains("明清瓷器玉器专场") && !shown.contains("秋季茶器专场"));

        // Tapping the first special must open RecommendSpecialDetailsActivity, which lists only
        // that special's auctions.
        specials.getChildAt(0).performClick();
        Activity special = next();
        assertTrue(special instanceof RecommendSpecialDetailsActivity);
        RecyclerView auctions = special.findViewById(R.id.recycler);
        shown = textsIn(auctions);
        assertTrue(shown, shown.contains("齐派虾趣图") && shown.contains("山水手卷") && !shown.contains("和田玉平安扣"));

        auctions.getChildAt(0).performClick();
        Activity details = next();
        WebView web = details.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("?id=au-1"));
    }

    @Test
    public void aCarouselEntryWithoutCoverLeavesTheShownOneItsAuction() {
        // The first entry has no CoverImage. A count of 1 means it is dropped, so the single page
        // left must open au-1 rather than the dropped entry's au-2.
        server.setKeyed("Banners", "auction", "[{\"SourceType\":3,\"ShotUrl\":\"au-2\"},"
                + "{\"SourceType\":3,\"ShotUrl\":\"au-1\",\"CoverImage\":{\"RelativePath\":\"seed/bauc.jpg\"}}]");
        View tab = auctionTab();
        ViewPager pages = (ViewPager) ((Banner) tab.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(1, pages.getAdapter().getCount());
        pages.getChildAt(0).performClick();
        settle(300);
        assertTrue(shadowOf((WebView) next().findViewById(R.id.webView)).getLastLoadedUrl().endsWith("?id=au-1"));
    }

    //查看更多只在第三个和最后一个热拍下面，刷新后多了一个热拍也一样
    @Test
    public void onlyTheThirdAndTheLastHotAuctionShowMore() {
        // rowsShowingMore returns the indices of the rows whose "more" frame is visible. With two
        // hot auctions the last row is index 1, so "1" is expected.
        server.setAuction("au-1", "IsHot", "false");
        View tab = auctionTab();
        RecyclerView hot = tab.findViewById(R.id.recycler_recommend_auction);
        assertEquals("1", rowsShowingMore(hot)); //隶书四条屏、和田玉平安扣
        // After au-1 is made hot, the refresh reloads the list with three rows. The third row is
        // also the last one, so only index 2 shows more and "2" is expected.
        server.setAuction("au-1", "IsHot", "true");
        ((SmartRefreshLayout) tab).autoRefresh();
        settle(800);
        assertEquals(3, hot.getAdapter().getItemCount());
        assertEquals("2", rowsShowingMore(hot));
    }

    @Test
    public void theSpecialsAreListedByStatus() {
        // title reads fragment 0, 1 and 2 in turn, so each status page must list exactly one
        // special.
        AuctionSpecialActivity specials = launch(AuctionSpecialActivity.class);
        assertEquals("明清瓷器玉器专场", title(specials, 0));
        assertEquals("近现代书画专场", title(specials, 1));
        assertEquals("秋季茶器专场", title(specials, 2));
    }

    @Test
    public void onlyRecommendedAuctionsAreListedAsRecommended() {
        AuctionCommodityActivity recommended = launch(AuctionCommodityActivity.class);
        RecyclerView list = recommended.findViewById(R.id.recycler);
        // Three items must be listed, and the non-recommended "隶书四条屏" must be missing from them.
        assertEquals(3, list.getAdapter().getItemCount()); //齐派虾趣图、山水手卷、无底价小品
        String shown = textsIn(list);
        assertTrue(shown, shown.contains("齐派虾趣图") && !shown.contains("隶书四条屏"));
    }

    @Test
    public void theAuctionSearchListsTheMatchingAuctions() {
        SearchAuctionActivity search = launch(SearchAuctionActivity.class);
        // textsIn puts " | " before each TextView, so the two hot keyword views give " | 书画 | 玉器".
        assertEquals(" | 书画 | 玉器", textsIn(search.findViewById(R.id.flowlayout_hot)));
        EditText edit = search.findViewById(R.id.edt_search);
        edit.setText("紫砂");
        // Calling onEditorAction with IME_ACTION_SEARCH stands for pressing the keyboard's search
        // key.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(300);

        Activity result = next();
        assertTrue(result instanceof AuctionSearchResultActivity);
        RecyclerView list = result.findViewById(R.id.recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        // The single result must show both its name and its bid count.
        assertTrue(textsIn(list), textsIn(list).contains("老紫砂壶") && textsIn(list).contains("出价6次"));
    }

    @Test
    public void anEmptyAuctionSearchOpensNothingAndKeepsNoBlankKeyword() {
        SearchAuctionActivity search = launch(SearchAuctionActivity.class);
        ((EditText) search.findViewById(R.id.edt_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(300);
        // A null next started activity means the blank search opened nothing, and the empty
        // history layout means no blank keyword was stored.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.flowlayout_history)).getChildCount());
    }

    //拍卖页“全部”的根布局（SmartRefreshLayout）
    private View auctionTab() {
        MainActivity main = launch(MainActivity.class);
        ((CommonTabLayout) main.findViewById(R.id.commonTabLayout)).getChildAt(1).performClick();
        settle(800);
        // The loop climbs from the hot list to the first SmartRefreshLayout above it, so the list
        // must sit inside one.
        View view = main.findViewById(R.id.recycler_recommend_auction);
        while (!(view instanceof SmartRefreshLayout)) view = (View) view.getParent();
        return view;
    }

    /**
     * Only the rows attached as children are checked, and their indices are appended as digits;
     * for example, rows 1 and 2 visible give "12". Every row must contain frame_show_more.
     */
    private static String rowsShowingMore(RecyclerView list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.frame_show_more).getVisibility() == View.VISIBLE) rows.append(i);
        }
        return rows.toString();
    }

    //某状态页（0未开始、1拍卖中、2已结束）里唯一一个专场的标题
    private static String title(AuctionSpecialActivity activity, int status) {
        // Fragment index status picks the page, and the assert makes sure that page lists exactly
        // one special before its first row's title is read.
        RecyclerView list = activity.getSupportFragmentManager().getFragments().get(status).getView().findViewById(R.id.recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Depth-first walk that joins every TextView's text, each one prefixed with " | ". Buttons and
     * EditTexts count because they are TextViews, and other leaves add "". For example, a group
     * holding "A" and "B" gives " | A | B".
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
