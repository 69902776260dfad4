/*
 * Sends a login-from-other request built from a caller-supplied map to the remote service and
 * routes the response to the view. On a successful response any returned user data is cached in
 * the UserInfoManager singleton before the view is told, and on a failed one the server message is
 * shown as an error.
 */
package com.welmenix.factory.presenter.account;

import android.util.Log;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.UserInfoModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;
import com.welmenix.factory.net.UserInfoManager;

import java.util.Map;

public class WelcomPresenter extends BasePresenter<WelcomContract.View>  implements WelcomContract.Presenter{
    private WelcomContract.View view;

    public WelcomPresenter(WelcomContract.View view) {
        super(view);
        // Caches the view returned by getView() after the base constructor has taken it, so the
        // callbacks below can use the field directly.
        this.view=getView();
    }

    @Override
    public void loginFromOther(Map<String,Object> map) {

        Network.remote()
                .loginFromOther(map)
                .compose(RxSchedulers.io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<UserInfoModel>>(view){
                    @Override
                    public void onNext(BaseRspModel<UserInfoModel> userInfoModelBaseRspModel) {
                        super.onNext(userInfoModelBaseRspModel);
                        Log.d("WelcomPresenter",userInfoModelBaseRspModel.getReturnCode());
                        // User data is stored only when it is non-null, yet loginFromOtherSuccess
                        // is called in either case, so the view may receive null.
                        if (isSuccess(userInfoModelBaseRspModel)){
                            if (userInfoModelBaseRspModel.getData() != null){
                                UserInfoManager.getInstance().setUserInfo(userInfoModelBaseRspModel.getData());
                            }
                            view.loginFromOtherSuccess(userInfoModelBaseRspModel.getData());

                        } else {
                            view.showError(userInfoModelBaseRspModel.getMsg());
                        }
                    }
                });
    }
}
