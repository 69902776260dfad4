/*
 * Implements password recovery in two steps. getSmsCode asks the server to send a code to the
 * phone, then findPassword submits the phone, the new password and the received code. Both show
 * loading, subscribe on the IO scheduler and observe on the Android main thread, and read the
 * untyped response only through isSuccess and its message.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.View> implements ForgetPasswordContract.Presenter {

    /**
     * Package-private, and set after super(view) returns from the base class's getView().
     */
    ForgetPasswordContract.View view = getView();

    public ForgetPasswordPresenter(ForgetPasswordContract.View view) {
        super(view);
    }

    @Override
    public void findPassword(String phone, String password, String smsCode) {
        view.showLoading();
        Observable<BaseRspModel> observable = Network.remote().findPassword(phone,password,smsCode);
        // The schedulers are applied inline rather than through RxSchedulers, so no scheduler
        // transformer receives the view here.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseRspModel>(view) {
                    @Override
                    public void onNext(BaseRspModel model) {
                        super.onNext(model);
                        if(isSuccess(model)){
                            // findPasswordSuccess carries no data; only the accept or reject
                            // outcome reaches the view.
                            view.findPasswordSuccess();
                        }else{
                            view.showError(model.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getSmsCode(String phone) {
        view.showLoading();
        // The second argument is fixed at 1 for this flow.
        Observable<BaseRspModel> observable = Network.remote().getSmsCode(phone,1);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseRspModel>(view) {
                    @Override
                    public void onNext(BaseRspModel baseRspModel) {
                        super.onNext(baseRspModel);
                        if (isSuccess(baseRspModel)){
                            // Success is shown through showError with a fixed confirmation text;
                            // the contract declares no separate callback for a sent code.
                            view.showError("已成功发送验证码");
                        }else{
                            view.showError(baseRspModel.getMsg());
                        }
                    }
                });
    }
}
