/*
 * Drives the product detail screen by sending six kinds of requests through Network.remote() and
 * turning each response into a view callback. Every request is composed with RxSchedulers and
 * subscribed with an ObserverImpl bound to the cached view. Each observer first runs the base
 * onNext. It then calls the matching success method when isSuccess holds, and otherwise passes the
 * response message to showError.
 */
package com.welmenix.factory.presenter.shop;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.GoodsDetailsModel;
import com.welmenix.factory.model.OrderCalculateModel;
import com.welmenix.factory.model.OrderCalculateRspModel;
import com.welmenix.factory.model.ShoppingCartCountsModel;
import com.welmenix.factory.model.ShoppingCartModel;
import com.welmenix.factory.model.UnCollectionModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

public class CommodityDetailPresenter extends BasePresenter<CommodityDetailContract.View> implements CommodityDetailContract.Presenter {
    /**
     * Cached from getView() in the constructor, and every observer below reads this field rather
     * than calling getView().
     */
    private CommodityDetailContract.View view;

    public CommodityDetailPresenter(CommodityDetailContract.View view) {
        super(view);
        this.view = getView();
    }

    @Override
    public void addToShoppingCart(String commodityId, int quantity) {
        // Shown before the cart request; of the six requests, only this one and orderCalculation
        // call showLoading first.
        view.showLoading();
        Network.remote()
                .addShoppingCart(commodityId, quantity)
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel<ShoppingCartModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<ShoppingCartModel> shoppingCartModelBaseRspModel) {
                        super.onNext(shoppingCartModelBaseRspModel);
                        // On success the cart item from getData() is passed on; on failure the
                        // view gets the server message instead.
                        if (isSuccess(shoppingCartModelBaseRspModel))
                            view.addToShoppingCartSuccess(shoppingCartModelBaseRspModel.getData());
                        else
                            view.showError(shoppingCartModelBaseRspModel.getMsg());
                    }
                });
    }

    @Override
    public void collection(String moduleKey, String commodityId) {
        // Passes moduleKey and commodityId as two separate arguments, unlike unCollection, which
        // wraps them in one model.
        Network.remote()
                .collection(moduleKey, commodityId)
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel>(view) {
                    @Override
                    public void onNext(BaseRspModel baseRspModel) {
                        super.onNext(baseRspModel);
                        if (isSuccess(baseRspModel))
                            view.collectionSuccess();
                        else
                            view.showError(baseRspModel.getMsg());
                    }
                });
    }

    @Override
    public void unCollection(String moduleKey, String commodityId) {
        // The remove call takes a single UnCollectionModel built from the same two values that
        // collection sends separately.
        Network.remote()
                .unCollection(new UnCollectionModel(moduleKey, commodityId))
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel>(view) {
                    @Override
                    public void onNext(BaseRspModel baseRspModel) {
                        super.onNext(baseRspModel);
                        // The view gets no payload on success, only the signal that the favourite
                        // was removed.
                        if (isSuccess(baseRspModel))
                            view.unCollectionSuccess();
                        else
                            view.showError(baseRspModel.getMsg());
                    }
                });
    }

    @Override
    public void getGoodsDetails(String id) {
        Network.remote()
                .getGoodsDetails(id)
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel<GoodsDetailsModel>>(view) {

                    @Override
                    public void onNext(BaseRspModel<GoodsDetailsModel> goodsDetailsModelBaseRspModel) {
                        super.onNext(goodsDetailsModelBaseRspModel);
                        // On success the detail model from getData() is handed to the view as it
                        // is.
                        if (isSuccess(goodsDetailsModelBaseRspModel))
                            view.getGoodsDetailsSuccess(goodsDetailsModelBaseRspModel.getData());
                        else
                            view.showError(goodsDetailsModelBaseRspModel.getMsg());
                    }
                });
    }

    @Override
    public void orderCalculation(OrderCalculateModel orderCalculateModel) {
        view.showLoading();
        Network.remote()
                .orderCalculation(orderCalculateModel)
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel<OrderCalculateRspModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<OrderCalculateRspModel> orderCalculateRspModelBaseRspModel) {
                        super.onNext(orderCalculateRspModelBaseRspModel);
                        // The request model is passed back beside the result, so the view can tie
                        // the computed figures to the order it asked about. The anonymous observer
                        // can read the parameter because it is never reassigned, which makes it
                        // effectively final.
                        if (isSuccess(orderCalculateRspModelBaseRspModel))
                            view.orderCalculationSuccess(orderCalculateRspModelBaseRspModel.getData(), orderCalculateModel);
                        else
                            view.showError(orderCalculateRspModelBaseRspModel.getMsg());
                    }
                });
    }

    @Override
    public void getShoppingCartGoodsCount() {
        Network.remote()
                .getShoppingCartCount()
                .compose(RxSchedulers.io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<ShoppingCartCountsModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<ShoppingCartCountsModel> shoppingCartCountsModelBaseRspModel) {
                        super.onNext(shoppingCartCountsModelBaseRspModel);
                        // On success the count model from getData() goes to the view; no loading
                        // indicator was shown for this request.
                        if (isSuccess(shoppingCartCountsModelBaseRspModel))
                            view.getShoppingCartGoodsCountSuccess(shoppingCartCountsModelBaseRspModel.getData());
                        else
                            view.showError(shoppingCartCountsModelBaseRspModel.getMsg());
                    }
                });
    }
}
