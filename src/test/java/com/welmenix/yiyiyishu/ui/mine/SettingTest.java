/*
 * Checks sign-out and the cache line on SettingActivity. Sign-out must clear the local session,
 * open login and end the token on the backend. The cache test writes a file of known size into the
 * cache directory, then checks the size shown and the file's removal.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.ui.account.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** 设置：退出登录、缓存大小与清除 */
public class SettingTest extends AppTest {

    @Test
    public void signOutClearsTheMember() {
        signIn();
        String token = UserInfoManager.getInstance().getToken();
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.btn_logout);

        assertFalse(UserInfoManager.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        //旧的 token 在后台也失效了
        UserInfoManager.getInstance().setToken(token);
        assertEquals("401", Network.remote().getUserInfo().blockingFirst().getReturnCode());
    }

    @Test
    public void cacheSizeShownAndCleared() throws IOException {
        signIn();
        // The cache is emptied first, so the shown size counts only the file written next.
        for (File f : app.getCacheDir().listFiles()) f.delete();
        File cached = new File(app.getCacheDir(), "image.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity setting = launch(SettingActivity.class);
        TextView cache = setting.findViewById(R.id.tv_cache);
        // 2048 bytes divided by 1024 gives 2.00KB, shown with two decimals.
        assertEquals("2.00KB", cache.getText().toString());

        click(setting, R.id.ll_clear_cache);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(300);
        assertFalse(cached.exists());
        // After clearing, the text is empty rather than a zero size.
        assertEquals("", cache.getText().toString());
    }
}
