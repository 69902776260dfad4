/*
 * Compares the server's version string with the installed version name and, only when the server's
 * is newer, shows a dialog whose update button opens the download screen with the server's
 * download URL. A forced update makes the dialog non-cancelable and drops its "later" button, so
 * the user can only choose to update. Versions are compared segment by segment as integers rather
 * than as text.
 */
package com.welmenix.yiyiyishu.versionUpdate.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.welmenix.factory.model.VersionInfoModel;
import com.welmenix.yiyiyishu.versionUpdate.DownLoadActivity;
import com.welmenix.yiyiyishu.versionUpdate.util.DeviceUtils;

/**
 * 版本更新：服务器版本比当前版本新时提示下载
 */
public class UpdateManager {

    private Context mContext;

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    public void checkUpdate(VersionInfoModel versionInfoModel) {
        String localVersion = DeviceUtils.getVersionName(mContext);
        // If the local name could not be read, it is empty and counts as 0, so any server version
        // with a nonzero segment counts as newer.
        if (compareVersion(versionInfoModel.getVersion(), localVersion) > 0) {
            showNoticeDialog(versionInfoModel);
        }
    }

    /**
     * 提示更新，强制更新时不能取消
     */
    private void showNoticeDialog(final VersionInfoModel versionInfoModel) {
        final boolean force = versionInfoModel.isForceUpdating();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本" + versionInfoModel.getVersion())
                .setMessage(versionInfoModel.getDescription())
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The download screen receives !force, the same flag that decides whether
                        // this dialog can be cancelled.
                        DownLoadActivity.show(mContext, versionInfoModel.getDownloadUrl(), !force);
                    }
                });
        if (!force) {
            // A null listener means this button only closes the dialog.
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    /**
     * 按 . 分段比较版本号，v1 新于 v2 时大于 0
     */
    private int compareVersion(String v1, String v2) {
        String[] s1 = v1.split("\\.");
        String[] s2 = v2.split("\\.");
        // The shorter version is padded with zeros, so "1.2" equals "1.2.0", and "1.10" is newer
        // than "1.9" because 10 - 9 = 1.
        int length = Math.max(s1.length, s2.length);
        for (int i = 0; i < length; i++) {
            int n1 = i < s1.length ? parse(s1[i]) : 0;
            int n2 = i < s2.length ? parse(s2[i]) : 0;
            if (n1 != n2) {
                return n1 - n2;
            }
        }
        return 0;
    }

    private int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            // A segment that is not a plain integer, such as "2a", counts as 0.
            return 0;
        }
    }
}
