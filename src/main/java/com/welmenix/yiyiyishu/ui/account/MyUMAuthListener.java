/*
 * An authorization callback for one third-party login attempt. On success it reads the platform's
 * uid and passes it to the presenter's thirdLogin, with the login type given at construction and
 * the JPush registration ID. On error or cancel it hides the view's loading dialog and shows a
 * toast.
 */
package com.welmenix.yiyiyishu.ui.account;

import cn.jpush.android.api.JPushInterface;

import com.welmenix.factory.presenter.account.LoginContract;
import com.welmenix.yiyiyishu.base.Application;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方授权回调：拿到平台的用户id后交给第三方登录
 */
public class MyUMAuthListener implements UMAuthListener {
    //第三方登录的类型
    public static final int TYPE_QQ = 1;
    /**
     * One of the two values passed as the type argument of thirdLogin.
     */
    public static final int TYPE_WEIXIN = 2;

    private LoginContract.Presenter mPresenter;
    private int mType;
    private LoginContract.View mView;

    public MyUMAuthListener(LoginContract.Presenter presenter, int type, LoginContract.View view) {
        this.mPresenter = presenter;
        this.mType = type;
        this.mView = view;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
        // If the map has no uid entry, openId is null and is still passed on.
        String openId = map.get("uid");
        mPresenter.thirdLogin(mType, openId, JPushInterface.getRegistrationID(Application.instance));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
        // The loading dialog is hidden here on failure. On success it is left for the login flow
        // to handle.
        mView.hideLoading();
        Application.showToast("授权失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int action) {
        mView.hideLoading();
        Application.showToast("授权取消");
    }
}
