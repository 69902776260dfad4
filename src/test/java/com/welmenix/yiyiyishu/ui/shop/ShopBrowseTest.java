package com.welmenix.yiyiyishu.ui.shop;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.welmenix.flycotablayout_lib.CommonTabLayout;
import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.ui.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 商城浏览：商城页的分类进入商品分类页，搜索页的关键字进入搜索结果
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
        categories.getChildAt(0).performClick(); //书画
        settle(300);

        Activity list = next();
        assertTrue(list instanceof CommodityClassificationActivity);
        String shown = texts(list);
        assertTrue(shown, shown.contains("山水国画《春江》") && shown.contains("行书条幅《静心》"));
        assertFalse(shown, shown.contains("青花缠枝莲纹瓶") || shown.contains("汝窑天青茶杯"));

        click(list, R.id.tv_pure_integral); //纯积分
        click(list, R.id.btn_confirm);
        shown = texts(list);
        assertTrue(shown, shown.contains("积分兑换：宣纸一刀") && !shown.contains("山水国画《春江》"));

        //重置后仍是书画；价格区间再点一次即取消
        click(list, R.id.btn_reset);
        click(list, R.id.btn_confirm);
        assertTrue(texts(list), texts(list).contains("山水国画《春江》") && !texts(list).contains("青花缠枝莲纹瓶"));
        ViewGroup prices = list.findViewById(R.id.flowlayout_price);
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
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(300);

        Activity list = next();
        assertTrue(list instanceof CommodityClassificationActivity);
        String shown = texts(list);
        assertTrue(shown, shown.contains("汝窑天青茶杯"));
        assertFalse(shown, shown.contains("山水国画《春江》") || shown.contains("紫砂石瓢壶"));
    }
}
