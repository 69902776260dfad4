/*
 * Sends cart-editing requests to the remote service and reports the outcome to the view. Each call
 * builds a request observable, switches threads through RxSchedulers.io_main, and subscribes an
 * ObserverImpl bound to the view. A successful response triggers the matching success callback;
 * otherwise the server message goes to showError.
 */
package com.welmenix.factory.presenter.shop;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.DeleteShoppingCartsGoodsModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.List;

public class EditShoppingCartPresenter extends BasePresenter<EditShoppingCartContract.View> implements EditShoppingCartContract.Presenter{

    /**
     * Field initialisers run after the superclass constructor returns, so getView() here yields
     * the view passed to the constructor; every callback below reads this field.
     */
    private EditShoppingCartContract.View view = getView();

    public EditShoppingCartPresenter(EditShoppingCartContract.View view){
        super(view);
    }

    @Override
    public void clearInvalidGoods() {
        // Shows the loading state before the request is sent.
        view.showLoading();
        Network.remote().clearInvalidGoods().compose(RxSchedulers.io_main()).subscribe(new ObserverImpl<BaseRspModel>(view){
            @Override
            public void onNext(BaseRspModel model) {
                // Lets the base observer handle the response before the success check decides
                // which view method runs.
                super.onNext(model);
                if (isSuccess(model)){
                    view.clearInvalidGoodsSuccess();
                }else {
                    view.showError(model.getMsg());
                }
            }
        });
    }

    @Override
    public void deleteGoods(List<String> ids) {
        // The id list is wrapped in a DeleteShoppingCartsGoodsModel before it is sent; an empty
        // list is passed along as is.
        Network.remote().deleteShoppingCartGoods(new DeleteShoppingCartsGoodsModel(ids)).compose(RxSchedulers.io_main()).subscribe(new ObserverImpl<BaseRspModel>(view){
            @Override
            public void onNext(BaseRspModel model) {
                super.onNext(model);
                if (isSuccess(model)){
                    view.deleteGoodsSuccess();
                }else {
                    view.showError(model.getMsg());
                }
            }
        });
    }
}
