/*
 * Shows the launch screen for about one second, then opens either the guide on first run or the
 * main screen on its first tab, and closes itself. isFirst is read from shared preferences with
 * true as the default, and the timer is an animation whose end callback does the routing. When
 * another app starts this screen with an "info" extra and no user is logged in, the extra is
 * decoded with AESUtil and parsed into a FarmInfoModel; initData then sends its phone and user id,
 * plus the push registration id, to the presenter's loginFromOther, whose success only shows a
 * toast.
 */
package com.welmenix.yiyiyishu.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.welmenix.factory.model.FarmInfoModel;
import com.welmenix.factory.model.UserInfoModel;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.factory.presenter.account.WelcomContract;
import com.welmenix.factory.presenter.account.WelcomPresenter;
import com.welmenix.factory.util.GsonUtil;
import com.welmenix.factory.util.SPUtil;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.common.AESUtil;

import java.util.HashMap;
import java.util.Map;

public class WelcomeActivity extends PresenterActivity<WelcomContract.Presenter> implements WelcomContract.View {

    @BindView(R.id.frame_root)
    FrameLayout mRoot;
    /**
     * Chooses the route when the timer ends; the true default sends the user to the guide unless
     * the preference holds false.
     */
    private boolean isFirst = true;
    public static String KEY_ISFIRST = "KEY_ISFIRST";

    private String fromOtherStr;
    /**
     * Stays null unless initArgs parsed a payload, and initData checks for that null before
     * building a request.
     */
    private FarmInfoModel farmInfoModel;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        isFirst = (boolean) SPUtil.get(this, WelcomeActivity.KEY_ISFIRST, true);
        startAlphaAnimation();
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The payload is read from getIntent() rather than from the bundle argument, and is
        // skipped entirely when a user is already logged in.
        if (getIntent().getExtras() != null) {
            fromOtherStr = getIntent().getExtras().getString("info");
            if (!TextUtils.isEmpty(fromOtherStr) && UserInfoManager.getInstance().isLogin() == false){
                String decode = AESUtil.decode(fromOtherStr);
                Log.d("devtester", "decoded login info received");
                farmInfoModel = GsonUtil.parseJson(decode, FarmInfoModel.class);
            }
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both phone and user id must be non-empty; otherwise the screen just routes on when the
        // timer ends, with no login request.
        if (farmInfoModel != null && !TextUtils.isEmpty(farmInfoModel.getPhone()) &&
                !TextUtils.isEmpty(farmInfoModel.getUserid())) {
            Map<String, Object> map = new HashMap<>();
            map.put("phone", farmInfoModel.getPhone());
            map.put("gameUserId", farmInfoModel.getUserid());
            map.put("device", JPushInterface.getRegistrationID(this));
            if (mPresenter != null) {
                mPresenter.loginFromOther(map);
            }
        }
    }

    public void startAlphaAnimation() {
        showLoading();
        // Alpha goes from 1 to 1, so nothing visibly fades; the animation works only as a
        // one-second timer on the root view.
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 1f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        // With the cancel in onAnimationRepeat, the end callback runs once, about 1000 ms after
        // the start, instead of the animation looping.
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        mRoot.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hideLoading();
                if (isFirst) {
                    GuideActivity.show(WelcomeActivity.this);
                } else {
                    MainActivity.show(WelcomeActivity.this, MainActivity.FIRST);
                }
                // Finishing after starting the next screen takes this one out of the back stack,
                // so back from the guide or main screen does not return here.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // cancelling ends the animation after the first cycle
                alphaAnimation.cancel();
            }
        });
    }

    @Override
    protected WelcomContract.Presenter initPresenter() {
        return new WelcomPresenter(this);
    }


    @Override
    public void loginFromOtherSuccess(UserInfoModel userInfoModel) {
        Application.showToast("农场登录成功");
    }

}
