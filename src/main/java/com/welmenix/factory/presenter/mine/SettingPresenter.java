/*
 * Sends the logout request on the io scheduler and handles the reply on the Android main thread. A
 * reply that passes isSuccess calls logoutSuccess; any other reply sends the server's message to
 * showError. This presenter clears no local data such as the UserInfoManager record.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    /**
     * Read from getView() once, right after the superclass constructor.
     */
    SettingContract.View view = getView();
    /**
     * Instantiates a new setting presenter.
     *
     * @param view the view
     */
    public SettingPresenter(SettingContract.View view) {
        super(view);
    }

    @Override
    public void logout() {
        view.showLoading();
        Observable<BaseRspModel> observable = Network.remote().logout();

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseRspModel>(view) {
                    @Override
                    public void onNext(BaseRspModel baseRspModel) {
                        super.onNext(baseRspModel);

                        if (isSuccess(baseRspModel)) {
                            // 通知
                            view.logoutSuccess();
                        } else {
                            view.showError(baseRspModel.getMsg());
                        }
                    }
                });
    }
}
