// Stand-in for Umeng social share / third-party sign-in SDK (com.umeng.socialize), which no registry serves.
// A plain stand-in: share() reports through the listener's onError that the platform app is not installed,
// unless a test registered an account for the platform (UMShareAPI.registerAccount); then onResult.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (UMShareAPI.getAccount(platform) != null) {
            listener.onResult(platform);
        } else {
            listener.onError(platform, UMShareAPI.notInstalled(platform));
        }
    }
}
