package com.welmenix.yiyiyishu.ui.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.ShopCartListModel;
import com.welmenix.factory.net.Network;
import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 购物车：商品详情加入购物车（显示购物车数量），编辑购物车（改数量、删除）
 */
public class ShoppingCartTest extends AppTest {

    @Test
    public void addToCartFromGoodsDetailsShowsCartCount() {
        signIn();
        CommodityDetailsActivity details = launch(goods("g-1"));
        click(details, R.id.add_to_shopping_cart);
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.img_plus).performClick();
        pop.findViewById(R.id.btn_confirm).performClick();
        settle(500);

        assertTrue(texts(details), details.findViewById(R.id.tv_shopping_cart_count).isShown());
        assertEquals("1", ((TextView) details.findViewById(R.id.tv_shopping_cart_count)).getText().toString()); //一行（两件）
        List<ShopCartListModel.CartsBean> cart = cart();
        assertEquals(1, cart.size());
        assertEquals("g-1", cart.get(0).getGoodsId());
        assertEquals(2, cart.get(0).getQuantity());
    }

    @Test
    public void editCartChangesQuantityAndDeletesGoods() {
        signIn();
        Network.remote().addShoppingCart("g-1", 1).blockingFirst();
        Network.remote().addShoppingCart("g-4", 2).blockingFirst();
        ShoppingCartActivity cartScreen = launch(ShoppingCartActivity.class);
        click(cartScreen, R.id.tv_right); //编辑
        RecyclerView recycler = cartScreen.findViewById(R.id.recycler);
        View first = recycler.getChildAt(0);
        first.findViewById(R.id.img_plus).performClick();
        settle(500);
        assertEquals(2, cart().get(0).getQuantity());

        recycler.getChildAt(1).findViewById(R.id.checkbox).performClick();
        settle(300);
        click(cartScreen, R.id.btn_delete);

        List<ShopCartListModel.CartsBean> cart = cart();
        assertEquals(1, cart.size());
        assertEquals("g-1", cart.get(0).getGoodsId());
        String shown = texts(cartScreen);
        assertTrue(shown, shown.contains("山水国画《春江》") && !shown.contains("汝窑天青茶杯"));
    }

    private Intent goods(String id) {
        CommodityModel.GoodsBean bean = new CommodityModel.GoodsBean();
        bean.setId(id);
        return new Intent(app, CommodityDetailsActivity.class).putExtra(CommodityDetailsActivity.KEY_GOODS_BEAN, bean);
    }

    private static List<ShopCartListModel.CartsBean> cart() {
        return Network.remote().getShoppingCartList().blockingFirst().getData().getCarts();
    }
}
