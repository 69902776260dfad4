/*
 * Tests LimitSalesActivity, whose fragment 0 lists coming sales and fragment 1 running ones. The
 * running-sale test signs in, opens a sale's details, checks that the token went in the "Token"
 * header and not in the URL, then buys through the popup's confirm to reach ConfirmOrderActivity
 * with price 99.0. The coming-sale test checks that its buy button is disabled.
 */
package com.welmenix.yiyiyishu.ui.first;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.ui.shop.ConfirmOrderActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Limit sales: LimitSalesActivity's tabs "即将开始" and "正在促销" list the backend's coming and running sales;
 * a running one is bought from LimitSalesDetailsActivity, a coming one cannot be bought yet.
 */
public class LimitSalesTest extends AppTest {

    @Test
    public void aRunningSaleIsBoughtThroughTheOrderConfirmation() {
        signIn();
        LimitSalesActivity sales = launch(LimitSalesActivity.class);
        // Fragment 1 is the "正在促销" tab, so it lists only the running sale.
        RecyclerView running = page(sales, 1).findViewById(R.id.recycler);
        String shown = textsIn(running);
        assertTrue(shown, shown.contains("汝窑天青茶杯 限时抢") && !shown.contains("手工印泥"));

        running.getChildAt(0).performClick();
        Activity details = next();
        WebView page = details.findViewById(R.id.webView); //令牌在请求头里，不在网址里
        assertEquals(UserInfoManager.getInstance().getToken(), shadowOf(page).getLastAdditionalHttpHeaders().get("Token"));
        assertFalse(shadowOf(page).getLastLoadedUrl().contains("token"));
        // A running sale must have its buy button enabled.
        assertTrue(details.findViewById(R.id.buy_now).isEnabled());
        click(details, R.id.buy_now);
        // The popup from buy now is confirmed straight away, and settle(800) lets the order screen
        // open.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_confirm).performClick();
        settle(800);
        Activity confirm = next();
        assertTrue(confirm instanceof ConfirmOrderActivity);
        // The confirmation has to carry the sale price, 99.0.
        assertTrue(texts(confirm), texts(confirm).contains("99.0"));
    }

    @Test
    public void aComingSaleCannotBeBoughtYet() {
        LimitSalesActivity sales = launch(LimitSalesActivity.class);
        // Fragment 0 is the "即将开始" tab, holding only the coming sale.
        RecyclerView coming = page(sales, 0).findViewById(R.id.recycler);
        String shown = textsIn(coming);
        assertTrue(shown, shown.contains("手工印泥 限时抢") && !shown.contains("汝窑天青茶杯"));

        coming.getChildAt(0).performClick();
        // The coming sale's details must open with buy_now disabled.
        assertFalse(next().findViewById(R.id.buy_now).isEnabled());
    }

    /**
     * Position follows the tab order: 0 is coming, 1 is running.
     */
    private static View page(LimitSalesActivity activity, int position) {
        return activity.getSupportFragmentManager().getFragments().get(position).getView();
    }

    /**
     * Depth-first join of all TextView texts, each one prefixed with " | ".
     */
    private static String textsIn(View view) {
        if (view instanceof TextView) return " | " + ((TextView) view).getText();
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.append(textsIn(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
