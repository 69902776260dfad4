/*
 * Sends SMS code requests and phone change requests, observes each on the main thread, and turns
 * each response into a message for the view.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ModifyPhonePresenter extends BasePresenter<ModifyPhoneContract.View> implements ModifyPhoneContract.Presenter {
    /**
     * Filled from getView() after super(view) returns.
     */
    private ModifyPhoneContract.View view = getView();

    public ModifyPhonePresenter(ModifyPhoneContract.View view) {
        super(view);
    }

    @Override
    public void getmsmCode(String phone) {
        view.showLoading();
        // The same fixed second argument is passed to getSmsCode on every request from this
        // screen.
        Observable<BaseRspModel> baseRspModelObservable = Network.remote().getSmsCode(phone, 2);
        baseRspModelObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverImpl<BaseRspModel>(view) {
            @Override
            public void onNext(BaseRspModel baseRspModel) {
                super.onNext(baseRspModel);
                if (isSuccess(baseRspModel)) {
                    // The confirmation that the code was sent goes out through showError, because
                    // the view declares no separate callback for it.
                    view.showError("已成功发送验证码");
                } else {
                    view.showError(baseRspModel.getMsg());
                }
            }
        });
    }

    @Override
    public void modifyPhone(String oldPhone, String oldPhoneSmsCode, String newPhone, String newPhoneSmsCode) {
        // The arguments are reordered for the remote call: both phone numbers come first, then the
        // two codes in the same old-then-new order.
        Observable<BaseRspModel> baseRspModelObservable = Network.remote().modifyPhone(oldPhone, newPhone, oldPhoneSmsCode, newPhoneSmsCode);
        baseRspModelObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverImpl<BaseRspModel>(view) {
            @Override
            public void onNext(BaseRspModel baseRspModel) {
                super.onNext(baseRspModel);
                // Success is reported through modifyPhoneSuccess; any failure shows the server
                // message.
                if (isSuccess(baseRspModel)) {
                    view.modifyPhoneSuccess();
                } else {
                    view.showError(baseRspModel.getMsg());
                }
            }
        });
    }
}
