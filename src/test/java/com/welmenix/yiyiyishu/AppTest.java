/*
 * Base class for the Robolectric screen tests. Before each test it starts a StandInServer, points
 * Network at its url through a system property, and collects RxJava errors that reach no
 * subscriber in a list. After each test it undoes both settings, stops the server and fails if
 * that list holds anything. Subclasses open screens with launch or next, let pending work finish
 * with settle, act with click, and read what the user would see with texts.
 */
package com.welmenix.yiyiyishu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.UserInfoModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.stubs.server.StandInServer;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app run by Robolectric against the backend stand-in on 127.0.0.1: screens are started from intents as Android
 * starts them, the main looper and the network calls are let run, and any exception thrown in a screen's callback fails
 * the test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Demo member credentials used by signIn and by the subclasses' login screens.
     */
    public static final String MEMBER_PHONE = "13800000000";
    public static final String MEMBER_PASSWORD = "123456";

    protected StandInServer server;
    protected android.app.Application app;
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        server = StandInServer.start(0);
        System.setProperty(Network.KEY_BASE_URL, server.url());
        // RxJava sends errors it cannot deliver to a subscriber to this handler instead of
        // throwing them on some thread, so stopBackend can report them as a failure.
        RxJavaPlugins.setErrorHandler(crashes::add);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true); //像手机一样，只能打开清单里声明的界面
    }

    @After
    public void stopBackend() {
        // The cleanup runs before the crash assertion, so a failing check still leaves no handler
        // and no base url behind for the next test.
        RxJavaPlugins.reset();
        System.clearProperty(Network.KEY_BASE_URL);
        server.stop();
        // Comparing against an empty list puts every recorded throwable into the failure message.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    //以演示会员登录，与 LoginPresenter 保存的一样
    protected void signIn() {
        // blockingFirst waits on the calling thread for the first response, so the user info is
        // stored before signIn returns.
        BaseRspModel<UserInfoModel> rsp = Network.remote().passwordLogin(MEMBER_PHONE, MEMBER_PASSWORD, "").blockingFirst();
        UserInfoManager.getInstance().setUserInfo(rsp.getData());
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(new Intent(app, type));
    }

    protected <T extends Activity> T launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start, resume and visible. The settle call
            // that follows lets its network calls and posted work complete.
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            settle(500);
            System.out.println("[screen] " + activity.getClass().getSimpleName() + ":" + texts(activity));
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    //启动下一个被打开的界面
    protected <T extends Activity> T next() {
        // Each call removes the oldest started intent from the queue, so consecutive calls open
        // screens in the order they were started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen was opened");
        return launch(intent);
    }

    //让主线程与网络请求都走完
    protected static void settle(long millis) {
        // Runs for at least 300 ms, so settle(100) still loops for 300 ms. Each round advances the
        // paused main looper's clock by 50 ms, then sleeps 20 ms of real time. The sleep lets
        // network threads post results, which the next round then runs.
        long end = System.currentTimeMillis() + Math.max(millis, 300);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle(500);
    }

    //价格筛选（商城与定制的结果页一样）：最低价框里是数字时才筛掉低于它的 cheaper；清空、不是数字或重置后不再按价格筛选
    protected static void assertPriceBoxFiltersOnlyWhileItHoldsANumber(Activity list, String lowestPrice, String cheaper) {
        EditText lowest = list.findViewById(R.id.edt_lowest_price);
        lowest.setText(lowestPrice);
        click(list, R.id.btn_confirm);
        // Passing texts(list) as the message shows the whole screen's text when the check fails.
        assertFalse(texts(list), texts(list).contains(cheaper));
        lowest.setText(""); //清空即不再按价格筛选
        click(list, R.id.btn_confirm);
        assertTrue(texts(list), texts(list).contains(cheaper));
        lowest.setText("."); //不是数字，当作没填
        click(list, R.id.btn_confirm);
        assertTrue(texts(list), texts(list).contains(cheaper));
        lowest.setText(lowestPrice);
        // The box is refilled first, so only btn_reset can account for the empty box and the
        // returning cheaper item checked below.
        click(list, R.id.btn_reset);
        click(list, R.id.btn_confirm);
        assertEquals("", lowest.getText().toString());
        assertTrue(texts(list), texts(list).contains(cheaper));
    }

    //界面上可见的文字
    protected static String texts(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped entirely.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Every non-empty text is prefixed with " | " and joined into one string, which tests
            // search with contains.
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
