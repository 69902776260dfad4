/*
 * Opens AuctionCommodityDetailsActivity for an auction id through open, which wraps the id in a
 * ListBean extra. It then drives the deposit payment, the bid popup and the password keyboard as
 * the member signed in by signIn. Popup views are read from the latest PopupWindow Robolectric
 * recorded. Each outcome is checked both on screen, through button text, toasts and started
 * screens, and on the server through Network calls.
 */
package com.welmenix.yiyiyishu.ui.auction;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.welmenix.factory.model.AuctionCommodityDetailsModel;
import com.welmenix.factory.model.AuctionListModel;
import com.welmenix.factory.model.BidModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.psdKeyboard.widget.PopEnterPassword;
import com.welmenix.yiyiyishu.ui.shop.PaySuccessActivity;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bidding on AuctionCommodityDetailsActivity: a signed-in member pays the deposit in PayDepositActivity with the
 * balance and the payment password (PopEnterPassword), then bids in the bid dialog; a bid must beat the current
 * price, a wrong payment password pays nothing, an ended auction takes no bid.
 */
public class AuctionBiddingTest extends AppTest {

    @Test
    public void aMemberPaysTheDepositWithTheBalanceAndBids() {
        signIn();
        Activity details = open("au-1");
        // Before the deposit is paid, the submit button asks for the 500.0 deposit. After payment,
        // the same button offers to bid.
        assertEquals("缴纳保证金（¥500.0）", ((Button) details.findViewById(R.id.btn_submit)).getText().toString());
        click(details, R.id.btn_submit);
        Activity pay = next();
        assertTrue(pay instanceof PayDepositActivity);
        click(pay, R.id.cb_balance);
        click(pay, R.id.btn_pay);
        enterPayPassword("123456");
        assertTrue(next() instanceof PaySuccessActivity);
        // 5000 before payment, as the wrong-password test shows, minus the 500 deposit leaves
        // 4500. The delta of 0 demands an exact match.
        assertEquals(4500, Network.remote().getUserInfo().blockingFirst().getData().getAvailableCash(), 0);

        details = open("au-1");
        assertEquals("我要出价", ((Button) details.findViewById(R.id.btn_submit)).getText().toString());
        click(details, R.id.btn_submit);
        // The bid popup opens with 3000.0 filled in. Confirming it unchanged makes 3000 the
        // current price and marks the member as applied.
        assertEquals("3000.0", price().getText().toString());
        bidDialog().findViewById(R.id.tv_confirm).performClick();
        settle(800);
        assertEquals("出价成功", ShadowToast.getTextOfLatestToast());
        AuctionCommodityDetailsModel auction = backend("au-1");
        assertEquals(3000, auction.getCurrentPrice(), 0);
        assertTrue(auction.isHasApply());
    }

    @Test
    public void aBidNotAboveTheCurrentPriceIsRefused() {
        signIn();
        Activity details = open("au-2"); //无需保证金，起拍价 1800
        click(details, R.id.btn_submit);
        assertEquals("1800.0", price().getText().toString());
        // At the opening price the minus button is refused with a toast, so the price cannot drop
        // below 1800.0.
        bidDialog().findViewById(R.id.img_minus).performClick();
        assertEquals("不可继续减价", ShadowToast.getTextOfLatestToast());

        // Typing 1700 by hand bypasses the minus check. It is refused with a toast naming the
        // current price, and the backend price stays 1800.
        price().setText("1700");
        bidDialog().findViewById(R.id.tv_confirm).performClick();
        settle(800);
        assertEquals("出价需高于当前价 1800.0", ShadowToast.getTextOfLatestToast());
        assertEquals(1800, backend("au-2").getCurrentPrice(), 0);
    }

    @Test
    public void aBidCannotBeLoweredToTheHighestOne() {
        signIn();
        // A direct bid of 1900 is placed first, so the popup opens at 2000.0, above that bid, and
        // minus must not lower it.
        assertEquals("200", Network.remote().bid(new BidModel("au-2", 1900)).blockingFirst().getReturnCode());
        Activity details = open("au-2");
        click(details, R.id.btn_submit);
        assertEquals("2000.0", price().getText().toString());
        bidDialog().findViewById(R.id.img_minus).performClick();
        assertEquals("不可继续减价", ShadowToast.getTextOfLatestToast());
        assertEquals("2000.0", price().getText().toString());
    }

    //分享出去的链接与打开的页面网址里都没有会员的 token
    @Test
    public void neitherTheAuctionPageNorItsSharedLinkCarriesTheToken() throws Exception {
        signIn();
        Activity details = open("au-1");
        // mShareWeb and UMWeb's url are private fields, so reflection reads the link that would be
        // shared.
        Field shareWeb = AuctionCommodityDetailsActivity.class.getDeclaredField("mShareWeb");
        Field url = UMWeb.class.getDeclaredField("url");
        shareWeb.setAccessible(true);
        url.setAccessible(true);
        // The shared link carries only the id and type=share. The loaded page url carries only the
        // id, and the token is sent in the Token request header instead.
        assertEquals("https://auction.example/web/product_auction.html?id=au-1&type=share", url.get(shareWeb.get(details)));
        WebView page = details.findViewById(R.id.webView); //页面本身：令牌在请求头里
        assertEquals("https://auction.example/web/product_auction.html?id=au-1", shadowOf(page).getLastLoadedUrl());
        assertEquals(UserInfoManager.getInstance().getToken(), shadowOf(page).getLastAdditionalHttpHeaders().get("Token"));
    }

    @Test
    public void aWrongPayPasswordPaysNoDeposit() {
        signIn();
        Activity details = open("au-3");
        click(details, R.id.btn_submit);
        Activity pay = next();
        click(pay, R.id.cb_balance);
        click(pay, R.id.btn_pay);
        // A wrong password must start no screen, leave the deposit unpaid and keep the balance at
        // 5000.
        enterPayPassword("654321");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(backend("au-3").isHasApply());
        assertEquals(5000, Network.remote().getUserInfo().blockingFirst().getData().getAvailableCash(), 0);
    }

    @Test
    public void anEndedAuctionTakesNoBid() {
        signIn();
        Activity details = open("au-6");
        click(details, R.id.btn_submit);
        assertEquals("本场拍卖已结束", ShadowToast.getTextOfLatestToast());
        // An ended auction shows a toast and opens no popup at all.
        assertNull(shadowOf(app).getLatestPopupWindow());
    }

    private Activity open(String auctionId) {
        // Only the id is set on the bean passed as the extra.
        AuctionListModel.ListBean bean = new AuctionListModel.ListBean();
        bean.setId(auctionId);
        return launch(new Intent(app, AuctionCommodityDetailsActivity.class)
                .putExtra(AuctionCommodityDetailsActivity.KEY_AUCTION_MODEL, bean));
    }

    private static AuctionCommodityDetailsModel backend(String auctionId) {
        // Reads the auction as the server holds it now, separate from what the screen shows.
        return Network.remote().getAuctionCommodityDetails(auctionId).blockingFirst().getData();
    }

    private View bidDialog() {
        // Takes the most recent PopupWindow shown in the app, so it must be called while the bid
        // popup is still the latest one.
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    private EditText price() {
        return bidDialog().findViewById(R.id.tv_price);
    }

    //在支付密码键盘上逐个按下数字
    private void enterPayPassword(String digits) {
        PopEnterPassword pop = (PopEnterPassword) shadowOf(app).getLatestPopupWindow();
        GridView keys = pop.pwdView.findViewById(R.id.gv_keyboard);
        for (char digit : digits.toCharArray()) {
            // Maps a digit to its key position: '1' to '9' become 0 to 8, and '0' becomes 10. For
            // example, "123456" presses positions 0 through 5.
            int position = digit == '0' ? 10 : digit - '1';
            keys.performItemClick(keys.getChildAt(position), position, position);
        }
        // Waits 1000 ms so the payment request sent after the sixth digit can complete.
        settle(1000);
    }
}
