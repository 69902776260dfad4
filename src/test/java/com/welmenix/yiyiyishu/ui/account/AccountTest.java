/*
 * Drives the sign-in screens against the server started by AppTest. login opens LoginActivity the
 * way the mine tab does, page finds a fragment's view inside it, and type and tap fill fields and
 * click. Each tap waits with settle so that server replies are applied. SMS codes are read back
 * with lastSmsCode. Outcomes are checked through toasts, the next started screen, UserInfoManager
 * and direct Network calls.
 */
package com.welmenix.yiyiyishu.ui.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.UserInfoModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.ui.main.MainActivity;
import com.welmenix.yiyiyishu.versionUpdate.DownLoadActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member's account jobs from the login screen (LoginActivity, opened as the "我的" tab opens it): password and
 * quick SMS sign-in, sign-up, forgotten password and third-party sign-in, each against the backend stand-in.
 */
public class AccountTest extends AppTest {
    /**
     * This phone must not yet be a member when a test starts, because the refused sign-up expects
     * the backend to call it unregistered.
     */
    private static final String NEW_PHONE = "13900000001";

    @After
    public void forgetPlatformAccounts() {
        // Clears the WeChat account registered on UMShareAPI, so a test that expects no WeChat
        // account finds none.
        UMShareAPI.registerAccount(SHARE_MEDIA.WEIXIN, null);
    }

    @Test
    public void passwordSignInSignsTheMemberInAndOpensMine() {
        View page = page(login(), PasswordLoginFragment.class);
        type(page, R.id.edt_phone_number, MEMBER_PHONE);
        type(page, R.id.edt_password, MEMBER_PASSWORD);
        tap(page, R.id.btn_password_login);

        Activity mine = next();
        assertTrue(mine instanceof MainActivity);
        assertTrue(texts(mine).contains("演示会员"));
    }

    @Test
    public void wrongPasswordIsRefusedAndLeavesTheMemberSignedOut() {
        LoginActivity login = login();
        View page = page(login, PasswordLoginFragment.class);
        type(page, R.id.edt_phone_number, MEMBER_PHONE);
        type(page, R.id.edt_password, "654321");
        tap(page, R.id.btn_password_login);

        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoManager.getInstance().isLogin());
        // The login screen stays open and no other screen starts, so a refused password leaves the
        // member on the login form.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void quickSmsSignInSignsTheMemberIn() {
        View page = page(login(), FastLoginFragment.class);
        type(page, R.id.edt_phone_number, MEMBER_PHONE);
        tap(page, R.id.tv_send_smsCode);
        // The code is read from the server after tv_send_smsCode asked for one, so the test enters
        // exactly the code issued for this phone.
        type(page, R.id.edit_sms_code, server.lastSmsCode(MEMBER_PHONE));
        tap(page, R.id.btn_sms_login);

        assertTrue(next() instanceof MainActivity);
        assertEquals(MEMBER_PHONE, UserInfoManager.getInstance().getPhone());
    }

    @Test
    public void signUpWithTheSmsCodeMakesANewMember() {
        tap(page(login(), PasswordLoginFragment.class), R.id.tv_register);
        Activity register = next();
        type(register, R.id.edt_phone_number, NEW_PHONE);
        tap(register, R.id.tv_send_smsCode);
        type(register, R.id.edt_sms_number, server.lastSmsCode(NEW_PHONE));
        type(register, R.id.edt_password, "abcd1234");
        tap(register, R.id.btn_register);

        Activity mine = next();
        assertTrue(mine instanceof MainActivity);
        assertTrue(texts(mine).contains("用户0001"));
        // Signing in directly through Network proves the new member was stored with the chosen
        // password, not just shown on screen.
        assertEquals("200", signInOnBackend(NEW_PHONE, "abcd1234").getReturnCode());
    }

    @Test
    public void signUpWithAWrongSmsCodeIsRefused() {
        Activity register = launch(RegisterActivity.class);
        type(register, R.id.edt_phone_number, NEW_PHONE);
        tap(register, R.id.tv_send_smsCode);
        // Appending a digit makes the code wrong whatever was sent. Afterwards the backend must
        // still report the phone as unregistered.
        type(register, R.id.edt_sms_number, server.lastSmsCode(NEW_PHONE) + "9");
        type(register, R.id.edt_password, "abcd1234");
        tap(register, R.id.btn_register);

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoManager.getInstance().isLogin());
        assertEquals("该手机号未注册", signInOnBackend(NEW_PHONE, "abcd1234").getMsg());
    }

    @Test
    public void forgottenPasswordIsReplacedAndTheNewOneSignsIn() {
        tap(page(login(), PasswordLoginFragment.class), R.id.tv_forget_password);
        Activity forget = next();
        type(forget, R.id.edt_phone_number, MEMBER_PHONE);
        tap(forget, R.id.tv_send_smsCode);
        type(forget, R.id.edt_sms_number, server.lastSmsCode(MEMBER_PHONE));
        type(forget, R.id.edt_new_password, "newpass123");
        type(forget, R.id.edt_re_password, "newpass123");
        tap(forget, R.id.btn_confirm);

        assertEquals("密码找回成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // On success the forget-password screen closes itself. From then on only the new password
        // signs in on the backend.
        assertTrue(forget.isFinishing());
        assertEquals("200", signInOnBackend(MEMBER_PHONE, "newpass123").getReturnCode());
        assertEquals("密码错误", signInOnBackend(MEMBER_PHONE, MEMBER_PASSWORD).getMsg());
    }

    @Test
    public void weChatSignInOfAnUnboundAccountBindsThePhone() {
        // Registers a WeChat account with uid wx-open-1 on UMShareAPI, so tapping the WeChat icon
        // authorizes as that account. No member is bound to it yet, so the app opens
        // BindPhoneActivity next.
        UMShareAPI.registerAccount(SHARE_MEDIA.WEIXIN, Collections.singletonMap("uid", "wx-open-1"));
        tap(page(login(), PasswordLoginFragment.class), R.id.img_wechat_login);

        Activity bind = next();
        assertTrue(bind instanceof BindPhoneActivity);
        type(bind, R.id.edt_phone_number, MEMBER_PHONE);
        tap(bind, R.id.tv_send_smsCode);
        type(bind, R.id.edt_sms_number, server.lastSmsCode(MEMBER_PHONE));
        tap(bind, R.id.btn_confirm);

        assertTrue(next() instanceof MainActivity);
        assertEquals(MEMBER_PHONE, UserInfoManager.getInstance().getPhone());
        //再次以同一微信账号登录即为该会员
        UserInfoModel again = Network.remote().thirdLogin(MyUMAuthListener.TYPE_WEIXIN, "wx-open-1", "").blockingFirst().getData();
        assertEquals(MEMBER_PHONE, again.getPhone());
    }

    @Test
    public void weChatSignInWithoutWeChatShowsTheFailure() {
        LoginActivity login = login();
        tap(page(login, PasswordLoginFragment.class), R.id.img_wechat_login);

        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserInfoManager.getInstance().isLogin());
    }

    //农场：尚未安装，确定后从后台给的地址下载（https，与其他界面一样）
    @Test
    public void farmAppNotInstalledIsDownloaded() {
        tap(page(login(), PasswordLoginFragment.class), R.id.ll_farm);
        // Confirms the download dialog. The next started intent must carry the server url with
        // http changed to https, followed by download/farm.apk, as DownLoadActivity's url.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(300);
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(server.url().replace("http://", "https://") + "download/farm.apk", download.getStringExtra(DownLoadActivity.KEY_URL));
    }

    //后台的图标里没有农场、农业：两个登录页照常打开，点农场、农业只提示
    @Test
    public void farmAndAgricultureMissingFromTheBackendAreOnlyToldOf() throws Exception {
        ((JsonObject) field(field(server, "store"), "seed")).add("HomeIcons", new JsonArray());
        // Just above, reflection on the private fields store and seed replaced HomeIcons with an
        // empty array. Tapping farm now shows a toast instead of a dialog.
        tap(page(login(), PasswordLoginFragment.class), R.id.ll_farm);
        assertEquals("包名信息不完整", ShadowToast.getTextOfLatestToast());
        // Clears the recorded toasts, so the next assertion can only see a toast from the
        // agriculture tap.
        ShadowToast.reset();
        tap(launch(CompanyLoginAct.class), R.id.ll_agriculture);
        assertEquals("包名信息不完整", ShadowToast.getTextOfLatestToast());
    }

    //16、19 开头的手机号也能取验证码（会员注册与企业注册）
    @Test
    public void phoneNumbersOf16And19GetACode() {
        Activity register = launch(RegisterActivity.class);
        type(register, R.id.edt_phone_number, "19900000001");
        tap(register, R.id.tv_send_smsCode);
        // A non-null code shows the screen accepted the number and the server received a send
        // request for it.
        assertNotNull(server.lastSmsCode("19900000001"));
        Activity company = launch(CompanyRegisterActivity.class);
        type(company, R.id.edt_phone_number, "16600000001");
        tap(company, R.id.tv_send_smsCode);
        assertNotNull(server.lastSmsCode("16600000001"));
    }

    //企业登录按审核状态：已审核的进“我的”，刚注册的去完善资料，资料已交的看审核中
    @Test
    public void companySignInFollowsTheAuditStatus() {
        // 13800000001 is expected to be an audited company account, so signing in lands on
        // MainActivity.
        companySignIn("13800000001", MEMBER_PASSWORD);
        assertTrue(next() instanceof MainActivity);

        // A new company is registered directly through Network: request a code for the phone, then
        // register with that code. Signing in with it then leads to PerfectRegisterActivity.
        Network.remote().getCompanySmsCode(NEW_PHONE, 1).blockingFirst();
        Network.remote().companyRegister(NEW_PHONE, "abcd1234", server.lastSmsCode(NEW_PHONE), "新企业").blockingFirst();
        companySignIn(NEW_PHONE, "abcd1234");
        assertTrue(next() instanceof PerfectRegisterActivity);
        // Submitting the company details changes the account's state, so the same sign-in now
        // opens CompanyRegisterStatusAct instead.
        Network.remote().companySignup(NEW_PHONE, "91330100MA00000002", "新企业", "李四", NEW_PHONE, "330000", "330100",
                "330106", "330000,330100,330106", "文三路1号").blockingFirst();
        companySignIn(NEW_PHONE, "abcd1234");
        assertTrue(next() instanceof CompanyRegisterStatusAct);
    }

    // ---- helpers ----

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the owner's own class, so the field must be declared
        // there, not inherited. setAccessible allows reading private fields.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private void companySignIn(String phone, String password) {
        // KEY_MODULAR set to MINE opens the company login as it is opened for the mine tab.
        Activity login = launch(new Intent(app, CompanyLoginAct.class).putExtra(CompanyLoginAct.KEY_MODULAR, CompanyLoginAct.MINE));
        type(login, R.id.edt_phone_number, phone);
        type(login, R.id.edt_password, password);
        tap(login, R.id.btn_password_login);
    }

    //如“我的”页一样打开登录界面
    private LoginActivity login() {
        return launch(new Intent(app, LoginActivity.class).putExtra(LoginActivity.KEY_MODULAR, "MINE"));
    }

    private static BaseRspModel<UserInfoModel> signInOnBackend(String phone, String password) {
        return Network.remote().passwordLogin(phone, password, "").blockingFirst();
    }

    private View page(LoginActivity login, Class<? extends Fragment> type) {
        // Searches the fragments currently held by the activity's support manager and returns the
        // view of the first one of the given type. If none matches, it throws an AssertionError.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void type(Activity activity, int id, String text) {
        // Looks the field up from the decor view, so activities and fragment views share the View
        // overload.
        type(activity.getWindow().getDecorView(), id, text);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * For an activity, tap is click, which also waits 500 ms. The View overload does the same for
     * a fragment's view.
     */
    private static void tap(Activity activity, int id) {
        click(activity, id);
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        settle(500);
    }
}
