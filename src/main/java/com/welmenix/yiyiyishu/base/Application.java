/*
 * An Application subclass that stores itself in the static instance field during onCreate and
 * starts user info there. It also offers static helpers for toasts and string resources. Both
 * helpers read instance, so they only work after onCreate has run.
 */
package com.welmenix.yiyiyishu.base;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.welmenix.factory.net.UserInfoManager;

/**
 * 应用的 Application：保存全局实例，提供 Toast 与字符串资源
 */
public class Application extends android.app.Application {

    public static Application instance;

    //购买类型："1" 普通商品，"2" 定制商品（确认订单时设置，支付成功页读取）
    public static String buyType = "";

    /**
     * Bound to the main looper, so toasts requested from background threads run on the UI thread.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //用户信息在 Application 中初始化
        UserInfoManager.getInstance().initOnApplicationCreate(this);
    }

    /**
     * 显示一个 Toast，任意线程均可调用
     */
    public static void showToast(final String msg) {
        // On the main thread the toast shows at once. Other threads post it, since Toast.makeText
        // needs a thread with a Looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
        } else {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 获取字符串资源
     */
    public static String getStringText(@StringRes int resId) {
        return instance.getResources().getString(resId);
    }
}
