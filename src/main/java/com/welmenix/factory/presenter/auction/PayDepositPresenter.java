/*
 * Requests a deposit calculation for an auction id and hands the result to the view.
 * calculateDeposit shows loading, calls the remote payDeposit endpoint and applies
 * RxSchedulers.io_main(). It then routes the response to payDepositSuccess or showError, depending
 * on isSuccess.
 */
package com.welmenix.factory.presenter.auction;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.CalculateDepositRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

public class PayDepositPresenter extends BasePresenter<PayDepositContract.View> implements PayDepositContract.Presenter {

    /**
     * Assigned after super(view) has run, because field initializers follow the superclass
     * constructor.
     */
    private PayDepositContract.View view = getView();

    public PayDepositPresenter(PayDepositContract.View view) {
        super(view);
    }

    @Override
    public void calculateDeposit(String auctionId) {
        // Loading is shown before the request is subscribed, so it is visible for the whole call.
        view.showLoading();
        Network.remote().payDeposit(auctionId)
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel<CalculateDepositRspModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<CalculateDepositRspModel> calculateDepositRspModelBaseRspModel) {
                        super.onNext(calculateDepositRspModelBaseRspModel);
                        // A response that fails isSuccess gives its message, not its data, to
                        // showError.
                        if (isSuccess(calculateDepositRspModelBaseRspModel)) {
                            view.payDepositSuccess(calculateDepositRspModelBaseRspModel.getData());
                        } else {
                            view.showError(calculateDepositRspModelBaseRspModel.getMsg());
                        }
                    }
                });
    }
}
