/*
 * Sends the order-confirmation screen's server requests and routes each reply to the view: the
 * receive-address list, plain, auction and custom order submission, the regular, limit-sales and
 * custom price calculations, and auction details. Every method follows one pattern: call an
 * endpoint on Network.remote(), apply a scheduler transform, then in an ObserverImpl bound to the
 * view test isSuccess and pass getData() to the matching success callback or getMsg() to
 * showError. The transform is written out in getReceiveAddress as Schedulers.io() plus
 * AndroidSchedulers.mainThread(), and comes from RxSchedulers.io_main elsewhere. The methods share
 * no state beyond the cached view, except that getReceiveAddress also pushes the address list into
 * AddressUtil, and nothing in them requires a call order.
 */
package com.welmenix.factory.presenter.shop;

import android.util.Log;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.AddressModel;
import com.welmenix.factory.model.AuctionDetailsModel;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.ConfirmAuctionModel;
import com.welmenix.factory.model.ConfirmCustomOrderModel;
import com.welmenix.factory.model.ConfirmOrderModel;
import com.welmenix.factory.model.ConfirmOrderRspModel;
import com.welmenix.factory.model.CustomCalculateRspModel;
import com.welmenix.factory.model.CustomOrderCalculateModel;
import com.welmenix.factory.model.LimitSalesOrderCalculateModel;
import com.welmenix.factory.model.OrderCalculateModel;
import com.welmenix.factory.model.OrderCalculateRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;
import com.welmenix.factory.util.AddressUtil;
import com.welmenix.factory.util.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.View> implements ConfirmOrderContract.Presenter{

    /**
     * Assigned from getView() once per instance. Java runs this initializer after super(view)
     * returns, so it captures whatever BasePresenter holds by then, and every callback below uses
     * this copy rather than calling getView() again.
     */
    private ConfirmOrderContract.View view = getView();

    public ConfirmOrderPresenter(ConfirmOrderContract.View view){
        super(view);
    }

    @Override
    public void getReceiveAddress() {
        Observable<BaseRspModel<List<AddressModel>>> observable = Network.remote().getAddressList();
        // Scheduling is spelled out here: the request runs on Schedulers.io() and onNext is
        // delivered on the Android main thread, where the view may be touched.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverImpl<BaseRspModel<List<AddressModel>>>(view){
            @Override
            public void onNext(BaseRspModel<List<AddressModel>> listBaseRspModel) {
                // Lets ObserverImpl's own onNext run before the success branch; every callback in
                // this class opens the same way.
                super.onNext(listBaseRspModel);
                if (isSuccess(listBaseRspModel)){
                    view.getReceiveAddressSuccess(listBaseRspModel.getData());
                    // Runs after the view callback, so code inside getReceiveAddressSuccess still
                    // sees AddressUtil's earlier address list; swapping the two lines would change
                    // that.
                    AddressUtil.setAddressModels(listBaseRspModel.getData());//更新addressutil对象
                }else {
                    view.showError(listBaseRspModel.getMsg());
                }
            }
        });
    }

    @Override
    public void confirmOrder(ConfirmOrderModel confirmOrderModel) {
        // Loading is shown before the request starts, and neither branch below hides it itself.
        view.showLoading();
        Network.remote().confirmOrder(confirmOrderModel).compose(RxSchedulers.io_main()).subscribe(new ObserverImpl<BaseRspModel<ConfirmOrderRspModel>>(view){
            @Override
            public void onNext(BaseRspModel<ConfirmOrderRspModel> confirmOrderRspModelBaseRspModel) {
                super.onNext(confirmOrderRspModelBaseRspModel);
                if (isSuccess(confirmOrderRspModelBaseRspModel)){
                    view.confirmOrderSuccess(confirmOrderRspModelBaseRspModel.getData());
                }else {
                    view.showError(confirmOrderRspModelBaseRspModel.getMsg());
                }
            }
        });
    }

    @Override
    public void confirmAuctionOrder(ConfirmAuctionModel confirmAuctionModel) {
        view.showLoading();
        // Unlike confirmOrder, the view is passed to RxSchedulers.io_main here, as in the
        // limit-sales and auction-detail calls.
        Network.remote().confirmAuctionOrder(confirmAuctionModel).compose(RxSchedulers.io_main(view)).subscribe(new ObserverImpl<BaseRspModel<ConfirmOrderRspModel>>(view){
            @Override
            public void onNext(BaseRspModel<ConfirmOrderRspModel> confirmOrderRspModelBaseRspModel) {
                super.onNext(confirmOrderRspModelBaseRspModel);
                if (isSuccess(confirmOrderRspModelBaseRspModel)){
                    view.confirmAuctionOrderSuccess(confirmOrderRspModelBaseRspModel.getData());
                }else {
                    view.showError(confirmOrderRspModelBaseRspModel.getMsg());
                }
            }
        });
    }

    @Override
    public void orderCalculation(OrderCalculateModel model) {
        view.showLoading();
        // Dumps the request as JSON to the log under devtag:model before sending; the reply is
        // logged only when isSuccess holds.
        Log.d("devtag:model", GsonUtil.toJsonStr(model));
        Network.remote().orderCalculation(model).compose(RxSchedulers.io_main()).subscribe(new ObserverImpl<BaseRspModel<OrderCalculateRspModel>>(view){
            @Override
            public void onNext(BaseRspModel<OrderCalculateRspModel> orderCalculateRspModelBaseRspModel) {
                super.onNext(orderCalculateRspModelBaseRspModel);
                if (isSuccess(orderCalculateRspModelBaseRspModel)){
                    Log.d("devtag:RspModel", GsonUtil.toJsonStr(orderCalculateRspModelBaseRspModel));
                    view.orderCalculationSuccess(orderCalculateRspModelBaseRspModel.getData());
                }else {
                    view.showError(orderCalculateRspModelBaseRspModel.getMsg());
                }
            }
        });
    }

    @Override
    public void limitSalesOrderCalculate(LimitSalesOrderCalculateModel limitSalesOrderCalculateModel) {
        // Starts without showLoading, so this calculation does not set the loading state that the
        // other calculations set.
        Network.remote().limitSalesOrderCalculation(limitSalesOrderCalculateModel).compose(RxSchedulers.io_main(view)).subscribe(new ObserverImpl<BaseRspModel<OrderCalculateRspModel>>(view){
            @Override
            public void onNext(BaseRspModel<OrderCalculateRspModel> orderCalculateRspModelBaseRspModel) {
                super.onNext(orderCalculateRspModelBaseRspModel);
                if (isSuccess(orderCalculateRspModelBaseRspModel)){
                    view.limitSalesOrderCalculateSuccess(orderCalculateRspModelBaseRspModel.getData());
                }else {
                    view.showError(orderCalculateRspModelBaseRspModel.getMsg());
                }
            }
        });
    }

    @Override
    public void getAuctionDetail(Map<String, Object> map) {
        view.showLoading();
        Network.remote().getAuctionDetails(map).compose(RxSchedulers.io_main(view)).subscribe(new ObserverImpl<BaseRspModel<AuctionDetailsModel>>(view){
            @Override
            public void onNext(BaseRspModel<AuctionDetailsModel> auctionDetailsModel) {
                super.onNext(auctionDetailsModel);
                if (isSuccess(auctionDetailsModel)){
                    view.getAuctionDetailSuccess(auctionDetailsModel.getData());
                }else {
                    view.showError(auctionDetailsModel.getMsg());
                }
            }
        });
    }

    @Override
    public void customConfirmOrder(ConfirmCustomOrderModel confirmCustomOrderModel) {
        view.showLoading();
        // Custom orders have their own submit endpoint and view callback but share
        // ConfirmOrderRspModel with plain and auction orders.
        Network.remote().confirmCustomOrder(confirmCustomOrderModel).compose(RxSchedulers.io_main()).subscribe(new ObserverImpl<BaseRspModel<ConfirmOrderRspModel>>(view){
            @Override
            public void onNext(BaseRspModel<ConfirmOrderRspModel> confirmOrderRspModelBaseRspModel) {
                super.onNext(confirmOrderRspModelBaseRspModel);
                if (isSuccess(confirmOrderRspModelBaseRspModel)){
                    view.customConfirmOrderSuccess(confirmOrderRspModelBaseRspModel.getData());
                }else {
                    view.showError(confirmOrderRspModelBaseRspModel.getMsg());
                }
            }
        });
    }

    @Override
    public void customCalculate(CustomOrderCalculateModel customOrderCalculateModel) {
        view.showLoading();
        GsonUtil.toJsonStr(customOrderCalculateModel);
        // The reply type is CustomCalculateRspModel, not the OrderCalculateRspModel used by the
        // regular and limit-sales calculations.
        Network.remote().customOrderCalculation(customOrderCalculateModel).compose(RxSchedulers.io_main()).subscribe(new ObserverImpl<BaseRspModel<CustomCalculateRspModel>>(view){
            @Override
            public void onNext(BaseRspModel<CustomCalculateRspModel> customCalculateRspModelBaseRspModel) {
                super.onNext(customCalculateRspModelBaseRspModel);
                if (isSuccess(customCalculateRspModelBaseRspModel)){
                    view.customCalculateSuccess(customCalculateRspModelBaseRspModel.getData());
                }else {
                    view.showError(customCalculateRspModelBaseRspModel.getMsg());
                }
            }
        });
    }
}
