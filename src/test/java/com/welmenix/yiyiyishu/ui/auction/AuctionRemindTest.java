package com.welmenix.yiyiyishu.ui.auction;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.welmenix.factory.model.AuctionListModel;
import com.welmenix.factory.net.Network;
import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A signed-in member asks on AuctionCommodityDetailsActivity to be reminded of an auction that has not started.
 */
public class AuctionRemindTest extends AppTest {

    @Test
    public void aMemberIsRemindedOfAnAuctionNotYetStarted() {
        signIn();
        AuctionListModel.ListBean bean = new AuctionListModel.ListBean();
        bean.setId("au-4"); //明天开拍，保证金 300
        Activity details = launch(new Intent(app, AuctionCommodityDetailsActivity.class)
                .putExtra(AuctionCommodityDetailsActivity.KEY_AUCTION_MODEL, bean));
        assertEquals("预交保证金¥300.0", ((Button) details.findViewById(R.id.btn_submit)).getText().toString());

        click(details, R.id.tv_remind);
        assertEquals("提醒成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Network.remote().getAuctionCommodityDetails("au-4").blockingFirst().getData().isHasRemaind());
    }
}
