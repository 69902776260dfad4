// Stand-in for Genius-Android kit-handler (net.qiujuer.genius:kit-handler), which no registry serves.
// A working replacement: onUiAsync runs the action on the main thread (at once when already there).
package net.qiujuer.genius.kit.handler;

import android.os.Handler;
import android.os.Looper;

import net.qiujuer.genius.kit.handler.runable.Action;

public final class Run {

    private static Handler uiHandler;

    private Run() {
    }

    private static synchronized Handler getUiHandler() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }

    /**
     * 在主线程异步执行；调用线程即主线程时直接执行
     */
    public static void onUiAsync(final Action action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.call();
            return;
        }
        getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                action.call();
            }
        });
    }
}
