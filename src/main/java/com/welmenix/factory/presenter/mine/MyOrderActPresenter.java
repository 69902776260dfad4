/*
 * Fetches the details of a single order by id and passes them, or the server message, to the view.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.ConfirmOrderRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

public class MyOrderActPresenter extends BasePresenter<MyOrderActContract.View> implements MyOrderActContract.Presenter {
    private MyOrderActContract.View view=getView();
    public MyOrderActPresenter(MyOrderActContract.View view) {
        super(view);
    }

    @Override
    public void getOrderInformation(String orderId) {
        view.showLoading();
        // The order id is sent as given; a null or empty id is not checked here, so the server's
        // reply decides the outcome.
        Network.remote().getOrderInformation(orderId).compose(RxSchedulers.io_main(view)).subscribe(new ObserverImpl<BaseRspModel<ConfirmOrderRspModel>>(view) {
            @Override
            public void onNext(BaseRspModel<ConfirmOrderRspModel> confirmOrderRspModelBaseRspModel) {
                super.onNext(confirmOrderRspModelBaseRspModel);
                // On success only the data payload is forwarded; on failure the server's message
                // is shown.
                if(isSuccess(confirmOrderRspModelBaseRspModel)){
                    view.getOrderInformationSuccess(confirmOrderRspModelBaseRspModel.getData());
                }else{
                    view.showError(confirmOrderRspModelBaseRspModel.getMsg());
                }
            }
        });
    }
}
