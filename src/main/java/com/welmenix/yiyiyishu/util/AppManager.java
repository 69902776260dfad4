/*
 * Keeps one process-wide stack of activities: screens register with addActivity and unregister
 * with removeActivity, and finishAllActivity finishes every registered screen and empties the
 * stack. AppExit only delegates to finishAllActivity.
 */
package com.welmenix.yiyiyishu.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理：界面创建时入栈、销毁时出栈，可一次关闭全部界面、退出应用
 */
public class AppManager {

    /**
     * Static and shared by the single instance; it holds strong references to each screen until
     * that screen is removed.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance = new AppManager();

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static AppManager getAppManager() {
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从堆栈移除Activity（界面销毁时）
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // Iterates over a copy so that removeActivity calls made while finishing cannot disturb
        // the loop; screens that are already finishing are skipped.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared right away rather than waiting for each screen to remove itself.
        activityStack.clear();
    }

    /**
     * 退出应用程序：关闭全部界面
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
