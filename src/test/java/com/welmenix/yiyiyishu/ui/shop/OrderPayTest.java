/*
 * Drives the checkout screens under Robolectric against Network.remote(). The route runs from
 * goods details through the confirm-order screen and its invoice screen to the pay screen,
 * checking the shown calculation, the saved invoice and the result of each payment route. Every
 * test starts from the @Before sign-in and stored address. order() and payMethod() build a
 * confirmed order and the intent that opens the pay screen with it, and balance() reads the
 * member's cash afterwards. The balance asserts expect 5000 before any payment, and 123456 is the
 * pay password that succeeds.
 */
package com.welmenix.yiyiyishu.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.ConfirmOrderModel;
import com.welmenix.factory.model.ConfirmOrderRspModel;
import com.welmenix.factory.model.LimitSalesOrderCalculateModel;
import com.welmenix.factory.model.OrderCalculateModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.factory.presenter.shop.PayMethodPresenter;
import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.psdKeyboard.widget.PasswordView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 确认订单（订单计算：单价 x 数量、运费、积分/金币抵扣）与支付：余额 + 支付密码，余额不足、密码错误被拒，
 * 支付宝/微信不会付款
 */
public class OrderPayTest extends AppTest {

    /**
     * Runs before each test; order() later takes the first entry of the address list, so it
     * depends on the address added here.
     */
    @Before
    public void memberWithAddress() {
        signIn();
        Network.remote().addAddress("文三路1号", "张三", MEMBER_PHONE, "浙江省", "杭州市", "西湖区", "", true,
                "310000", "浙江省杭州市西湖区").blockingFirst();
    }

    @Test
    public void confirmOrderShowsCalculationThenBalancePayLowersBalance() {
        // The bean carries only an id; the details screen is opened with nothing else about the
        // goods.
        CommodityModel.GoodsBean bean = new CommodityModel.GoodsBean();
        bean.setId("g-1");
        CommodityDetailsActivity details = launch(new Intent(app, CommodityDetailsActivity.class)
                .putExtra(CommodityDetailsActivity.KEY_GOODS_BEAN, bean));
        click(details, R.id.buy_now);
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        // One tap on plus makes the quantity 2, which the confirm screen must show as 共2件商品.
        pop.findViewById(R.id.img_plus).performClick();
        pop.findViewById(R.id.btn_confirm).performClick();
        settle(500);

        //1280 x 2 + 运费 10 - 积分 1000 抵 10 - 金币 100 抵 100 = 2460
        Activity confirm = next();
        assertTrue(confirm instanceof ConfirmOrderActivity);
        String shown = texts(confirm);
        // The texts of the whole screen are searched, so these checks pass wherever the amounts
        // appear; only the total is read from its own view below.
        assertTrue(shown, shown.contains("共2件商品") && shown.contains("¥2560.0") && shown.contains("¥10.0"));
        assertTrue(shown, shown.contains("使用1000.0积分") && shown.contains("使用100.0金币") && shown.contains("¥100.0"));
        assertEquals("¥2460.0", ((TextView) confirm.findViewById(R.id.tv_total)).getText().toString());

        //发票：默认普通发票、个人，填抬头即可保存；选单位保存后再打开，仍是单位与纳税人识别号
        click(confirm, R.id.tv_invoice_information);
        Activity invoice = next();
        ((EditText) invoice.findViewById(R.id.edt_invoice_title)).setText("张三");
        click(invoice, R.id.btn_save);
        // The saved invoice comes back as a Serializable extra in the invoice screen's result
        // intent, which is read here directly.
        ConfirmOrderModel.InvoiceBean saved = (ConfirmOrderModel.InvoiceBean) shadowOf(invoice).getResultIntent()
                .getSerializableExtra(InvoiceInformationActivity.KEY_INVOICE_BEAN);
        assertEquals(1, saved.getCategory());
        assertEquals("张三", saved.getTitle());
        click(confirm, R.id.tv_invoice_information);
        invoice = next();
        click(invoice, R.id.cb_company);
        ((EditText) invoice.findViewById(R.id.edt_invoice_title)).setText("深圳南山文化有限公司");
        ((EditText) invoice.findViewById(R.id.edt_taxpayer_identification)).setText("914403001234567890");
        click(invoice, R.id.btn_save);
        // Robolectric does not hand a result back to the caller by itself, so the company invoice
        // is fed to the confirm screen by hand; the earlier personal save was never delivered.
        shadowOf(confirm).receiveResult(new Intent(confirm, InvoiceInformationActivity.class),
                ConfirmOrderActivity.RESULT_CODE_INVOICE, shadowOf(invoice).getResultIntent());
        // Reopening and saving without edits must give category 2 and the tax number back, which
        // shows the confirm screen passed its stored invoice into the new invoice screen.
        click(confirm, R.id.tv_invoice_information);
        invoice = next();
        click(invoice, R.id.btn_save);
        saved = (ConfirmOrderModel.InvoiceBean) shadowOf(invoice).getResultIntent()
                .getSerializableExtra(InvoiceInformationActivity.KEY_INVOICE_BEAN);
        assertEquals(2, saved.getCategory());
        assertEquals("914403001234567890", saved.getDutyParagraph());

        click(confirm, R.id.btn_confirm);

        Activity pay = next();
        assertTrue(pay instanceof PayMethodActivity);
        // The pay screen must show the same 2460 that the confirm screen totalled.
        assertEquals("¥2460.0", ((TextView) pay.findViewById(R.id.tv_pay_fee)).getText().toString());
        payWithBalance(pay, "123456");

        assertTrue(next() instanceof PaySuccessActivity);
        // 5000 - 2460 = 2540; the small delta absorbs double rounding.
        assertEquals(5000 - 2460, balance(), 0.001);
    }

    @Test
    public void balanceTooShortIsRefused() {
        // 2380 x 3 = 7140 is more than the 5000 balance, so the balance option is refused at once.
        Activity pay = launch(payMethod(order("g-3", 3))); //2380 x 3
        click(pay, R.id.cb_balance);
        assertEquals("余额不足，请使用其他支付方式", ShadowToast.getTextOfLatestToast());
        // The refused balance option stays unselected, so paying asks for a method, starts no
        // screen and leaves the 5000 untouched.
        click(pay, R.id.btn_pay);

        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(5000, balance(), 0.001);
    }

    @Test
    public void wrongPayPasswordIsRefused() {
        Activity pay = launch(payMethod(order("g-4", 1)));
        // 654321 is not the password that succeeds in the first test, so the payment is refused
        // and the balance stays at 5000.
        payWithBalance(pay, "654321");

        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(5000, balance(), 0.001);
    }

    @Test
    public void alipayLeavesOrderUnpaid() {
        // The shown PayTask answers resultStatus 6001, a user cancel, unless setResultStatus is
        // called, and no test here calls it.
        Activity pay = launch(payMethod(order("g-4", 1)));
        click(pay, R.id.cb_alipay);
        click(pay, R.id.btn_pay);
        settle(500);

        assertTrue(next() instanceof PayFailedActivity);
        // An empty purchase history shows the order was not recorded as paid.
        assertTrue(Network.remote().getPurchaseHistory(Collections.<String, Object>emptyMap()).blockingFirst().getData().getGoods().isEmpty());
    }

    @Test
    public void wechatPayLeavesOrderUnpaid() {
        Activity pay = launch(payMethod(order("g-4", 1)));
        click(pay, R.id.cb_wechat_pay);
        click(pay, R.id.btn_pay);
        settle(500);

        // WeChat pay only closes the pay screen; no failure or success screen follows.
        assertTrue(pay.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(Network.remote().getPurchaseHistory(Collections.<String, Object>emptyMap()).blockingFirst().getData().getGoods().isEmpty());
    }

    @Test
    public void confirmOrderOfALimitSaleTogglesGoldAndOneOpenedWithItsCalculationAloneConfirms() {
        // Goods g-4, quantity 1, in limit sale ls-1; both the calculation and this request go to
        // the confirm screen.
        LimitSalesOrderCalculateModel limit = new LimitSalesOrderCalculateModel();
        limit.setGoods(Collections.singletonList(new LimitSalesOrderCalculateModel.GoodsBean("g-4", 1, "ls-1"))); //抢购价 99
        Activity confirm = launch(new Intent(app, ConfirmOrderActivity.class)
                .putExtra(ConfirmOrderActivity.KEY_ORDER_CALCULATE_RSP_MODEL, Network.remote().limitSalesOrderCalculation(limit).blockingFirst().getData())
                .putExtra(ConfirmOrderActivity.KEY_LIMIT_GOODS_MODEL, limit));
        click(confirm, R.id.cb_use_gold); //不用金币：抵扣一行收起
        assertEquals(View.GONE, confirm.findViewById(R.id.frame_use_gold).getVisibility());

        // The second screen gets only an ordinary calculation and no limit-sale model, and
        // confirming must still open the pay screen.
        OrderCalculateModel model = new OrderCalculateModel(false, Collections.singletonList(new OrderCalculateModel.GoodsBean("g-4", 1)), true, true);
        confirm = launch(new Intent(app, ConfirmOrderActivity.class)
                .putExtra(ConfirmOrderActivity.KEY_ORDER_CALCULATE_RSP_MODEL, Network.remote().orderCalculation(model).blockingFirst().getData()));
        click(confirm, R.id.btn_confirm);
        assertTrue(next() instanceof PayMethodActivity);
    }

    @Test
    public void unionPayAnswerStartsUnionPayAndPayScreenOpensWithoutStoredUserInfo() {
        ConfirmOrderRspModel order = order("g-4", 1);
        // The order is made while signed in, then the stored user info is cleared, so the pay
        // screen must open with no balance known and refuse the balance option.
        UserInfoManager.getInstance().clearData();
        PayMethodActivity pay = launch(payMethod(order));
        click(pay, R.id.cb_balance);
        assertEquals("余额不足，请使用其他支付方式", ShadowToast.getTextOfLatestToast());

        // Signing in again lets the presenter's UnionPay request succeed; it is called directly
        // instead of through a tap.
        signIn();
        new PayMethodPresenter(pay).UnionPay(order.getOrderId());
        settle(500);
        // The started screen must get a tn extra built from this order's number.
        assertEquals("stand-in-tn-" + order.getOrderNo(), shadowOf(app).getNextStartedActivity().getStringExtra("tn"));
    }

    //选余额支付，确认支付，在密码键盘上输入密码
    private static void payWithBalance(Activity pay, String password) {
        click(pay, R.id.cb_balance);
        click(pay, R.id.btn_pay);
        // The password keyboard is the content of the newest popup window, opened by the pay
        // button.
        PasswordView keyboard = (PasswordView) shadowOf(pay.getApplication()).getLatestPopupWindow().getContentView();
        GridView keys = keyboard.findViewById(R.id.gv_keyboard);
        for (char c : password.toCharArray()) {
            // Digits 1 to 9 map to grid positions 0 to 8 and 0 to position 10; for example, 123456
            // taps positions 0, 1, 2, 3, 4, 5.
            int position = c == '0' ? 10 : c - '1';
            keys.performItemClick(null, position, position);
        }
        settle(800);
    }

    private ConfirmOrderRspModel order(String goodsId, int quantity) {
        ConfirmOrderModel.GoodsBean goods = new ConfirmOrderModel.GoodsBean();
        goods.setGoodsId(goodsId);
        goods.setQuantity(quantity);
        ConfirmOrderModel model = new ConfirmOrderModel();
        // Uses the first stored address, which is the one added in @Before.
        model.setAddressId(Network.remote().getAddressList().blockingFirst().getData().get(0).getId());
        model.setGoods(Collections.singletonList(goods));
        // Returns the server's answer, which payMethod() passes to the pay screen.
        return Network.remote().confirmOrder(model).blockingFirst().getData();
    }

    private Intent payMethod(ConfirmOrderRspModel order) {
        return new Intent(app, PayMethodActivity.class).putExtra(PayMethodActivity.KEY_CONFIRM_ORDER_RSP_MODEL, order);
    }

    private static double balance() {
        // Reads available cash from freshly fetched user info, not from any screen.
        return Network.remote().getUserInfo().blockingFirst().getData().getAvailableCash();
    }
}
