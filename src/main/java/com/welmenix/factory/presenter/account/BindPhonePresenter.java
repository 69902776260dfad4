/*
 * Presenter for binding a phone to a third-party account. Both methods show loading, send one
 * request through Network.remote() on an io thread and handle the reply on the main thread; on
 * success bindPhone stores the returned user in UserInfoManager before telling the view, and a
 * reply that is not a success shows the server's message.
 */
package com.welmenix.factory.presenter.account;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.UserInfoModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;
import com.welmenix.factory.net.UserInfoManager;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View> implements BindPhoneContract.Presenter {
    //验证码的类型，与登录相同
    private static final int SMS_TYPE_LOGIN = 2;

    /**
     * Copy of the view taken at construction; destroy() in the base class clears only its own
     * field, not this one.
     */
    private BindPhoneContract.View view;

    public BindPhonePresenter(BindPhoneContract.View view) {
        super(view);
        this.view = getView();
    }

    @Override
    public void getSmsCode(String phone) {
        // Called directly because io_main() without a view shows no loading itself.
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
    public void bindPhone(String phone, String smsCode, String openId, int type) {
        view.showLoading();
        Network.remote().bindPhone(phone, smsCode, openId, type)
                .compose(RxSchedulers.<BaseRspModel<UserInfoModel>>io_main())
                .subscribe(new ObserverImpl<BaseRspModel<UserInfoModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<UserInfoModel> model) {
                        super.onNext(model);
                        if (isSuccess(model)) {
                            // Stored before the view callback, so the new user is already in
                            // UserInfoManager when the view reacts.
                            UserInfoManager.getInstance().setUserInfo(model.getData());
                            view.bindPhoneSuccess(model.getData());
                        } else {
                            view.showError(model.getMsg());
                        }
                    }
                });
    }
}
