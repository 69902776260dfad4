/*
 * Checks that WelcomeActivity signs the member in from an "info" extra that holds a FarmInfoModel
 * serialized to JSON by GsonUtil and then encoded with AESUtil, and that the stored phone
 * afterwards matches.
 */
package com.welmenix.yiyiyishu.ui.main;

import android.content.Intent;

import com.welmenix.factory.model.FarmInfoModel;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.factory.util.GsonUtil;
import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.common.AESUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The farm app hands its member's sign-in over to WelcomeActivity, encoded as ThirdHelper encodes it.
 */
public class WelcomeActivityTest extends AppTest {

    @Test
    public void signInHandedOverByTheFarmAppSignsTheMemberIn() {
        FarmInfoModel farm = new FarmInfoModel();
        farm.setMoney("0");
        farm.setPhone(MEMBER_PHONE);
        farm.setUserid("farm-7");
        // The key "info" and the order of steps, JSON first and AES second, must match what
        // WelcomeActivity decodes, or no sign-in happens.
        Intent intent = new Intent(app, WelcomeActivity.class).putExtra("info", AESUtil.encode(GsonUtil.toJsonStr(farm)));

        launch(intent);

        assertTrue(UserInfoManager.getInstance().isLogin());
        assertEquals(MEMBER_PHONE, UserInfoManager.getInstance().getPhone());
    }
}
