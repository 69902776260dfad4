// Stand-in for Umeng social share / third-party sign-in SDK (com.umeng.socialize), which no registry serves.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * 分享的图片：网络图片地址或资源 id
 */
public class UMImage {
    private final String imageUrl;
    private final int resId;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.imageUrl = null;
        this.resId = resId;
    }
}
