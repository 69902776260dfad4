/*
 * Runs the payment screen's server calls for an order: balance payment, underlinePay, UnionPay,
 * fetching sign info and checking a password. Each method calls an endpoint on Network.remote(),
 * applies RxSchedulers.io_main, and in an ObserverImpl bound to the view tests isSuccess, then
 * calls a success callback or showError with the reply message. The balance, underlinePay and
 * UnionPay failures also raise a separate failure callback after the message.
 */
package com.welmenix.factory.presenter.shop;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.Map;

public class PayMethodPresenter extends BasePresenter<PayMethodContract.View> implements PayMethodContract.Presenter {

    /**
     * Read once from getView() after super(view) returns, since Java runs field initializers after
     * the superclass constructor; all callbacks below use this copy.
     */
    private PayMethodContract.View view = getView();

    public PayMethodPresenter(PayMethodContract.View view){
        super(view);
    }

    @Override
    public void balancePay(String orderId) {
        view.showLoading();
        // BaseRspModel is used raw, so getData() is untyped here; balance payment success needs
        // only isSuccess, not the data.
        Network.remote().balancePay(orderId).compose(RxSchedulers.io_main()).subscribe(new ObserverImpl<BaseRspModel>(view){
            @Override
            public void onNext(BaseRspModel model) {
                super.onNext(model);
                if (isSuccess(model)){
                    view.paySuccess();
                }else {
                    view.showError(model.getMsg());
                    // showError runs before PayFailed, so the view receives the message before the
                    // failure notice.
                    view.PayFailed();
                }
            }
        });
    }

    @Override
    public void getSignInfo(Map<String, Object> map) {
        // Starts without showLoading, unlike the other calls in this class.
        Network.remote().getSignInfo(map).compose(RxSchedulers.io_main(view)).subscribe(new ObserverImpl<BaseRspModel<String>>(view){
            @Override
            public void onNext(BaseRspModel<String> stringBaseRspModel) {
                super.onNext(stringBaseRspModel);
                if (isSuccess(stringBaseRspModel)){
                    view.getSignInfoSuccess(stringBaseRspModel.getData());
                }else {
                    view.showError(stringBaseRspModel.getMsg());
                }

            }
        });
    }

    @Override
    public void underlinePay(String orderId) {
        view.showLoading();
        Network.remote().underlinePy(orderId).compose(RxSchedulers.io_main(view)).subscribe(new ObserverImpl<BaseRspModel>(view){
            @Override
            public void onNext(BaseRspModel model) {
                super.onNext(model);
                if (isSuccess(model)){
                    view.underlinePaySuccess();
                }else {
                    view.showError(model.getMsg());
                    view.underlinePayError();
                }
            }
        });
    }

    @Override
    public void UnionPay(String orderId) {
        view.showLoading();
        Network.remote().UnionPay(orderId).compose(RxSchedulers.io_main(view)).subscribe(new ObserverImpl<BaseRspModel>(view){
            @Override
            public void onNext(BaseRspModel model) {
                super.onNext(model);
                if (isSuccess(model)){
                    // The data is cast to String without a check; a non-String payload throws
                    // ClassCastException inside onNext.
                    view.unionPaySuccess((String) model.getData());
                }else {
                    view.showError(model.getMsg());
                    view.PayFailed();
                }
            }
        });
    }

    @Override
    public void checkPassword(String password) {
        view.showLoading();
        // A rejected password reaches the view only through showError; there is no separate
        // failure callback.
        Network.remote().checkPassword(password).compose(RxSchedulers.io_main(view)).subscribe(new ObserverImpl<BaseRspModel>(view){
            @Override
            public void onNext(BaseRspModel model) {
                super.onNext(model);
                if (isSuccess(model)){
                    view.checkPasswordSuccess();
                }else {
                    view.showError(model.getMsg());
                }
            }
        });
    }
}
