// Stand-in for Umeng social share / third-party sign-in SDK (com.umeng.socialize), which no registry serves.
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    // 应用的 Context，UMShareAPI.get(context) 时设置
    public static Context context;
}
