/*
 * Drives the register, login, Welcom and Mine presenters against the local server started by
 * StandInServer on a free port, and checks the replies and errors each view receives. After each
 * request the test waits until the view has counted the expected number of answers.
 * UserInfoManager holds the token shared across the steps: login stores it, the info request sends
 * it, and clearData removes it so the next request goes without one. The steps in the first test
 * build on each other and must run in the order written.
 */
package com.welmenix.factory.presenter.account;

import android.os.Looper;

import com.welmenix.factory.model.HomeBeanModel;
import com.welmenix.factory.model.AddressInfoModel;
import com.welmenix.factory.model.UserInfoModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.factory.presenter.mine.MineFragmentContract;
import com.welmenix.factory.presenter.mine.MineFragmentPresenter;
import com.welmenix.stubs.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 注册、登录、带 token 的请求、错误密码：经 Presenter 与 Network 访问后台替身（stubs/server）
 */
@RunWith(RobolectricTestRunner.class)
public class SignInPathTest {
    /**
     * One phone number is used for registration, login and the info request.
     */
    private static final String PHONE = "13900000007";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty(Network.KEY_BASE_URL, server.url());
        UserInfoManager.getInstance().initOnApplicationCreate(RuntimeEnvironment.getApplication());
        // Each test starts logged out.
        UserInfoManager.getInstance().clearData();
    }

    @After
    public void tearDown() {
        System.clearProperty(Network.KEY_BASE_URL);
        server.stop();
    }

    @Test
    public void signUpSignInTokenCallAndWrongPassword() {
        // 注册：先取验证码（替身把它写进日志），再用它注册
        RegisterView reg = new RegisterView();
        RegisterPresenter register = new RegisterPresenter(reg);
        register.getSmsCode(PHONE);
        // waitFor counts hideLoading calls, so n is the total number of answers this view has
        // received so far, not the count for this one call.
        waitFor(reg, 1);
        assertEquals("已成功发送验证码", reg.errors.get(0));
        // The server keeps the last code sent to each phone, and the test reads it from there.
        String code = server.lastSmsCode(PHONE);
        assertNotNull(code);

        // Whatever the real code is, this picks a different one, so this attempt must fail.
        register.register(PHONE, "secret1", "000000".equals(code) ? "111111" : "000000", "");
        waitFor(reg, 2);
        assertEquals("验证码错误", reg.errors.get(1));

        register.register(PHONE, "secret1", code, "");
        waitFor(reg, 3);
        assertEquals(PHONE, reg.user.getPhone());
        // Logs out before the login steps, so isLogin below reflects only the failed login.
        UserInfoManager.getInstance().clearData();

        // 错误密码被拒绝
        LoginView login = new LoginView();
        LoginPresenter presenter = new LoginPresenter(login);
        presenter.passwordLogin(PHONE, "wrong", "android");
        waitFor(login, 1);
        assertEquals("密码错误", login.errors.get(0));
        // A rejected login leaves no user and no stored login.
        assertNull(login.user);
        assertFalse(UserInfoManager.getInstance().isLogin());

        // 正确密码登录，token 保存下来
        presenter.passwordLogin(PHONE, "secret1", "android");
        waitFor(login, 2);
        assertEquals(PHONE, login.user.getPhone());
        // The token from the login reply is now held by UserInfoManager, and the info request
        // below relies on it.
        assertEquals(login.user.getToken(), UserInfoManager.getInstance().getToken());

        // 需要 token 的请求：带着 token 拿到本人信息，没有 token 时是 401
        MineView mine = new MineView();
        new MineFragmentPresenter(mine).getUseInfo();
        waitFor(mine, 1);
        assertEquals(PHONE, mine.user.getPhone());
        // Expected available integral for this account, compared with a small delta because it is
        // a double.
        assertEquals(1000.0, mine.user.getAvailableIntegral(), 0.001);

        UserInfoManager.getInstance().clearData();
        mine.user = null;
        // The same request with the token cleared. The presenter should report a connection
        // conflict instead of a user.
        new MineFragmentPresenter(mine).getUseInfo();
        // mine has already answered once, so the wait is for its second answer.
        waitFor(mine, 2);
        assertTrue(mine.conflict);
        assertNull(mine.user);
    }

    //后台拒绝农场转来的登录（此处缺手机号）：错误交给界面
    @Test
    public void aRefusedFarmSignInReachesTheView() {
        WelcomView view = new WelcomView();
        // The empty map carries no phone number, and the server refuses it with the message
        // checked below.
        new WelcomPresenter(view).loginFromOther(new HashMap<String, Object>());
        waitFor(view, 1);
        assertEquals("请输入手机号", view.errors.get(0));
        assertFalse(UserInfoManager.getInstance().isLogin());
    }

    /** 请求在 io 线程，结果回到主线程：等到 view 收到第 n 个回应 */
    private static void waitFor(Recording view, int n) {
        long end = System.currentTimeMillis() + 10000;
        // Loops until the answer counter reaches n or ten seconds have passed.
        while (view.answers < n) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer reached the view");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Callbacks shared by all four views: errors keeps every message in arrival order, and answers
     * drives waitFor.
     */
    static class Recording {
        final List<String> errors = new ArrayList<>();
        UserInfoModel user;
        boolean conflict;
        int answers;

        public void onConnectionConflict() { conflict = true; }
        public void showNetUnavailable() { }
        public void showLoading() { }
        /**
         * A request counts as answered when loading is hidden, which the presenters are expected
         * to do on both success and error.
         */
        public void hideLoading() { answers++; }
        public void showError(String msg) { errors.add(msg); }
    }

    static class RegisterView extends Recording implements RegisterContract.View {
        @Override public void registerSuccess(UserInfoModel u) { user = u; }
        @Override public void companySignupSuccess(UserInfoModel u) { user = u; }
        @Override public void getAddressInfoSuccess(List<AddressInfoModel> l) { }
        @Override public void setPresenter(RegisterContract.Presenter p) { }
    }

    static class LoginView extends Recording implements LoginContract.View {
        @Override public void passwordLoginSuccess(UserInfoModel u) { user = u; }
        @Override public void fastLoginSuccess(UserInfoModel u) { user = u; }
        @Override public void thirdLoginSuccess(UserInfoModel u, int type, String openId) { user = u; }
        @Override public void getHomeiconSuccess(HomeBeanModel m) { }
        @Override public void setPresenter(LoginContract.Presenter p) { }
    }

    static class WelcomView extends Recording implements WelcomContract.View {
        @Override public void loginFromOtherSuccess(UserInfoModel u) { user = u; }
        @Override public void setPresenter(WelcomContract.Presenter p) { }
    }

    static class MineView extends Recording implements MineFragmentContract.View {
        @Override public void uploadFileSuccess(List<UserInfoModel.AvatarBean> l) { }
        @Override public void modifyPortraitSuccess(UserInfoModel.AvatarBean a) { }
        @Override public void getUseInfoSuccess(UserInfoModel u) { user = u; }
        @Override public void signSuccess() { }
        @Override public void getHomeiconSuccess(HomeBeanModel m) { }
        @Override public void setPresenter(MineFragmentContract.Presenter p) { }
    }
}
