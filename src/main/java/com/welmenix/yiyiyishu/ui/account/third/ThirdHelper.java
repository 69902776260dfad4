/*
 * Helpers for another installed app: one checks whether a package is installed, the other launches
 * it and passes along the signed-in user's data.
 */
package com.welmenix.yiyiyishu.ui.account.third;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.welmenix.factory.model.FarmInfoModel;
import com.welmenix.factory.model.UserInfoModel;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.factory.util.GsonUtil;
import com.welmenix.yiyiyishu.common.AESUtil;

public class ThirdHelper {
    /**
     * An empty or null name returns false with no lookup; otherwise the result is true only if the
     * package manager finds the package.
     */
    public static boolean isApkInstalled(Context context, String packageName) {
        boolean installed = false;
        if (!TextUtils.isEmpty(packageName)) {
            try {
                context.getPackageManager().getApplicationInfo(packageName, 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return installed;
    }

    public static void openThird(Context context, String packageName) {
        Intent intent = context.getPackageManager() .getLaunchIntentForPackage(packageName);
        // A null launch intent means there is nothing to launch, and the method does nothing. When
        // a user is signed in, money "0", the phone and the id go out as JSON encoded by AESUtil
        // under the "info" extra. With no user, the app opens without that extra.
        if (intent != null) {
            UserInfoModel userInfo = UserInfoManager.getInstance().getUserInfo();
            if (userInfo != null) {
                FarmInfoModel farmInfoModel = new FarmInfoModel();

                farmInfoModel.setMoney("0");
                farmInfoModel.setPhone(userInfo.getPhone());
                farmInfoModel.setUserid(userInfo.getId());

                String encode = AESUtil.encode(GsonUtil.toJsonStr(farmInfoModel));

                Log.d("ThirdHelper",farmInfoModel.toString());
                intent.putExtra("info", encode);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
