/*
 * Tests the order flow of one custom good. Before each test it signs in, adds an address through
 * Network.remote(), opens CustomDetailsActivity for g-9 and taps buy now, keeping the popup's
 * content view. Each test then picks an attribute value in the popup and confirms, or confirms
 * without picking one. It then follows ConfirmOrderActivity to PayMethodActivity, or checks the
 * toast and that no further screen opened. The last test checks how the details WebView got the
 * user's token.
 */
package com.welmenix.yiyiyishu.ui.customization;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.ui.shop.ConfirmOrderActivity;
import com.welmenix.yiyiyishu.ui.shop.PayMethodActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 定制商品：在 CustomPop 里选规格并下单；规格没选全不能下单
 */
public class CustomOrderTest extends AppTest {

    /**
     * details and pop are set again by openCustomPop before every test, so each test starts from a
     * freshly opened popup.
     */
    private CustomDetailsActivity details;
    private View pop;

    @Before
    public void openCustomPop() {
        signIn();
        // The address is added before the details open, so the confirmation screen has an address
        // to fill in.
        Network.remote().addAddress("文三路1号", "张三", MEMBER_PHONE, "浙江省", "杭州市", "西湖区", "", true,
                "310000", "浙江省杭州市西湖区").blockingFirst();
        CommodityModel.GoodsBean bean = new CommodityModel.GoodsBean();
        bean.setId("g-9"); //实木装裱画框：四尺 360 / 六尺 520
        details = launch(new Intent(app, CustomDetailsActivity.class).putExtra(CustomDetailsActivity.KEY_GOODS_BEAN, bean));
        click(details, R.id.buy_now);
        // The latest popup window is the one opened by buy now; its content view holds the
        // attribute list, the price and the confirm button.
        pop = shadowOf(app).getLatestPopupWindow().getContentView();
    }

    @Test
    public void chosenAttributeIsOrdered() {
        RecyclerView attributes = pop.findViewById(R.id.recycler);
        ViewGroup values = attributes.getChildAt(0).findViewById(R.id.flowlayout_attribute);
        // The price has to switch to the six-foot price of 520 once this value is picked.
        values.getChildAt(1).performClick(); //六尺
        settle(300);
        assertEquals("¥520.0", ((TextView) pop.findViewById(R.id.tv_price)).getText().toString());
        pop.findViewById(R.id.btn_confirm).performClick();
        settle(500);

        //520 + 运费 10 - 积分 100 抵 1 - 金币 100 抵 100 = 429
        Activity confirm = next();
        assertTrue(confirm instanceof ConfirmOrderActivity);
        assertTrue(texts(confirm), texts(confirm).contains("¥520.0"));
        assertEquals("¥429.0", ((TextView) confirm.findViewById(R.id.tv_total)).getText().toString());
        click(confirm, R.id.btn_confirm);

        Activity pay = next();
        assertTrue(pay instanceof PayMethodActivity);
        // The payment screen must show the same 429 total that the confirmation computed.
        assertEquals("¥429.0", ((TextView) pay.findViewById(R.id.tv_pay_fee)).getText().toString());
    }

    @Test
    public void aRefusedOrderSaysWhyAndOpensNoPayment() {
        RecyclerView attributes = pop.findViewById(R.id.recycler);
        ((ViewGroup) attributes.getChildAt(0).findViewById(R.id.flowlayout_attribute)).getChildAt(1).performClick();
        settle(300);
        pop.findViewById(R.id.btn_confirm).performClick();
        settle(500);
        Activity confirm = next();
        //收货地址在别处删掉了
        Network.remote().deleteAddress(Network.remote().getAddressList().blockingFirst().getData().get(0).getId()).blockingFirst();
        click(confirm, R.id.btn_confirm);

        assertEquals("收货地址不存在", ShadowToast.getTextOfLatestToast());
        // The refusal must stop the flow: no payment screen may be started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void orderWithoutAttributeAsksToCompleteIt() {
        // Confirming without choosing any attribute value must be refused with the toast below.
        pop.findViewById(R.id.btn_confirm).performClick();
        settle(300);

        assertEquals("请完善规格", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void detailsPageGetsTheTokenInAHeaderNotInItsUrl() {
        WebView page = details.findViewById(R.id.webView);
        // The URL goes in as the assert message so it is printed if it contains "token".
        assertFalse(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("token"));
        // The token must arrive as the "Token" header passed alongside the URL.
        assertEquals(UserInfoManager.getInstance().getToken(), shadowOf(page).getLastAdditionalHttpHeaders().get("Token"));
    }
}
