/*
 * Tests the shopping cart under Robolectric, with the cart kept by the network layer and read back
 * through cart(). Goods are added from the details screen's popup, where the badge counts cart
 * rows, and the web page gets the token in a header, not in the URL. The edit mode of the cart
 * screen changes quantities and deletes checked rows. Recycled rows must not inherit a checked
 * state, and row holders of the cart and edit screens must leave the EventBus when their screen is
 * destroyed.
 */
package com.welmenix.yiyiyishu.ui.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.ShopCartListModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        // Checks that the token is sent as a Token request header while the URL carries no token.
        WebView page = details.findViewById(R.id.webView); //令牌在请求头里，不在网址里
        assertFalse(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("token"));
        assertEquals(UserInfoManager.getInstance().getToken(), shadowOf(page).getLastAdditionalHttpHeaders().get("Token"));
        click(details, R.id.add_to_shopping_cart);
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        // One tap on plus makes the quantity 2, which the cart must hold for g-1.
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
        // The cart is filled through the network before the screen opens, so the screen shows g-1
        // x1 and then g-4 x2.
        Network.remote().addShoppingCart("g-1", 1).blockingFirst();
        Network.remote().addShoppingCart("g-4", 2).blockingFirst();
        ShoppingCartActivity cartScreen = launch(ShoppingCartActivity.class);
        click(cartScreen, R.id.tv_right); //编辑
        RecyclerView recycler = cartScreen.findViewById(R.id.recycler);
        View first = recycler.getChildAt(0);
        // Plus on the first row raises g-1 from 1 to 2; cart().get(0) is taken to be g-1, the
        // first goods added.
        first.findViewById(R.id.img_plus).performClick();
        settle(500);
        assertEquals(2, cart().get(0).getQuantity());

        // Checking the second row selects g-4, so delete leaves g-1 alone.
        recycler.getChildAt(1).findViewById(R.id.checkbox).performClick();
        settle(300);
        click(cartScreen, R.id.btn_delete);

        List<ShopCartListModel.CartsBean> cart = cart();
        assertEquals(1, cart.size());
        assertEquals("g-1", cart.get(0).getGoodsId());
        String shown = texts(cartScreen);
        assertTrue(shown, shown.contains("山水国画《春江》") && !shown.contains("汝窑天青茶杯"));
    }

    @Test
    public void scrolledCartChecksOnlySelectedGoodsAndClosedCartLeavesTheBus() {
        signIn();
        // Eight goods, g-1 to g-8, one each, so the list is long enough to scroll the first row
        // away.
        for (int i = 1; i <= 8; i++) Network.remote().addShoppingCart("g-" + i, 1).blockingFirst();
        ActivityController<ShoppingCartActivity> screen = Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        settle(500);
        RecyclerView recycler = screen.get().findViewById(R.id.recycler);
        recycler.getChildAt(0).findViewById(R.id.checkbox).performClick();
        // The holder of the checked row is kept to check later that it left the bus.
        RecyclerView.ViewHolder holder = recycler.getChildViewHolder(recycler.getChildAt(0));
        // Ten scrolls of 300 pixels push the checked row off screen, so the visible rows are
        // rebound holders, none of which may show a check.
        for (int i = 0; i < 10; i++) {
            recycler.scrollBy(0, 300);
            settle(100);
        }
        for (int i = 0; i < recycler.getChildCount(); i++) { //选中的那件已滚出屏幕
            assertFalse(((CheckBox) recycler.getChildAt(i).findViewById(R.id.checkbox)).isChecked());
        }

        // Edit mode rebinds the list; a holder from that mode is kept as well before the screen is
        // destroyed.
        click(screen.get(), R.id.tv_right); //编辑
        RecyclerView.ViewHolder editHolder = recycler.getChildViewHolder(recycler.getChildAt(0));
        screen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(holder));
        assertFalse(EventBus.getDefault().isRegistered(editHolder));
    }

    @Test
    public void theCartEditScreenLeavesTheBusWhenClosed() {
        signIn();
        Network.remote().addShoppingCart("g-1", 1).blockingFirst();
        launch(ShoppingCartActivity.class);
        // The edit screen gets its own controller so it can be destroyed directly after the cart
        // screen has opened.
        ActivityController<EditShoppingCartActivity> screen = Robolectric.buildActivity(EditShoppingCartActivity.class).setup();
        settle(300);
        RecyclerView recycler = screen.get().findViewById(R.id.recycler);
        RecyclerView.ViewHolder holder = recycler.getChildViewHolder(recycler.getChildAt(0));
        screen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(holder));
    }

    private Intent goods(String id) {
        // The bean carries only an id, which the details screen receives under KEY_GOODS_BEAN.
        CommodityModel.GoodsBean bean = new CommodityModel.GoodsBean();
        bean.setId(id);
        return new Intent(app, CommodityDetailsActivity.class).putExtra(CommodityDetailsActivity.KEY_GOODS_BEAN, bean);
    }

    private static List<ShopCartListModel.CartsBean> cart() {
        // Fetches the cart from the network each call, so it reflects changes the screens made.
        return Network.remote().getShoppingCartList().blockingFirst().getData().getCarts();
    }
}
