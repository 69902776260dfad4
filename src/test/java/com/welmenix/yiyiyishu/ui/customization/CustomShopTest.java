/*
 * Tests the custom shop: the main screen is opened in its customization module, and its shop image
 * leads to the shop. A recommended item and the "more" list both open CustomDetailsActivity, and
 * the sort popup's third entry puts the highest-priced item first. The price box is checked
 * through a shared assertion, and a banner without a cover is handed straight to the shop.
 */
package com.welmenix.yiyiyishu.ui.customization;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welmenix.factory.model.BannerModel;

import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.ui.main.MainActivity;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 定制商城：推荐的定制商品与查看更多列出的，按价格最高排序，点一件进它的详情；价格框筛选；没有封面的轮播图 */
public class CustomShopTest extends AppTest {

    @Test
    public void moreCustomGoodsSortedByHighestPriceOpenTheirDetails() {
        // KEY_MODULAR set to CUSTMIZATION opens the main screen on its customization module, where
        // img_custom_shop is found.
        MainActivity main = launch(new Intent(app, MainActivity.class).putExtra(MainActivity.KEY_MODULAR, MainActivity.CUSTMIZATION));
        click(main, R.id.img_custom_shop);
        Activity shop = next();
        ((RecyclerView) shop.findViewById(R.id.recycler)).getChildAt(0).performClick(); //定制推荐的一件
        // After checking the details screen, the test goes back to the shop itself to tap "more".
        assertTrue(next() instanceof CustomDetailsActivity);
        click(shop, R.id.tv_show_more_custom);
        Activity more = next();
        assertTrue(more instanceof CustomSearchResultActivity);

        click(more, R.id.tv_sort);
        // The sort choices are a list inside the popup opened by tv_sort.
        RecyclerView sorts = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycler);
        sorts.getChildAt(2).performClick(); //价格从高到低
        settle(500);
        RecyclerView goods = more.findViewById(R.id.recycler);
        View first = goods.getChildAt(0);
        // The first row after sorting must be the frame good, the one the whole flow expects on
        // top.
        assertEquals("实木装裱画框", ((TextView) first.findViewById(R.id.tv_commodity_name)).getText().toString());

        first.performClick();
        assertTrue(next() instanceof CustomDetailsActivity);
    }

    @Test
    public void priceBoxFiltersOnlyWhileItHoldsANumber() {
        Activity more = launch(new Intent(app, CustomSearchResultActivity.class)
                .putExtra(CustomSearchResultActivity.KEY_CLASSIFICATION, "定制推荐")); //画框 360、姓名章 260
        // With the frame at 360 and the seal at 260, the bound "300" is expected to leave only the
        // 260 seal.
        assertPriceBoxFiltersOnlyWhileItHoldsANumber(more, "300", "青田石姓名章");
    }

    @Test
    public void bannerWithoutCoverImageLeavesTheShopWorking() {
        CustomShopActivity shop = launch(CustomShopActivity.class);
        BannerModel noCover = new BannerModel();
        noCover.setSourceId("g-9");
        // The test has no assertion: it passes as long as getBannerSuccess does not throw for a
        // banner that only has a SourceId.
        shop.getBannerSuccess(Collections.singletonList(noCover));
    }
}
