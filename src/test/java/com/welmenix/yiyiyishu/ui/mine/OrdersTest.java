/*
 * Covers the order web pages. MyOrderActivity and AuctionOrderActivity load pages into a WebView,
 * and the tests call its WebViewClient's shouldOverrideUrlLoading with page links to see which
 * native screen opens. Orders are created directly through the backend before launch, so each link
 * carries a real order id. winAuction reads the test server's private store by reflection to end
 * an auction early, then sends a request so the backend settles it. The file also covers the image
 * chooser, purchase history and EventBus unregistering.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welmenix.factory.model.BidModel;
import com.welmenix.factory.model.ConfirmOrderModel;
import com.welmenix.factory.model.ConfirmOrderRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.ui.auction.ConfirmOrderAuctionActivity;
import com.welmenix.yiyiyishu.ui.main.MainActivity;
import com.welmenix.yiyiyishu.ui.shop.PayMethodActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 订单：我的订单与拍卖订单网页里的链接、购买历史 */
public class OrdersTest extends AppTest {

    @Test
    public void payLinkInMyOrdersOpensPayMethodForThatOrder() {
        signIn();
        ConfirmOrderRspModel order = order("g-4");
        MainActivity main = launch(new Intent(app, MainActivity.class).putExtra(MainActivity.KEY_MODULAR, MainActivity.MINE));
        click(main, R.id.tv_my_order);
        MyOrderActivity orders = next();
        WebView webView = orders.findViewById(R.id.webView);
        // The page address carries the session token, order type 1 and index 0 for the plain "my
        // orders" entry.
        assertEquals("https://shop.example/app/order.html?token=" + UserInfoManager.getInstance().getToken() + "&type=1&index=0",
                shadowOf(webView).getLastLoadedUrl());

        //售后表单选图片：拍照或相册
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        List<Uri[]> chosen = new ArrayList<>();
        // chosen::add serves as the ValueCallback, so every answer the page would receive lands in
        // the list.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, chosen::add, null);
        // Item 0 is the camera and item 1 the album.
        assertEquals("拍照", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0]);
        //相册什么也没带回（没有图片地址）：网页收到空的选择
        shadowOf(app).checkActivities(false); //相册是手机系统的，不在本应用的清单里
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The result is delivered for the exact intent that the album choice started.
        shadowOf(orders).receiveResult(shadowOf(orders).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        // Exactly one callback call shows the page got an answer, even though no image came back.
        assertEquals(1, chosen.size());

        // A pay link with the order id should open PayMethodActivity for that order and finish the
        // order list.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://shop.example/app/myPay?id=" + order.getOrderId());
        settle(500);

        PayMethodActivity pay = next();
        // The pay screen shows the order number, not the order id.
        assertTrue(texts(pay), texts(pay).contains(order.getOrderNo()));
        assertTrue(orders.isFinishing());
    }

    @Test
    public void orderTypeEntryLoadsThatTypesOrders() {
        signIn();
        // show needs a starting activity, and a bare set-up Activity is enough; the type 2 must
        // then appear in the loaded address.
        MyOrderActivity.show(Robolectric.buildActivity(Activity.class).setup().get(), 2);
        WebView webView = next().findViewById(R.id.webView);
        assertEquals("https://shop.example/app/order.html?token=" + UserInfoManager.getInstance().getToken() + "&type=2&index=0",
                shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void closedAuctionOrdersLeaveTheEventBus() {
        signIn();
        AuctionOrderActivity orders = Robolectric.buildActivity(AuctionOrderActivity.class).setup().destroy().get();
        assertFalse(EventBus.getDefault().isRegistered(orders));
    }

    @Test
    public void purchaseHistoryListsWhatWasPaid() {
        signIn();
        ConfirmOrderRspModel order = order("g-4");
        // Only this order is paid from the balance; a return code of "200" means the payment
        // succeeded.
        assertEquals("200", Network.remote().balancePay(order.getOrderId()).blockingFirst().getReturnCode());
        order("g-5"); //未付款的不算

        PurchaseHistoryActivity history = launch(PurchaseHistoryActivity.class);
        RecyclerView recycler = history.findViewById(R.id.recycler_purchase_history);
        // One row only, because the unpaid second order is left out.
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("汝窑天青茶杯", ((TextView) recycler.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_commodity_name)).getText().toString());
    }

    @Test
    public void wonAuctionLinkOpensItsOrderConfirmation() throws Exception {
        signIn();
        String orderId = winAuction("au-7", 120);
        AuctionOrderActivity orders = launch(AuctionOrderActivity.class);
        WebView webView = orders.findViewById(R.id.webView);

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://h5.example/web/gotrue?id=" + orderId);
        settle(500);

        Activity confirm = next();
        assertTrue(confirm instanceof ConfirmOrderAuctionActivity);
        assertTrue(texts(confirm), texts(confirm).contains("无底价小品"));
        assertEquals("¥146.0", ((TextView) confirm.findViewById(R.id.tv_total)).getText().toString()); //120 + 服务费6 + 运费20
    }

    @Test
    public void auctionPayLinkOpensPayMethodWithWhatIsUnpaid() throws Exception {
        signIn();
        String orderId = winAuction("au-7", 120);
        AuctionOrderActivity orders = launch(AuctionOrderActivity.class);
        WebView webView = orders.findViewById(R.id.webView);

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://h5.example/web/auction_pay?id=" + orderId);
        settle(500);

        PayMethodActivity pay = next();
        // The unpaid amount equals the confirmation total: 120 plus 6 plus 20.
        assertTrue(texts(pay), texts(pay).contains("¥146.0"));
    }

    //出价后让拍卖结束（改后台替身里的结束时间），返回得拍者的拍卖订单号
    @SuppressWarnings("unchecked")
    private String winAuction(String auctionId, double price) throws Exception {
        // The bid must succeed first, so that the member is the winner when the auction ends.
        assertEquals("200", Network.remote().bid(new BidModel(auctionId, price)).blockingFirst().getReturnCode());
        // server comes from the base class; its store and the store's lists are private and are
        // read by name through field.
        Object store = field(server, "store");
        for (JsonObject a : (List<JsonObject>) field(store, "auctions")) {
            // Moving EndTime to a past date makes the backend treat the auction as ended.
            if (a.get("Id").getAsString().equals(auctionId)) a.addProperty("EndTime", "2000-01-01 00:00:00");
        }
        Network.remote().getAuctionDetails(Collections.<String, Object>singletonMap("orderId", "")).blockingFirst(); //后台结算
        // Returns the first order of kind "auction"; each test wins only one auction, so that
        // order is the member's.
        for (JsonObject o : ((Map<String, JsonObject>) field(store, "orders")).values()) {
            if (o.get("Kind").getAsString().equals("auction")) return o.get("Id").getAsString();
        }
        // Reaching this means settlement created no auction order.
        throw new AssertionError("no auction order");
    }

    /**
     * Looks only at fields declared on the object's own class, so an inherited field is not found
     * and getDeclaredField throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    //经后台下一单（一件商品、未付款）
    private static ConfirmOrderRspModel order(String goodsId) {
        Network.remote().addAddress("文三路1号", "张三", "13700000000", "330000", "330100", "330106", "",
                true, "310000", "浙江省,杭州市,西湖区,").blockingFirst();
        // Each call adds another address, and the order always uses the first one in the list.
        String addressId = Network.remote().getAddressList().blockingFirst().getData().get(0).getId();
        ConfirmOrderModel.GoodsBean goods = new ConfirmOrderModel.GoodsBean();
        goods.setGoodsId(goodsId);
        goods.setQuantity(1);
        ConfirmOrderModel body = new ConfirmOrderModel();
        body.setAddressId(addressId);
        body.setGoods(Collections.singletonList(goods));
        // Returns the order data with its id and number; the order stays unpaid.
        return Network.remote().confirmOrder(body).blockingFirst().getData();
    }
}
