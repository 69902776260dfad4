// Stand-in for JPush (cn.jpush.android.api.JPushInterface), which no registry serves.
// A plain stand-in for the push service: nothing registers, nothing is pushed.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /**
     * 推送注册 id：没有注册到推送服务，如同 SDK 尚未注册成功时返回空串
     */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
