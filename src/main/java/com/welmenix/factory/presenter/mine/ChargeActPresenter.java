/*
 * Drives the charge screen through two remote calls. chargeOrder shows the loading indicator,
 * creates an order for the given price and hands the order model to the view. getSignInfo sends a
 * parameter map and hands back a plain string. Both route a rejected response's message to
 * showError, and neither depends on the other here.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.ChargeOrderRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.Map;

public class ChargeActPresenter extends BasePresenter<ChargeActContract.View> implements ChargeActContract.Presenter {

    /**
     * Initialised after super(view) returns; both subscribers report through it.
     */
    private ChargeActContract.View view = getView();

    public ChargeActPresenter(ChargeActContract.View view) {
        super(view);
    }

    @Override
    public void chargeOrder(double price) {
        view.showLoading();
        // price is a double passed straight to the request; no range or sign check happens here.
        Network.remote().chargeOrder(price).compose(RxSchedulers.io_main(view)).
                subscribe(new ObserverImpl<BaseRspModel<ChargeOrderRspModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<ChargeOrderRspModel> chargeOrderRspModelBaseRspModel) {
                        super.onNext(chargeOrderRspModelBaseRspModel);
                        if(isSuccess(chargeOrderRspModelBaseRspModel)){
                            view.chargeOrderSuccess(chargeOrderRspModelBaseRspModel.getData());
                        }else{
                            view.showError(chargeOrderRspModelBaseRspModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getSignInfo(Map<String, Object> map) {
        Network.remote().getSignInfo(map).compose(RxSchedulers.io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<String>>(view) {
                    @Override
                    public void onNext(BaseRspModel<String> stringBaseRspModel) {
                        super.onNext(stringBaseRspModel);
                        if(isSuccess(stringBaseRspModel)){
                            // The string is forwarded as received, without parsing.
                            view.getSignInfoSuccess(stringBaseRspModel.getData());
                        }else{
                            view.showError(stringBaseRspModel.getMsg());
                        }
                    }
                });
    }

}
