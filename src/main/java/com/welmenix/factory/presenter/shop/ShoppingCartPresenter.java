/*
 * Drives a shopping-cart screen by turning view requests into remote calls and routing the replies
 * back to that view. Each public method sends one request through Network.remote(), applies
 * RxSchedulers.io_main, and subscribes an ObserverImpl bound to the view. In each onNext,
 * isSuccess decides between a view success callback carrying the payload and showError with the
 * reply's message. The methods share only the view field, set once in the constructor.
 */
package com.welmenix.factory.presenter.shop;

import android.util.Log;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.CheckIntegralRspModel;
import com.welmenix.factory.model.DeleteShoppingCartsGoodsModel;
import com.welmenix.factory.model.OrderCalculateModel;
import com.welmenix.factory.model.OrderCalculateRspModel;
import com.welmenix.factory.model.ShopCartListModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;
import com.welmenix.factory.util.GsonUtil;

import java.util.List;

public class ShoppingCartPresenter extends BasePresenter<ShoppingCartContract.View> implements ShoppingCartContract.Presenter {

    /**
     * Set from getView() after the base constructor runs, so every callback below talks to the
     * same view the base class holds.
     */
    private ShoppingCartContract.View view;

    public ShoppingCartPresenter(ShoppingCartContract.View view) {
        super(view);
        this.view = getView();
    }

    @Override
    public void getShoppingCartList() {

        // Shows loading before the request starts.
        view.showLoading();

        // Passes the view into io_main here, while some methods below call io_main() with no
        // argument.
        Network.remote().getShoppingCartList().compose(RxSchedulers.io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<ShopCartListModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<ShopCartListModel> shopCartModelBaseRspModel) {
                        // Calls the base onNext first, then inspects the reply; the success branch
                        // passes only the cart list from getData().getCarts(), not the whole
                        // response.
                        super.onNext(shopCartModelBaseRspModel);
                        if (isSuccess(shopCartModelBaseRspModel)) {
                            view.getShoppingCartListSuccess(shopCartModelBaseRspModel.getData().getCarts());
                        } else {
                            view.showError(shopCartModelBaseRspModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void orderCalculation(OrderCalculateModel model) {
        view.showLoading();
        // Serializes the request with GsonUtil and logs it under the CartDebug tag before sending.
        Log.d("CartDebug", GsonUtil.toJsonStr(model));
        Network.remote().orderCalculation(model).compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel<OrderCalculateRspModel>>(view){
                    @Override
                    public void onNext(BaseRspModel<OrderCalculateRspModel> orderCalculateRspModelBaseRspModel) {
                        super.onNext(orderCalculateRspModelBaseRspModel);
                        if (isSuccess(orderCalculateRspModelBaseRspModel)) {
                            // Hands back the same OrderCalculateModel that was sent, together with
                            // the computed result, so the view receives both.
                            view.orderCalculationSuccess(orderCalculateRspModelBaseRspModel.getData(),model);
                        } else {
                            view.showError(orderCalculateRspModelBaseRspModel.getMsg());
                        }
                    }

                });
    }

    @Override
    public void clearInvalidGoods() {
        view.showLoading();
        // Sends no parameters; the success callback carries no data, so the view learns only that
        // the call succeeded.
        Network.remote().clearInvalidGoods().compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel>(view){
                    @Override
                    public void onNext(BaseRspModel model) {
                        super.onNext(model);

                        if (isSuccess(model)) {
                            view.clearInvalidGoodsSuccess();
                        } else {
                            view.showError(model.getMsg());
                        }
                    }
                });
    }

    @Override
    public void deleteGoods(List<String> cartIds) {
        // Wraps the cart ids in a DeleteShoppingCartsGoodsModel as the request body; unlike the
        // other methods, this one calls no showLoading beforehand.
        Network.remote().deleteShoppingCartGoods(new DeleteShoppingCartsGoodsModel(cartIds)).compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel>(view){
                    @Override
                    public void onNext(BaseRspModel model) {
                        super.onNext(model);
                        if (isSuccess(model)) {
                            view.deleteGoodsSuccess();
                        } else {
                            view.showError(model.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the integral string unchanged as the request argument.
     */
    @Override
    public void checkIntegral(String integral) {
        view.showLoading();
        // Calls the remote method checkInterral, spelled as it is declared.
        Network.remote().checkInterral(integral).compose(RxSchedulers.io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<CheckIntegralRspModel>>(view){
                    @Override
                    public void onNext(BaseRspModel<CheckIntegralRspModel> checkIntegralRspModelBaseRspModel) {
                        super.onNext(checkIntegralRspModelBaseRspModel);
                        if (isSuccess(checkIntegralRspModelBaseRspModel)) {
                            // On success, forwards the CheckIntegralRspModel payload to the view
                            // unchanged.
                            view.checkIntegralSuccess(checkIntegralRspModelBaseRspModel.getData());
                        } else {
                            view.showError(checkIntegralRspModelBaseRspModel.getMsg());
                        }
                    }
                });
    }
}
