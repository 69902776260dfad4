/*
 * Runs MainActivityPresenter against a local MockWebServer. It checks that a reply travels through
 * Network back to the view and that the saved token goes out as a request header. Each test queues
 * one canned reply, starts the request, then polls with waitFor until RecordingView holds the
 * expected callback. RecordingView only stores what the presenter hands it, and the assertions
 * read those fields.
 */
package com.welmenix.factory.net;

import android.os.Looper;

import com.welmenix.factory.model.VersionInfoModel;
import com.welmenix.factory.presenter.main.MainActivityContract;
import com.welmenix.factory.presenter.main.MainActivityPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 数据通路：Presenter -> Network -> 本机 HTTP 服务 -> View
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private MockWebServer server;
    private final RecordingView view = new RecordingView();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Port 0 lets the system pick a free port on the loopback address.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // Points the base URL property at this server. tearDown clears it again so later tests do
        // not inherit it.
        System.setProperty(Network.KEY_BASE_URL, server.url("/").toString());
        UserInfoManager.getInstance().initOnApplicationCreate(RuntimeEnvironment.getApplication());
        // The first test expects this token to be sent as the Token header.
        UserInfoManager.getInstance().setToken("token-1");
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(Network.KEY_BASE_URL);
        server.shutdown();
    }

    @Test
    public void presenterReachesViewWithReplyDataAndSendsToken() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"ReturnCode\":\"200\",\"Msg\":\"\",\"Data\":{\"Version\":\"2.0.1\",\"DownloadUrl\":\"d.example/app.apk\"}}"));

        new MainActivityPresenter(view).getVersionInfo("yiyiyishu");
        // view.version is set only by getVersionInfoSuccess.
        waitFor(new Done() { public boolean done() { return view.version != null; } });

        assertEquals("2.0.1", view.version.getVersion());
        assertTrue(view.loadingShown);
        RecordedRequest request = server.takeRequest();
        // The app id passed to getVersionInfo ends the request path.
        assertTrue(request.getPath().endsWith("yiyiyishu"));
        assertEquals("token-1", request.getHeader("Token"));
    }

    @Test
    public void unknownTokenReplyLeadsToConnectionConflict() {
        // ReturnCode 401 arrives in the body of an HTTP 200 reply, and it is expected to reach
        // onConnectionConflict.
        server.enqueue(new MockResponse().setBody("{\"ReturnCode\":\"401\",\"Msg\":\"请先登录\"}"));

        new MainActivityPresenter(view).getVersionInfo("yiyiyishu");
        waitFor(new Done() { public boolean done() { return view.conflict; } });

        // No success callback ran.
        assertEquals(null, view.version);
    }

    interface Done {
        boolean done();
    }

    //请求在 io 线程，结果回到主线程：一边等一边执行主线程的任务
    static void waitFor(Done done) {
        // A ten-second limit makes a lost reply fail the test instead of hanging it.
        long end = System.currentTimeMillis() + 10000;
        while (!done.done()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer reached the view");
            // Runs the queued main-looper tasks, which is where the view callbacks are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A short pause lets the request thread make progress between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static class RecordingView implements MainActivityContract.View {
        VersionInfoModel version;
        boolean conflict;
        boolean loadingShown;

        @Override public void getVersionInfoSuccess(VersionInfoModel model) { version = model; }
        @Override public void onConnectionConflict() { conflict = true; }
        @Override public void showNetUnavailable() { }
        @Override public void showLoading() { loadingShown = true; }
        @Override public void hideLoading() { }
        @Override public void setPresenter(MainActivityContract.Presenter presenter) { }
        @Override public void showError(String msg) { }
    }
}
