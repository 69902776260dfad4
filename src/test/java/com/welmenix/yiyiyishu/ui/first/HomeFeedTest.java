/*
 * Tests the home tab of MainActivity. Its texts must include the backend's limit sales, hot
 * auctions and an article, and its banner and advert images must open the screens they point to. A
 * banner without a cover or an empty advert list must not break it. The tabs are child fragments
 * of the fragment in R.id.frame and are reached through homeTabs. One test checks that
 * RecommendFragment leaves EventBus when the activity is destroyed, and another checks the price
 * boxes of CustomListActivity.
 */
package com.welmenix.yiyiyishu.ui.first;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;

import com.welmenix.factory.model.CommodityModel;
import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.ui.auction.AuctionCommodityDetailsActivity;
import com.welmenix.yiyiyishu.ui.main.MainActivity;
import com.welmenix.yiyiyishu.ui.shop.CommodityDetailsActivity;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab (FirstFragment + RecommendFragment) shows the backend's banners, limit sales, hot auctions and
 * home articles; a banner leads to what it advertises.
 */
public class HomeFeedTest extends AppTest {

    @Test
    public void homeShowsBannersLimitSalesAndHotAuctionsAndABannerOpensItsAuction() {
        Activity main = launch(MainActivity.class);
        String shown = texts(main);
        // The first check needs both limit sales to be shown, the second all three hot auctions.
        assertTrue(shown, shown.contains("汝窑天青茶杯 限时抢") && shown.contains("手工印泥 限时抢"));
        assertTrue(shown, shown.contains("齐派虾趣图") && shown.contains("隶书四条屏") && shown.contains("和田玉平安扣"));
        assertTrue(shown, shown.contains("春拍市场回顾"));

        //banner 04: 新品上架 (g-1), 热拍进行中 (au-1)
        ViewPager pages = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        // The pager is moved to page 1 before child 1 is clicked, so the click lands on the au-1
        // page and not on the g-1 one.
        assertEquals(2, pages.getAdapter().getCount());
        pages.setCurrentItem(1);
        settle(300);
        pages.getChildAt(1).performClick();
        settle(300);
        Activity details = next();
        assertTrue(details instanceof AuctionCommodityDetailsActivity);
        WebView web = details.findViewById(R.id.webView);
        // The loaded URL is the message, so a wrong target is printed.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("?id=au-1"));
    }

    //鉴定中心、艺术庄园、艺术金融三页各有广告（09、07、08），点开其所指：拍品、商品、抢购
    @Test
    public void theArtManorTabsShowAdvertsThatOpenWhatTheyAdvertise() {
        MainActivity main = launch(MainActivity.class);
        Set<String> opened = new HashSet<>();
        // Each ArtManorFragment's advert is tapped, and the class of the screen it opens is added
        // to a set. The set has to hold exactly the three screens, in any order.
        for (Fragment tab : main.getSupportFragmentManager().findFragmentById(R.id.frame).getChildFragmentManager().getFragments()) {
            if (!(tab instanceof ArtManorFragment)) continue;
            tab.getView().findViewById(R.id.img_advertisement).performClick();
            opened.add(next().getClass().getSimpleName());
        }
        assertEquals(new HashSet<>(Arrays.asList("AuctionCommodityDetailsActivity", "CommodityDetailsActivity",
                "LimitSalesDetailsActivity")), opened);
    }

    //明星推荐的轮播图（07）里前一项没有封面图，点显示的那张打开它自己的商品
    @Test
    public void aStarBannerAfterOneWithoutCoverOpensItsOwnGoods() {
        // The first banner has no CoverImage, so the page shown first belongs to g-2.
        server.setKeyed("Banners", "07", "[{\"SourceId\":\"g-1\",\"SourceType\":1},"
                + "{\"SourceId\":\"g-2\",\"SourceType\":1,\"CoverImage\":{\"RelativePath\":\"seed/b07a.jpg\"}}]");
        MainActivity main = launch(MainActivity.class);
        for (Fragment tab : homeTabs(main)) {
            // Each StarRecommendFragment's banner page 0 is clicked, which is the g-2 banner after
            // the coverless one.
            if (!(tab instanceof StarRecommendFragment)) continue;
            ((ViewPager) ((Banner) tab.getView().findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        }
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The started intent must carry g-2's goods bean, not that of the coverless g-1.
        assertEquals("g-2", ((CommodityModel.GoodsBean) opened.getSerializableExtra(CommodityDetailsActivity.KEY_GOODS_BEAN)).getId());
    }

    @Test
    public void homeShowsWithoutAnAdvert() {
        // The advert with key "01" is replaced with an empty list before the launch.
        server.setKeyed("Adverts", "01", "[]");
        Activity main = launch(MainActivity.class);
        assertTrue(texts(main), texts(main).contains("齐派虾趣图"));
    }

    //首页关掉后，推荐页不再留在 EventBus 里
    @Test
    public void aClosedHomeLeavesNoSubscriberBehind() {
        // A controller is used so the test can destroy the activity later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle(500);
        Fragment recommend = null;
        for (Fragment tab : homeTabs(main.get())) if (tab instanceof RecommendFragment) recommend = tab;
        assertTrue(EventBus.getDefault().isRegistered(recommend));
        main.pause().stop().destroy();
        // Destroying the activity must also unregister the RecommendFragment found above.
        assertFalse(EventBus.getDefault().isRegistered(recommend));
    }

    //价格框里只有“.”或“-”时当作没填
    @Test
    public void priceBoxesWithNoNumberFilterNothing() {
        // The list is opened for the "热门定制" classification and must contain at least one good.
        CustomListActivity list = launch(new Intent(app, CustomListActivity.class).putExtra(CustomListActivity.KEY_CLASSIFICATION, "热门定制"));
        RecyclerView goods = list.findViewById(R.id.recycler);
        int all = goods.getAdapter().getItemCount();
        assertTrue(all > 0);
        ((EditText) list.findViewById(R.id.edt_lowest_price)).setText(".");
        ((EditText) list.findViewById(R.id.edt_highest_price)).setText("-");
        // After confirming, the count must be unchanged, so the boxes holding "." and "-" filtered
        // nothing out.
        click(list, R.id.btn_confirm);
        assertEquals(all, goods.getAdapter().getItemCount());
    }

    /**
     * The home tabs are the child fragments of the fragment shown in R.id.frame.
     */
    private static List<Fragment> homeTabs(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame).getChildFragmentManager().getFragments();
    }
}
