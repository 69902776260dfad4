/*
 * Requests the flash-sale list with the caller's parameter map and schedules it through the
 * no-argument RxSchedulers.io_main(). The view-bound observer then delivers either the response
 * data to getLimitSalesSuccess or the server message to showError.
 */
package com.welmenix.factory.presenter.first;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.LimitSalesRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.Map;

public class LimitSalesFrgPresenter extends BasePresenter<LimitSalesFrgContract.View> implements LimitSalesFrgContract.Presenter {
    /**
     * Taken from getView() after the base constructor runs; read when the response arrives.
     */
    private LimitSalesFrgContract.View view;

    public LimitSalesFrgPresenter(LimitSalesFrgContract.View view) {
        super(view);
        this.view = getView();
    }

    @Override
    public void getLimitSales(Map<String, Object> params) {//限时抢购
        // No loading indicator is shown. The map is forwarded as given, so any keys the request
        // needs must already be in it.
        Network.remote().getLimitSales(params).compose(RxSchedulers.<BaseRspModel<LimitSalesRspModel>>io_main())
                .subscribe(new ObserverImpl<BaseRspModel<LimitSalesRspModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<LimitSalesRspModel> rspModel) {
                        super.onNext(rspModel);
                        if (isSuccess(rspModel)) {
                            view.getLimitSalesSuccess(rspModel.getData());
                        } else {
                            view.showError(rspModel.getMsg());
                        }
                    }
                });
    }
}
