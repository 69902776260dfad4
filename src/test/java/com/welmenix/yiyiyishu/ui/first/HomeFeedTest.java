package com.welmenix.yiyiyishu.ui.first;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.ui.auction.AuctionCommodityDetailsActivity;
import com.welmenix.yiyiyishu.ui.main.MainActivity;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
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
        assertTrue(shown, shown.contains("汝窑天青茶杯 限时抢") && shown.contains("手工印泥 限时抢"));
        assertTrue(shown, shown.contains("齐派虾趣图") && shown.contains("隶书四条屏") && shown.contains("和田玉平安扣"));
        assertTrue(shown, shown.contains("春拍市场回顾"));

        //banner 04: 新品上架 (g-1), 热拍进行中 (au-1)
        ViewPager pages = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        pages.setCurrentItem(1);
        settle(300);
        pages.getChildAt(1).performClick();
        settle(300);
        Activity details = next();
        assertTrue(details instanceof AuctionCommodityDetailsActivity);
        WebView web = details.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("&id=au-1"));
    }

    //鉴定中心、艺术庄园、艺术金融三页各有广告（09、07、08），点开其所指：拍品、商品、抢购
    @Test
    public void theArtManorTabsShowAdvertsThatOpenWhatTheyAdvertise() {
        MainActivity main = launch(MainActivity.class);
        Set<String> opened = new HashSet<>();
        for (Fragment tab : main.getSupportFragmentManager().findFragmentById(R.id.frame).getChildFragmentManager().getFragments()) {
            if (!(tab instanceof ArtManorFragment)) continue;
            tab.getView().findViewById(R.id.img_advertisement).performClick();
            opened.add(next().getClass().getSimpleName());
        }
        assertEquals(new HashSet<>(Arrays.asList("AuctionCommodityDetailsActivity", "CommodityDetailsActivity",
                "LimitSalesDetailsActivity")), opened);
    }
}
