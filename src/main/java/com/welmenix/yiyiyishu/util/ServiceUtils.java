/*
 * Dials customer service with the number from the stored user info, and offers a logout hook that
 * only runs its callback.
 */
package com.welmenix.yiyiyishu.util;

import android.content.Context;

import com.welmenix.factory.model.UserInfoModel;
import com.welmenix.factory.net.UserInfoManager;

/**
 * 客服：拨打会员信息中的客服电话
 */
public class ServiceUtils {

    /**
     * 打开客服
     */
    public static void openServiceActivity(Context context) {
        UserInfoModel userInfo = UserInfoManager.getInstance().getUserInfo();
        // Without user info, the dialer opens with an empty number.
        UiTool.diallPhone(context, userInfo == null ? "" : userInfo.getCustomerService());
    }

    /**
     * 退出登录时结束客服会话（无会话需要保持），完成后回调
     */
    public static void logout(Runnable callback) {
        // Runs the callback synchronously on the calling thread; a null callback is ignored.
        if (callback != null) {
            callback.run();
        }
    }
}
