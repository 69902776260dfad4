/*
 * Drives the payment-password screen through three remote calls: sending an SMS code, checking it
 * and saving the new password. Each call shows loading, passes the view into RxSchedulers.io_main,
 * and forwards the server message to showError on failure. No state links the calls, so the order
 * of code request, check and save is left to the view.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

public class SetPaymentPasswordActPresenter extends BasePresenter<SetPaymentPasswordActContract.View>
        implements SetPaymentPasswordActContract.Presenter{

    /**
     * Set from getView() after super(view) has run.
     */
    private SetPaymentPasswordActContract.View view = getView();
    public SetPaymentPasswordActPresenter(SetPaymentPasswordActContract.View view) {
        super(view);
    }


    @Override
    public void getSmsCode(String phone) {
        view.showLoading();
        // The code request always sends 5 as its second argument, while checkSms takes its type
        // from the caller.
        Network.remote().getSmsCode(phone,5)
                .compose(RxSchedulers.io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel>(view){
                    @Override
                    public void onNext(BaseRspModel baseRspModel) {
                        super.onNext(baseRspModel);

                        if (isSuccess(baseRspModel)){
                            // The view contract has no callback for a sent code, so success is
                            // reported through showError with a fixed message saying the code was
                            // sent.
                            view.showError("已成功发送验证码");
                        }else {
                            view.showError(baseRspModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void checkSms(String phone, String code, int type) {
        view.showLoading();
        // Phone, code and type are sent exactly as given; only a passing check reaches
        // checkSmsSuccess.
        Network.remote().checkSms(phone,code,type)
                .compose(RxSchedulers.io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel>(view){
                    @Override
                    public void onNext(BaseRspModel baseRspModel) {
                        super.onNext(baseRspModel);

                        if (isSuccess(baseRspModel)){
                            view.checkSmsSuccess();
                        }else {
                            view.showError(baseRspModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void setPaymentPassword(String password) {
        view.showLoading();
        // The password goes to the remote call as given; it is not checked or transformed here.
        Network.remote().setPaymentPassword(password)
                .compose(RxSchedulers.io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel>(view){
                    @Override
                    public void onNext(BaseRspModel baseRspModel) {
                        super.onNext(baseRspModel);

                        if (isSuccess(baseRspModel)){
                            view.setPaymentPasswordSuccess();
                        }else {
                            view.showError(baseRspModel.getMsg());
                        }
                    }
                });
    }
}
