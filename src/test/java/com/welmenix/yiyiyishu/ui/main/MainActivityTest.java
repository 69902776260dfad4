/*
 * Drives MainActivity through Robolectric to check four things: the update offer, the move from a
 * dead session to the login screen, how DownLoadActivity handles a failed download, and that the
 * screen leaves EventBus when destroyed. Each update test sets the installed version name through
 * the shadow package manager before launching, so the check compares against that value. Dialogs
 * are found through ShadowDialog's list of shown dialogs rather than through a held reference.
 * Started activities are read from the application's shadow in start order, so each
 * getNextStartedActivity call consumes one intent.
 */
package com.welmenix.yiyiyishu.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.welmenix.factory.model.VersionInfoModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.yiyiyishu.AppTest;
import com.welmenix.yiyiyishu.ui.account.LoginActivity;
import com.welmenix.yiyiyishu.versionUpdate.DownLoadActivity;
import com.welmenix.yiyiyishu.versionUpdate.manager.UpdateManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity against the backend stand-in: its version check (the stand-in publishes version 1.0 of the ANDROID
 * soft) and a member's session that the backend no longer knows.
 */
public class MainActivityTest extends AppTest {

    @Test
    public void anOlderAppIsOfferedTheDownloadOfTheNewVersion() {
        // The installed version is below the 1.0 the backend publishes, so launching should show
        // an offer.
        appVersion("0.9");
        launch(MainActivity.class);

        AlertDialog offer = updateOffer();
        // The title is read from the appcompat alert title view, because the support AlertDialog
        // has no getter for its title.
        assertEquals("发现新版本1.0", ((TextView) offer.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the work started by the click time to run before the started intent is read.
        settle(300);
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(DownLoadActivity.class.getName(), download.getComponent().getClassName());
        shadowOf(app).checkActivities(false); //安装界面是手机系统的，不在本应用的清单里
        assertTrue(launch(download).isFinishing()); //下载完，打开安装
        // The installer intent is recognised by its APK MIME type, since it names no component of
        // this app.
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
    }

    @Test
    public void theCurrentVersionIsNotOfferedAgain() {
        appVersion("1.0");
        launch(MainActivity.class);
        // Equal versions produce no dialog, so updateOffer returns null.
        assertNull(updateOffer());
    }

    //版本号按段比较（1.10 新于 1.9）；强制更新不能推迟，下载也不能取消
    @Test
    public void aForcedUpdateCannotBePutOff() {
        appVersion("1.9");
        MainActivity main = launch(MainActivity.class);
        VersionInfoModel version = new VersionInfoModel();
        // 1.10 against the installed 1.9: compared segment by segment, 10 beats 9, while a plain
        // string or decimal comparison would rank 1.10 below 1.9.
        version.setVersion("1.10");
        version.setForceUpdating(true);
        // checkUpdate is called directly with a hand-built model, so the forced flag is set
        // without depending on what the backend publishes.
        new UpdateManager(main).checkUpdate(version);

        AlertDialog offer = updateOffer();
        assertFalse(shadowOf(offer).isCancelable());
        // With the negative button hidden and the dialog not cancelable, there is no way to put
        // the update off.
        assertEquals(View.GONE, offer.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(300);
        // The extra's default here is true, so reading false proves DownLoadActivity was
        // explicitly told it may not be cancelled.
        assertFalse(shadowOf(app).getNextStartedActivity().getBooleanExtra(DownLoadActivity.KEY_CANCELABLE, true));
    }

    @Test
    public void aSessionTheBackendNoLongerKnowsLeadsBackToTheLoginScreen() {
        signIn();
        //同一账号在别处登录，本机的 token 作废
        Network.remote().passwordLogin(MEMBER_PHONE, MEMBER_PASSWORD, "").blockingFirst();

        // Launched straight on the MINE module while the stored token is stale; the test expects
        // LoginActivity next and the local session cleared.
        launch(new Intent(app, MainActivity.class).putExtra(MainActivity.KEY_MODULAR, MainActivity.MINE));
        assertTrue(next() instanceof LoginActivity);
        assertFalse(UserInfoManager.getInstance().isLogin());
    }

    //下载出错（找不到文件、中途断开）：提示下载失败并关闭，不打开安装
    @Test
    public void aFailedDownloadIsToldAndNotInstalled() throws Exception {
        // Two queued responses are consumed in order, one per loop pass: first a 404, then a
        // 100000-byte body cut off partway through.
        MockWebServer files = new MockWebServer();
        files.enqueue(new MockResponse().setResponseCode(404).setBody("not found"));
        files.enqueue(new MockResponse().setBody(new Buffer().write(new byte[100000]))
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        // Port 0 lets the system pick a free port, and files.url builds the matching address.
        files.start(InetAddress.getByName("127.0.0.1"), 0);
        for (int i = 0; i < 2; i++) {
            // The toast history is reset on each pass so the assertion reads this attempt's toast,
            // not the previous one's.
            ShadowToast.reset();
            Activity download = launch(new Intent(app, DownLoadActivity.class).putExtra(DownLoadActivity.KEY_URL, files.url("/app.apk").toString()));
            assertTrue(download.isFinishing());
            assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
            // Null confirms that no installer intent was started after the failure.
            assertNull(shadowOf(app).getNextStartedActivity());
        }
        files.shutdown();
    }

    @Test
    public void aClosedMainScreenLeavesTheEventBus() {
        // setup runs the activity through create, start and resume.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle(500);
        // destroy().get() returns the same activity after onDestroy, so registration is checked
        // once the lifecycle has ended.
        assertFalse(EventBus.getDefault().isRegistered(main.destroy().get()));
    }

    /**
     * Writes the versionName into Robolectric's package info for this package, so a getPackageInfo
     * call for the app returns it.
     */
    private void appVersion(String versionName) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
    }

    /**
     * Returns the first support-library AlertDialog that is still showing, or null when there is
     * none; dialogs of other kinds are ignored.
     */
    private static AlertDialog updateOffer() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) return (AlertDialog) d;
        }
        return null;
    }
}
