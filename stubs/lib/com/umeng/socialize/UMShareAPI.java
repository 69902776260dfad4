// Stand-in for Umeng social share / third-party sign-in SDK (com.umeng.socialize), which no registry serves.
// A plain stand-in for the outside service: no platform app (WeChat, QQ, Weibo) is installed here, so a
// sign-in (getPlatformInfo) reports through onError that the platform app is not installed -- unless a
// test's own call has handed it an account for that platform with registerAccount(platform, data); then
// onComplete gets that data. ShareAction reports the same way.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static UMShareAPI sInstance;
    private static final Map<SHARE_MEDIA, Map<String, String>> ACCOUNTS = new EnumMap<>(SHARE_MEDIA.class);

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (context != null) {
            DeviceConfig.context = context.getApplicationContext();
        }
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /**
     * 只给测试用：为某个平台登记一个账号（getPlatformInfo 交给 onComplete 的用户资料），null 即去掉
     */
    public static synchronized void registerAccount(SHARE_MEDIA platform, Map<String, String> data) {
        if (data == null) {
            ACCOUNTS.remove(platform);
        } else {
            ACCOUNTS.put(platform, new HashMap<>(data));
        }
    }

    static synchronized Map<String, String> getAccount(SHARE_MEDIA platform) {
        Map<String, String> data = ACCOUNTS.get(platform);
        return data == null ? null : new HashMap<>(data);
    }

    static Throwable notInstalled(SHARE_MEDIA platform) {
        return new Throwable("错误码：2008 错误信息：没有安装应用 (" + platform + ")");
    }

    /**
     * 第三方登录：取平台的用户资料
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // Every callback runs before this returns, on the caller's thread; Umeng calls back only
        // after the platform app answers.
        listener.onStart(platform);
        Map<String, String> data = getAccount(platform);
        if (data != null) {
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
        } else {
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, notInstalled(platform));
        }
    }
}
