/*
 * Drives the flash-sale details screen with four remote calls: load the details, calculate an
 * order, collect goods and uncollect goods. Each call is scheduled through an RxSchedulers.io_main
 * overload and subscribed with an ObserverImpl bound to the view. Each onNext defers to the base
 * observer first. It then sends the data to the matching success callback, or the server message
 * to showError. The calls share only the cached view and need no particular order.
 */
package com.welmenix.factory.presenter.first;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.LimitSalesDetailsModel;
import com.welmenix.factory.model.LimitSalesOrderCalculateModel;
import com.welmenix.factory.model.OrderCalculateRspModel;
import com.welmenix.factory.model.UnCollectionModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

public class LimitSalesDetailsActPresenter extends BasePresenter<LimitSalesDetailsActContract.View> implements LimitSalesDetailsActContract.Presenter {
    /**
     * View obtained from getView() after super(view); every callback in this class reports through
     * it.
     */
    private LimitSalesDetailsActContract.View view;

    public LimitSalesDetailsActPresenter(LimitSalesDetailsActContract.View view) {
        super(view);
        this.view = getView();
    }

    @Override
    public void getLimitSalesDetails(String limitGrabId) {//限时抢购详情
        // Loading is shown only for the details request; the other three calls start without it.
        view.showLoading();
        Network.remote().getLimitSalesDetails(limitGrabId).compose(RxSchedulers.<BaseRspModel<LimitSalesDetailsModel>>io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<LimitSalesDetailsModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<LimitSalesDetailsModel> limitSalesDetailsModelBaseRspModel) {
                        super.onNext(limitSalesDetailsModelBaseRspModel);
                        if (isSuccess(limitSalesDetailsModelBaseRspModel)) {
                            view.getLimitSalesDetailsSuccess(limitSalesDetailsModelBaseRspModel.getData());
                        } else {
                            view.showError(limitSalesDetailsModelBaseRspModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void limitSalesOrderCalculate(LimitSalesOrderCalculateModel model) {//限时抢购 -- 订单计算
        // The model passed in is captured by the callback and returned alongside the server
        // result, so the view receives the exact model that was calculated.
        Network.remote().limitSalesOrderCalculation(model).compose(RxSchedulers.<BaseRspModel<OrderCalculateRspModel>>io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<OrderCalculateRspModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<OrderCalculateRspModel> orderCalculateRspModelBaseRspModel) {
                        super.onNext(orderCalculateRspModelBaseRspModel);
                        if (isSuccess(orderCalculateRspModelBaseRspModel)) {
                            view.limitSalesOrderCalculateSuccess(orderCalculateRspModelBaseRspModel.getData(), model);
                        } else {
                            view.showError(orderCalculateRspModelBaseRspModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void collection(String goodsId, String moduleKey) {
        // Collecting passes goodsId and moduleKey as separate arguments, while uncollecting wraps
        // the same pair in an UnCollectionModel. Both use the parameterless io_main(), unlike the
        // details and calculation requests, which pass the view.
        Network.remote().collection(goodsId, moduleKey).compose(RxSchedulers.<BaseRspModel>io_main())
                .subscribe(new ObserverImpl<BaseRspModel>(view) {
                    @Override
                    public void onNext(BaseRspModel model) {
                        super.onNext(model);
                        // Only the success flag of the raw BaseRspModel is checked here; no
                        // response data is read.
                        if (isSuccess(model)) {
                            view.collectionSuccess();
                        } else {
                            view.showError(model.getMsg());
                        }
                    }
                });

    }

    @Override
    public void unCollection(String goodsId, String moduleKey) {
        Network.remote().unCollection(new UnCollectionModel(goodsId, moduleKey)).compose(RxSchedulers.<BaseRspModel>io_main())
                .subscribe(new ObserverImpl<BaseRspModel>(view) {
                    @Override
                    public void onNext(BaseRspModel model) {
                        super.onNext(model);
                        if (isSuccess(model)) {
                            view.unCollectionSuccess();
                        } else {
                            view.showError(model.getMsg());
                        }
                    }
                });
    }
}
