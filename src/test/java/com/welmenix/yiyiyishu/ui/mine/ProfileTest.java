/*
 * Covers personal-data changes made through their screens: the nickname, the login password and
 * its refusals, and the bound phone changed with SMS codes sent to both the old and the new
 * number. Each outcome is checked against the backend by reading user info or trying a password
 * login, so a screen that only changed its own text would fail. SMS codes are read back from the
 * test server with lastSmsCode, so each send button must be tapped before its code is typed.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.ui.account.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 个人资料：昵称、登录密码、绑定手机号 */
public class ProfileTest extends AppTest {

    @Test
    public void nicknameChangedFromPersonalInfo() {
        signIn();
        PersonalInfoActivity info = launch(PersonalInfoActivity.class);
        assertEquals("演示会员", ((TextView) info.findViewById(R.id.tv_nickname)).getText().toString());

        // Tapping the nickname row opens the edit screen; after confirming, the info screen must
        // show the new name without being relaunched.
        click(info, R.id.linear_nickname);
        Activity modify = next();
        assertTrue(modify instanceof ModifyPersonalDataActivity);
        type(modify, R.id.edt_value, "老王");
        click(modify, R.id.btn_confirm);

        assertTrue(modify.isFinishing());
        assertEquals("老王", ((TextView) info.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("老王", Network.remote().getUserInfo().blockingFirst().getData().getNickName());
    }

    @Test
    public void passwordChanged() {
        signIn();
        ModifyPasswordActivity screen = launch(ModifyPasswordActivity.class);
        type(screen, R.id.edt_old_password, MEMBER_PASSWORD);
        type(screen, R.id.edt_new_password, "abcd1234");
        type(screen, R.id.edt_re_password, "abcd1234");
        click(screen, R.id.btn_confirm);

        assertTrue(screen.isFinishing());
        // The new password logs in with 200, while the old one is now refused as wrong.
        assertEquals("200", Network.remote().passwordLogin(MEMBER_PHONE, "abcd1234", "").blockingFirst().getReturnCode());
        assertEquals("密码错误", Network.remote().passwordLogin(MEMBER_PHONE, MEMBER_PASSWORD, "").blockingFirst().getMsg());
    }

    @Test
    public void passwordRefusals() {
        signIn();
        ModifyPasswordActivity screen = launch(ModifyPasswordActivity.class);
        type(screen, R.id.edt_old_password, MEMBER_PASSWORD);
        type(screen, R.id.edt_new_password, "abc123");
        type(screen, R.id.edt_re_password, "abc123");
        click(screen, R.id.btn_confirm);
        // A six-character password is below the minimum of eight, so it is refused before the old
        // password is checked.
        assertEquals("密码至少8位", ShadowToast.getTextOfLatestToast());

        // The fields are overwritten on the same screen, since the first refusal left it open.
        type(screen, R.id.edt_old_password, "wrong-old");
        type(screen, R.id.edt_new_password, "abcd1234");
        type(screen, R.id.edt_re_password, "abcd1234");
        click(screen, R.id.btn_confirm);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // The screen stays open and, as the next line checks, the original password still works.
        assertFalse(screen.isFinishing());
        assertEquals("200", Network.remote().passwordLogin(MEMBER_PHONE, MEMBER_PASSWORD, "").blockingFirst().getReturnCode());
    }

    @Test
    public void phoneChangedWithBothSmsCodesThenSignInAgain() {
        signIn();
        ModifyPhoneActivity screen = launch(ModifyPhoneActivity.class);
        type(screen, R.id.edt_old_phone, MEMBER_PHONE);
        // The code for the old phone is sent before it is typed; lastSmsCode returns the latest
        // code sent to that number.
        click(screen, R.id.tv_send_old_smsCode);
        type(screen, R.id.edt_new_phone, "13900000001");
        click(screen, R.id.tv_send_new_smsCode);
        type(screen, R.id.edt_old_smsCode, server.lastSmsCode(MEMBER_PHONE));
        type(screen, R.id.edt_new_smsCode, server.lastSmsCode("13900000001"));
        click(screen, R.id.btn_confirm);

        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        // A changed phone ends the session and opens login, where the new number works with the
        // same password.
        assertFalse(UserInfoManager.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("200", Network.remote().passwordLogin("13900000001", MEMBER_PASSWORD, "").blockingFirst().getReturnCode());
    }

    @Test
    public void phoneKeptWhenSmsCodeWrong() {
        signIn();
        ModifyPhoneActivity screen = launch(ModifyPhoneActivity.class);
        type(screen, R.id.edt_old_phone, MEMBER_PHONE);
        click(screen, R.id.tv_send_old_smsCode);
        type(screen, R.id.edt_new_phone, "13900000001");
        click(screen, R.id.tv_send_new_smsCode);
        type(screen, R.id.edt_old_smsCode, server.lastSmsCode(MEMBER_PHONE));
        // Chooses a code that surely differs from the real one: "000000", unless that is the real
        // code, in which case "111111".
        type(screen, R.id.edt_new_smsCode, "000000".equals(server.lastSmsCode("13900000001")) ? "111111" : "000000");
        click(screen, R.id.btn_confirm);

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The member stays signed in and the old phone still logs in.
        assertTrue(UserInfoManager.getInstance().isLogin());
        assertEquals("200", Network.remote().passwordLogin(MEMBER_PHONE, MEMBER_PASSWORD, "").blockingFirst().getReturnCode());
    }

    /**
     * Sets the field's text the way typing would.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
