/*
 * Tests the shop browsing screens under Robolectric with goods data from the app's network layer.
 * The shop tab on MainActivity lists goods and opens the classification screen for a category, and
 * the search screen opens the same classification screen for a keyword. On that screen the
 * integral, reset and price-range filters change which goods appear. The last test feeds banners
 * straight into ShopFragment, then destroys the main screen to check the fragment has left the
 * EventBus.
 */
package com.welmenix.yiyiyishu.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.welmenix.factory.model.BannerModel;
import com.welmenix.factory.model.CommodityModel;
import com.welmenix.flycotablayout_lib.CommonTabLayout;
import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 商城浏览：商城页的分类进入商品分类页，搜索页的关键字进入搜索结果；价格框筛选；商城页的轮播图
 */
public class ShopBrowseTest extends AppTest {

    @Test
    public void categoryOnShopTabListsGoodsOfThatCategory() {
        MainActivity main = launch(MainActivity.class);
        ((CommonTabLayout) main.findViewById(R.id.commonTabLayout)).getChildAt(3).performClick();
        settle(800);
        String lists = texts(main);
        assertTrue(lists, lists.contains("青花缠枝莲纹瓶") && lists.contains("紫砂石瓢壶") && !lists.contains("汝窑天青茶杯")); //一乙甄选、新品推荐
        RecyclerView categories = main.findViewById(R.id.recycler_classification);
        // Category 0 is calligraphy and painting, so porcelain must disappear from the list.
        categories.getChildAt(0).performClick(); //书画
        settle(300);

        Activity list = next();
        assertTrue(list instanceof CommodityClassificationActivity);
        String shown = texts(list);
        assertTrue(shown, shown.contains("山水国画《春江》") && shown.contains("行书条幅《静心》"));
        assertFalse(shown, shown.contains("青花缠枝莲纹瓶") || shown.contains("汝窑天青茶杯"));

        // The pure-integral filter takes effect only on confirm, and then only the integral
        // exchange goods remain.
        click(list, R.id.tv_pure_integral); //纯积分
        click(list, R.id.btn_confirm);
        shown = texts(list);
        assertTrue(shown, shown.contains("积分兑换：宣纸一刀") && !shown.contains("山水国画《春江》"));

        //重置后仍是书画；价格区间再点一次即取消
        click(list, R.id.btn_reset);
        click(list, R.id.btn_confirm);
        assertTrue(texts(list), texts(list).contains("山水国画《春江》") && !texts(list).contains("青花缠枝莲纹瓶"));
        ViewGroup prices = list.findViewById(R.id.flowlayout_price);
        // 春江 costs 1280, outside 200-1000, so it drops out; a second tap on the same range clears
        // it and brings 春江 back.
        prices.getChildAt(1).performClick(); //200-1000
        click(list, R.id.btn_confirm);
        assertFalse(texts(list), texts(list).contains("山水国画《春江》"));
        prices.getChildAt(1).performClick();
        click(list, R.id.btn_confirm);
        assertTrue(texts(list), texts(list).contains("山水国画《春江》"));
    }

    @Test
    public void searchKeywordListsMatchingGoods() {
        SearchActivity search = launch(SearchActivity.class);
        EditText edit = search.findViewById(R.id.edt_search);
        edit.setText("茶杯");
        // Simulates the keyboard's search key instead of a button tap.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(300);

        Activity list = next();
        assertTrue(list instanceof CommodityClassificationActivity);
        String shown = texts(list);
        assertTrue(shown, shown.contains("汝窑天青茶杯"));
        assertFalse(shown, shown.contains("山水国画《春江》") || shown.contains("紫砂石瓢壶"));
    }

    @Test
    public void priceBoxFiltersOnlyWhileItHoldsANumber() {
        Activity list = launch(new Intent(app, CommodityClassificationActivity.class)
                .putExtra(CommodityClassificationActivity.KEY_CLASSIFICATION, "新品推荐")); //春江 1280、静心 680、石瓢壶 960
        assertPriceBoxFiltersOnlyWhileItHoldsANumber(list, "1000", "行书条幅《静心》");
    }

    @Test
    public void bannerOpensTheGoodsShownAndTheShopTabLeavesTheBusWhenClosed() {
        // The controller is kept instead of using launch so the test can pause, stop and destroy
        // the screen at the end.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        settle(500);
        ((CommonTabLayout) screen.get().findViewById(R.id.commonTabLayout)).getChildAt(3).performClick();
        settle(800);
        // If no ShopFragment is attached, shop stays null and the next call throws.
        ShopFragment shop = null;
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopFragment) shop = (ShopFragment) f;
        }
        BannerModel noCover = new BannerModel(), shown = new BannerModel();
        noCover.setSourceId("g-1");
        shown.setSourceId("g-3");
        shown.setCoverImage(new BannerModel.CoverImageBean());
        // The banner without a cover is dropped, so page 0 opens g-3.
        shop.getBannerSuccess(Arrays.asList(noCover, shown)); //只显示有封面的那张
        // The ViewPager is the first child of the banner view.
        ViewPager pages = (ViewPager) ((ViewGroup) shop.getView().findViewById(R.id.banner)).getChildAt(0);
        settle(300);
        pages.getChildAt(0).performClick();
        assertEquals("g-3", goodsOpened());
        // An empty refresh must keep the old banner, so the same tap opens g-3 again.
        shop.getBannerSuccess(Collections.<BannerModel>emptyList()); //刷新没拿到轮播图：仍显示原来的
        pages.getChildAt(0).performClick();
        assertEquals("g-3", goodsOpened());

        screen.pause().stop().destroy();
        // After the screen is destroyed, the fragment must no longer be registered on the default
        // bus.
        assertFalse(EventBus.getDefault().isRegistered(shop));
    }

    private String goodsOpened() {
        // getNextStartedActivity removes the intent it returns, so each call reads the screen
        // started since the last call; it throws if none was started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return ((CommodityModel.GoodsBean) intent.getSerializableExtra(CommodityDetailsActivity.KEY_GOODS_BEAN)).getId();
    }
}
