package com.welmenix.yiyiyishu.ui.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.welmenix.factory.model.ConfirmOrderModel;
import com.welmenix.factory.model.ConfirmOrderRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.ui.shop.PayMethodActivity;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 订单：我的订单网页里的付款链接、购买历史 */
public class OrdersTest extends AppTest {

    @Test
    public void payLinkInMyOrdersOpensPayMethodForThatOrder() {
        signIn();
        ConfirmOrderRspModel order = order("g-4");
        MyOrderActivity orders = launch(new Intent(app, MyOrderActivity.class)
                .putExtra(MyOrderActivity.KEY_TYPE, "1").putExtra(MyOrderActivity.KEY_INDEX, 1));
        WebView webView = orders.findViewById(R.id.webView);
        assertEquals("https://shop.example/app/order.html?token=" + UserInfoManager.getInstance().getToken() + "&type=1&index=1",
                shadowOf(webView).getLastLoadedUrl());

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://shop.example/app/myPay?id=" + order.getOrderId());
        settle(500);

        PayMethodActivity pay = next();
        assertTrue(texts(pay), texts(pay).contains(order.getOrderNo()));
        assertTrue(orders.isFinishing());
    }

    @Test
    public void purchaseHistoryListsWhatWasPaid() {
        signIn();
        ConfirmOrderRspModel order = order("g-4");
        assertEquals("200", Network.remote().balancePay(order.getOrderId()).blockingFirst().getReturnCode());
        order("g-5"); //未付款的不算

        PurchaseHistoryActivity history = launch(PurchaseHistoryActivity.class);
        RecyclerView recycler = history.findViewById(R.id.recycler_purchase_history);
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("汝窑天青茶杯", ((TextView) recycler.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_commodity_name)).getText().toString());
    }

    //经后台下一单（一件商品、未付款）
    private static ConfirmOrderRspModel order(String goodsId) {
        Network.remote().addAddress("文三路1号", "张三", "13700000000", "330000", "330100", "330106", "",
                true, "310000", "浙江省,杭州市,西湖区,").blockingFirst();
        String addressId = Network.remote().getAddressList().blockingFirst().getData().get(0).getId();
        ConfirmOrderModel.GoodsBean goods = new ConfirmOrderModel.GoodsBean();
        goods.setGoodsId(goodsId);
        goods.setQuantity(1);
        ConfirmOrderModel body = new ConfirmOrderModel();
        body.setAddressId(addressId);
        body.setGoods(Collections.singletonList(goods));
        return Network.remote().confirmOrder(body).blockingFirst().getData();
    }
}
