/*
 * An Activity base class that owns a presenter from initPresenter. It turns the presenter's error,
 * offline and conflict signals into a hidden loading dialog plus a toast or a return to login, and
 * destroys the presenter when the activity is destroyed.
 */
package com.welmenix.yiyiyishu.base;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.yiyiyishu.ui.account.LoginActivity;

/**
 * 带 Presenter 的 Activity：initBefore 时创建 Presenter，onDestroy 时销毁
 */
public abstract class PresenterActivity<Presenter extends BaseContract.Presenter>
        extends Activity implements BaseContract.View<Presenter> {

    protected Presenter mPresenter;

    @Override
    protected void initBefore() {
        super.initBefore();
        // 初始化Presenter
        mPresenter = initPresenter();
    }

    /**
     * 初始化Presenter
     *
     * @return Presenter
     */
    protected abstract Presenter initPresenter();

    @Override
    public void showError(String msg) {
        hideLoading();
        Application.showToast(msg);
    }

    @Override
    public void showNetUnavailable() {
        hideLoading();
        Application.showToast("网络不可用，请检查网络设置");
    }

    /**
     * 登录失效（账号在别处登录）：清空本地用户信息，重新登录
     */
    @Override
    public void onConnectionConflict() {
        hideLoading();
        // Clears the user data before LoginActivity opens, so the login screen starts without the
        // old session.
        UserInfoManager.getInstance().clearData();
        LoginActivity.show(this, "MINE");
    }

    /**
     * Lets a presenter register itself. It replaces whatever initPresenter returned.
     */
    @Override
    public void setPresenter(Presenter presenter) {
        // View中赋值Presenter
        mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a subclass whose initPresenter returned null.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }
}
