/*
 * Sends a password change request and reports either success or the server message to the view.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.UserInfoManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordContract.View> implements ModifyPasswordContract.Presenter {
    private ModifyPasswordContract.View view = getView();

    public ModifyPasswordPresenter(ModifyPasswordContract.View view) {
        super(view);
    }

    @Override
    public void modifyPassword(String oldPassword,String newPassword) {
        view.showLoading();
        UserInfoManager.getInstance().getToken();
        // Both passwords go to the remote call as given; this method makes no check for empty or
        // equal values.
        Observable<BaseRspModel> observable = Network.remote().modifyPassword(oldPassword, newPassword);
        // Subscribes on the io scheduler and observes on the main thread, so modifyPasswordSuccess
        // and showError run on the UI thread.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverImpl<BaseRspModel>(view) {
            @Override
            public void onNext(BaseRspModel baseRspModel) {
                super.onNext(baseRspModel);
                // Only a successful response triggers the success callback; any other response
                // shows the server's message.
                if (isSuccess(baseRspModel)) {
                    view.modifyPasswordSuccess();
                } else {
                    view.showError(baseRspModel.getMsg());
                }
            }
        });

    }

}
