/*
 * Tests AuctionCommodityDetailsActivity opened with an auction bean in its intent. The first test
 * signs in, asks for a reminder, and checks both the toast and the auction data read back through
 * Network.remote(). The second test builds the activity with a controller, destroys it, and checks
 * that no thread named "Timer…" started during its life is still running.
 */
package com.welmenix.yiyiyishu.ui.auction;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.google.gson.Gson;
import com.welmenix.factory.model.AuctionListModel;
import com.welmenix.factory.net.Network;
import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A signed-in member asks on AuctionCommodityDetailsActivity to be reminded of an auction that has not started.
 */
public class AuctionRemindTest extends AppTest {

    @Test
    public void aMemberIsRemindedOfAnAuctionNotYetStarted() {
        signIn();
        AuctionListModel.ListBean bean = new AuctionListModel.ListBean();
        // Only the id is set on the bean, so the deposit shown on the button has to come from the
        // details the page loads for au-4.
        bean.setId("au-4"); //明天开拍，保证金 300
        Activity details = launch(new Intent(app, AuctionCommodityDetailsActivity.class)
                .putExtra(AuctionCommodityDetailsActivity.KEY_AUCTION_MODEL, bean));
        assertEquals("预交保证金¥300.0", ((Button) details.findViewById(R.id.btn_submit)).getText().toString());

        click(details, R.id.tv_remind);
        assertEquals("提醒成功", ShadowToast.getTextOfLatestToast());
        // blockingFirst waits for the details request to finish, so the reminder is confirmed
        // against the stored auction and not only by the toast.
        assertTrue(Network.remote().getAuctionCommodityDetails("au-4").blockingFirst().getData().isHasRemaind());
    }

    //从列表打开（带开拍时间）再离开，等开拍的计时线程随界面一起结束
    @Test
    public void leavingAnAuctionNotYetStartedEndsItsStartTimer() throws InterruptedException {
        // Gson fills Id and StartTime from the JSON keys. A start time this far ahead keeps the
        // auction not started while the page is open.
        AuctionListModel.ListBean bean = new Gson().fromJson("{\"Id\":\"au-4\",\"StartTime\":\"2099-01-01 00:00:00\"}",
                AuctionListModel.ListBean.class);
        // Live threads are recorded before the launch, so only threads started by the page are
        // checked afterwards.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<AuctionCommodityDetailsActivity> details = Robolectric.buildActivity(AuctionCommodityDetailsActivity.class,
                new Intent(app, AuctionCommodityDetailsActivity.class).putExtra(AuctionCommodityDetailsActivity.KEY_AUCTION_MODEL, bean)).setup();
        settle(500);
        // The controller runs the lifecycle down to onDestroy, the point where the page's timer
        // must stop.
        details.pause().stop().destroy();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Threads named "Timer…" are the default names of java.util.Timer threads. Each new
            // one gets up to one second to end, and the assert names any thread still alive.
            if (before.contains(thread) || !thread.getName().startsWith("Timer")) continue;
            thread.join(1000);
            assertFalse(thread.getName(), thread.isAlive());
        }
    }
}
