/*
 * Tests the wallet screens for a member whose balance is 5000: showing the balance, charging with
 * Alipay or WeChat, setting a six-digit payment password after an SMS check, and withdrawing. A
 * charge goes to an external payment that never completes here, so the balance stays at 5000. A
 * withdrawal lowers it only when the payment password matches. The balance is read from the
 * backend's wallet call, not from the screen.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welmenix.factory.net.Network;
import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.ui.shop.PayFailedActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 钱包：余额、充值（外部支付不会付款）、支付密码、提现 */
public class WalletTest extends AppTest {

    @Test
    public void walletShowsBalance() {
        signIn();
        MyWalletActivity wallet = launch(MyWalletActivity.class);
        assertTrue(texts(wallet), texts(wallet).contains("5000.0"));
        assertTrue(texts(wallet), texts(wallet).contains("冻结金额：¥0.0"));

        click(wallet, R.id.tv_right); //余额明细
        Activity details = next();
        // The right-hand title action opens the balance details screen.
        assertTrue(details instanceof BalanceDetailsActivity);
        assertEquals("余额明细", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void chargeByAlipayStaysUnpaid() {
        signIn();
        ChargeActivity charge = launch(ChargeActivity.class);
        type(charge, R.id.edt_charge_amount, "100");
        click(charge, R.id.cb_alipay);
        click(charge, R.id.btn_confirm);

        // The Alipay path ends on PayFailedActivity, and the balance is not credited.
        assertTrue(next() instanceof PayFailedActivity);
        assertEquals(5000, balance(), 0);
    }

    @Test
    public void chargeByWeChatStaysUnpaid() {
        signIn();
        ChargeActivity charge = launch(ChargeActivity.class);
        type(charge, R.id.edt_charge_amount, "100");
        click(charge, R.id.cb_wechat_pay);
        click(charge, R.id.btn_confirm);

        // The WeChat path instead finishes the charge screen; it does not credit the balance
        // either.
        assertTrue(charge.isFinishing());
        assertEquals(5000, balance(), 0);
    }

    @Test
    public void paymentPasswordSetAfterSmsCheck() {
        signIn();
        SetPaymentPasswordActivity screen = launch(SetPaymentPasswordActivity.class);
        // The password fields stay hidden until the SMS code has been accepted.
        assertEquals(View.GONE, screen.findViewById(R.id.linear_payment_password).getVisibility());
        click(screen, R.id.tv_send_smsCode);
        // The code is read only after the send tap, so it is the one just sent.
        type(screen, R.id.edit_sms_code, server.lastSmsCode(MEMBER_PHONE));
        click(screen, R.id.btn_next);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_payment_password).getVisibility());
        type(screen, R.id.edt_input_password, "654321");
        type(screen, R.id.edt_re_password, "654321");
        click(screen, R.id.btn_confirm);

        assertTrue(screen.isFinishing());
        // The backend accepts the new password in checkPassword, which shows it was stored.
        assertEquals("200", Network.remote().checkPassword("654321").blockingFirst().getReturnCode());
    }

    @Test
    public void paymentPasswordRefusalShown() {
        signIn();
        SetPaymentPasswordActivity screen = launch(SetPaymentPasswordActivity.class);
        click(screen, R.id.tv_send_smsCode);
        type(screen, R.id.edit_sms_code, server.lastSmsCode(MEMBER_PHONE));
        click(screen, R.id.btn_next);
        type(screen, R.id.edt_input_password, "12345");
        type(screen, R.id.edt_re_password, "12345");
        click(screen, R.id.btn_confirm);

        // Five digits are refused, because the payment password must be exactly six digits.
        assertEquals("支付密码为6位数字", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void withdrawWithPaymentPassword() {
        signIn();
        // The withdrawal succeeds with MEMBER_PASSWORD as the payment password, so the backend's
        // member uses that as the payment password too.
        WithdrawActivity screen = withdraw("100", MEMBER_PASSWORD);
        assertTrue(screen.isFinishing());
        // 5000 minus the 100 withdrawn leaves 4900.
        assertEquals(4900, balance(), 0);
    }

    @Test
    public void withdrawRefusedWithWrongPaymentPassword() {
        signIn();
        // "000000" is a wrong payment password, so the withdrawal is refused and the balance stays
        // the same.
        WithdrawActivity screen = withdraw("100", "000000");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(5000, balance(), 0);
    }

    private WithdrawActivity withdraw(String amount, String payPassword) {
        WithdrawActivity screen = launch(WithdrawActivity.class);
        // Every withdrawal starts from the full 5000 shown as withdrawable.
        assertTrue(texts(screen), texts(screen).contains("可提现余额：¥5000.0"));
        type(screen, R.id.edt_withdraw_amount, amount);
        type(screen, R.id.edt_name, "演示会员");
        type(screen, R.id.edt_alipay_account, "demo@example.com");
        type(screen, R.id.edt_pay_password, payPassword);
        click(screen, R.id.btn_confirm);
        return screen;
    }

    private static double balance() {
        // Available balance as returned by the backend's wallet call, independent of any screen.
        return Network.remote().wallet(1, 10).blockingFirst().getData().getAvailable();
    }

    /**
     * Sets the field's text the way typing would.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
