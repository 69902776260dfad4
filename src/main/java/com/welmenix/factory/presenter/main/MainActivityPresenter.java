/*
 * Handles two background requests for the main screen. getVersionInfo fetches version data and
 * forwards it to the view only on success; it has no error branch, so a rejected response produces
 * no view callback. loginFromOther posts a credential map and, on an accepted response that
 * carries data, stores the user in the UserInfoManager singleton instead of notifying the view.
 */
package com.welmenix.factory.presenter.main;

import android.util.Log;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.UserInfoModel;
import com.welmenix.factory.model.VersionInfoModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;
import com.welmenix.factory.net.UserInfoManager;

import java.util.Map;

public class MainActivityPresenter extends BasePresenter<MainActivityContract.View> implements MainActivityContract.Presenter {

    /**
     * Initialised after super(view) returns; it is passed to io_main and to each ObserverImpl.
     */
    private MainActivityContract.View view = getView();

    public MainActivityPresenter(MainActivityContract.View view) {
        super(view);
    }

    @Override
    public void getVersionInfo(String softKey) {
        Network.remote().getVersionInfo(softKey).compose(RxSchedulers.io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<VersionInfoModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<VersionInfoModel> versionInfoModelBaseRspModel) {
                        super.onNext(versionInfoModelBaseRspModel);
                        if(isSuccess(versionInfoModelBaseRspModel)){
                            // Only successful responses reach the view.
                            view.getVersionInfoSuccess(versionInfoModelBaseRspModel.getData());
                        }
                    }
                });
    }

    @Override
    public void loginFromOther(Map<String, Object> map) {
        Network.remote().loginFromOther(map).compose(RxSchedulers.io_main(view)).subscribe(new ObserverImpl<BaseRspModel<UserInfoModel>>(view) {
            @Override
            public void onNext(BaseRspModel<UserInfoModel> userInfoModelBaseRspModel) {
                super.onNext(userInfoModelBaseRspModel);
                 // The raw return code is logged under the "devuser" tag before any success check,
                 // so rejected responses are logged too.
                 Log.d("devuser",userInfoModelBaseRspModel.getReturnCode());
                 // Both checks are required: a successful response without data leaves the stored
                 // user info unchanged.
                 if (isSuccess(userInfoModelBaseRspModel) && userInfoModelBaseRspModel.getData() != null){
                     UserInfoManager.getInstance().setUserInfo(userInfoModelBaseRspModel.getData());
                 }
            }
        });
    }
}
