/*
 * Login screen presenter. The three account logins funnel into login(), which shows loading,
 * subscribes on an io thread and, on a successful reply, stores the user in UserInfoManager before
 * invoking one of two view callbacks; third-party login follows the same path but may succeed
 * without a user. SMS code and icon requests report straight to the view, and a reply that is not
 * a success always shows the server's message.
 */
package com.welmenix.factory.presenter.account;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.HomeBeanModel;
import com.welmenix.factory.model.UserInfoModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;
import com.welmenix.factory.net.UserInfoManager;

import io.reactivex.Observable;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    //登录验证码的类型
    private static final int SMS_TYPE_LOGIN = 2;

    /**
     * Cached from getView() at construction; the base destroy() clears only its own field, not
     * this copy.
     */
    private LoginContract.View view;

    public LoginPresenter(LoginContract.View view) {
        super(view);
        this.view = getView();
    }

    @Override
    public void passwordLogin(String phone, String password, String mobileDevice) {
        login(Network.remote().passwordLogin(phone, password, mobileDevice), false);
    }

    @Override
    public void companyPasswordLogin(String phone, String password, String mobileDevice) {
        // Passing false means a company login is reported through passwordLoginSuccess, the same
        // as a normal password login.
        login(Network.remote().companyPasswordLogin(phone, password, mobileDevice), false);
    }

    @Override
    public void fastLogin(String phone, String smsCode, String mobileDevice) {
        // Sends only the phone and SMS code; true picks fastLoginSuccess.
        login(Network.remote().smsCodeLogin(phone, smsCode), true);
    }

    //登录成功后保存用户信息
    private void login(Observable<BaseRspModel<UserInfoModel>> observable, final boolean fast) {
        view.showLoading();
        observable.compose(RxSchedulers.<BaseRspModel<UserInfoModel>>io_main())
                .subscribe(new ObserverImpl<BaseRspModel<UserInfoModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<UserInfoModel> model) {
                        super.onNext(model);
                        if (isSuccess(model)) {
                            // Saved before the callback, so UserInfoManager already holds the new
                            // user when the view reacts, and the Network interceptor reads
                            // UserInfoManager for the token on each later request.
                            UserInfoManager.getInstance().setUserInfo(model.getData());
                            if (fast) {
                                view.fastLoginSuccess(model.getData());
                            } else {
                                view.passwordLoginSuccess(model.getData());
                            }
                        } else {
                            view.showError(model.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getSmsCode(String phone) {
        view.showLoading();
        Network.remote().getSmsCode(phone, SMS_TYPE_LOGIN)
                .compose(RxSchedulers.<BaseRspModel>io_main())
                .subscribe(new ObserverImpl<BaseRspModel>(view) {
                    @Override
                    public void onNext(BaseRspModel model) {
                        super.onNext(model);
                        if (isSuccess(model)) {
                            view.showError("已成功发送验证码");
                        } else {
                            view.showError(model.getMsg());
                        }
                    }
                });
    }

    @Override
    public void thirdLogin(final int type, final String openId, String mobileDevice) {
        view.showLoading();
        Network.remote().thirdLogin(type, openId, mobileDevice)
                .compose(RxSchedulers.<BaseRspModel<UserInfoModel>>io_main())
                .subscribe(new ObserverImpl<BaseRspModel<UserInfoModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<UserInfoModel> model) {
                        super.onNext(model);
                        if (isSuccess(model)) {
                            //未绑定手机号时没有用户信息
                            if (model.getData() != null) {
                                UserInfoManager.getInstance().setUserInfo(model.getData());
                            }
                            view.thirdLoginSuccess(model.getData(), type, openId);
                        } else {
                            view.showError(model.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getHomeicon() {
        // Uses io_main() without the view, so no loading indicator is shown for this request,
        // unlike LaunchPresenter.getHomeicon.
        Network.remote().getHomeicon()
                .compose(RxSchedulers.<BaseRspModel<HomeBeanModel>>io_main())
                .subscribe(new ObserverImpl<BaseRspModel<HomeBeanModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<HomeBeanModel> model) {
                        super.onNext(model);
                        if (isSuccess(model)) {
                            view.getHomeiconSuccess(model.getData());
                        } else {
                            view.showError(model.getMsg());
                        }
                    }
                });
    }
}
