/*
 * Opens MainActivity on the MINE module for a signed-in member and checks the profile text and the
 * daily sign-in with its once-a-day rule. It also checks what a tap does after the session ended
 * on another device, and that a destroyed MINE screen is not refreshed by a later event. Points
 * are checked on the backend rather than on screen.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.content.Intent;
import android.widget.ImageView;

import com.welmenix.factory.net.Network;
import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.ui.account.LoginActivity;
import com.welmenix.yiyiyishu.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** “我的”：登录会员的资料与每日签到 */
public class MineTabTest extends AppTest {

    @Test
    public void mineTabShowsMemberAndSignsOncePerDay() {
        signIn();
        MainActivity main = launch(new Intent(app, MainActivity.class).putExtra(MainActivity.KEY_MODULAR, MainActivity.MINE));
        String shown = texts(main);
        assertTrue(shown, shown.contains("演示会员"));
        assertTrue(shown, shown.contains("账户余额：¥5000"));
        assertTrue(shown, shown.contains("400-000-0000"));

        // The first tap of the day should grant points and switch the icon to the signed drawable.
        click(main, R.id.img_sign);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.img_signed, shadowOf(((ImageView) main.findViewById(R.id.img_sign)).getDrawable()).getCreatedFromResId());
        // 20010 is the available points after the one sign-in, and the delta of 0 makes the double
        // comparison exact.
        assertEquals(20010, Network.remote().getUserInfo().blockingFirst().getData().getAvailableIntegral(), 0);

        //同一天再点不再签到
        click(main, R.id.img_sign);
        assertEquals("今天已签过，明天再来吧", ShadowToast.getTextOfLatestToast());
        // An unchanged total shows that the second tap granted nothing.
        assertEquals(20010, Network.remote().getUserInfo().blockingFirst().getData().getAvailableIntegral(), 0);
    }

    @Test
    public void signTappedAfterTheSessionEndedElsewhereAsksToSignInAgain() {
        signIn();
        MainActivity main = launch(new Intent(app, MainActivity.class).putExtra(MainActivity.KEY_MODULAR, MainActivity.MINE));
        Network.remote().passwordLogin(MEMBER_PHONE, MEMBER_PASSWORD, "").blockingFirst(); //在另一台手机上登录
        click(main, R.id.img_sign); //登录失效：清空用户信息，去登录
        // The dead session sends the member to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A second tap, now with no session at all, must also lead to login.
        click(main, R.id.img_sign);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClosedMineTabIsNotRefreshedAfterSigningInAgain() {
        signIn();
        ActivityController<MainActivity> old = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra(MainActivity.KEY_MODULAR, MainActivity.MINE)).setup();
        settle(500);
        old.pause().stop().destroy(); //退出登录关掉所有界面
        signIn();

        //离开“我的订单”时通知“我的”刷新
        click(launch(new Intent(app, MainActivity.class).putExtra(MainActivity.KEY_MODULAR, MainActivity.MINE)), R.id.tv_my_order);
        // The order screen is built from the captured intent and destroyed at once, which should
        // post the refresh notice while the old MINE screen is already destroyed; the test passes
        // as long as nothing throws.
        Robolectric.buildActivity(MyOrderActivity.class, shadowOf(app).getNextStartedActivity()).setup().destroy();
        settle(500);
    }
}
