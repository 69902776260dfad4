package com.welmenix.yiyiyishu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmenix.factory.net.Network;
import com.welmenix.flycotablayout_lib.CommonTabLayout;
import com.welmenix.stubs.server.StandInServer;
import com.welmenix.yiyiyishu.ui.account.LoginActivity;
import com.welmenix.yiyiyishu.ui.main.GuideActivity;
import com.welmenix.yiyiyishu.ui.main.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as Android starts it: the backend stand-in on 127.0.0.1, the launcher activity of the manifest,
 * the welcome animation, the first-run guide, then MainActivity and each of its five tabs. Each screen it reaches
 * is printed (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherLeadsThroughGuideToMainActivityWithFiveTabs() throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty(Network.KEY_BASE_URL, server.url());
        List<Throwable> crashes = new ArrayList<>(); //界面回调中抛出的异常
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            android.app.Application app = RuntimeEnvironment.getApplication();
            Activity welcome = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            settle(1500); //欢迎动画

            Activity guide = launch(shadowOf(app).getNextStartedActivity());
            assertTrue(guide instanceof GuideActivity);
            ViewPager pager = guide.findViewById(R.id.viewPager);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            guide.findViewById(R.id.btn_enter).performClick();
            settle(0);

            Activity main = launch(shadowOf(app).getNextStartedActivity());
            assertTrue(main instanceof MainActivity);
            CommonTabLayout tabs = main.findViewById(R.id.commonTabLayout);
            assertEquals(5, tabs.getChildCount());
            for (int i = 1; i < tabs.getChildCount(); i++) {
                tabs.getChildAt(i).performClick();
                settle(500);
                if (i < 4) {
                    assertEquals(i, tabs.getCurrentTab());
                    print("tab " + i, main);
                }
            }
            //“我的”需要登录
            assertTrue(launch(shadowOf(app).getNextStartedActivity()) instanceof LoginActivity);
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            RxJavaPlugins.reset();
            System.clearProperty(Network.KEY_BASE_URL);
            server.stop();
        }
    }

    private static Activity launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(500);
        print("", activity);
        return activity;
    }

    //让主线程与网络请求都走完
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + Math.max(millis, 300);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private static void print(String what, Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("[screen] " + activity.getClass().getSimpleName() + " " + what + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
