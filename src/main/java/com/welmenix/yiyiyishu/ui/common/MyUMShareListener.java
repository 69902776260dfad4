/*
 * Reports a share's outcome with a toast, one message on success and another on error, while the
 * start and cancel callbacks are left empty, so a cancelled share shows nothing.
 */
package com.welmenix.yiyiyishu.ui.common;

import com.welmenix.yiyiyishu.base.Application;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MyUMShareListener implements UMShareListener {
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Application.showToast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Application.showToast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
