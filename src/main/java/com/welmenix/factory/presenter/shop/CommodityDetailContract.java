/*
 * Declares the product detail screen's contract. The presenter issues cart, favourite, detail,
 * order calculation and cart count requests, and the view has one success callback for each
 * request.
 */
package com.welmenix.factory.presenter.shop;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.GoodsDetailsModel;
import com.welmenix.factory.model.OrderCalculateModel;
import com.welmenix.factory.model.OrderCalculateRspModel;
import com.welmenix.factory.model.ShoppingCartCountsModel;
import com.welmenix.factory.model.ShoppingCartModel;

public interface CommodityDetailContract {
    interface Presenter extends BaseContract.Presenter {
        /**
         * The quantity goes to the cart request unchanged, because the presenter does no range
         * check on it.
         */
        void addToShoppingCart(String commodityId, int quantity);

        void collection(String moduleKey, String commodityId);

        void unCollection(String moduleKey, String commodityId);

        void getGoodsDetails(String id);

        void orderCalculation(OrderCalculateModel orderCalculateModel);

        void getShoppingCartGoodsCount();
    }

    interface View extends BaseContract.View<Presenter> {
        void addToShoppingCartSuccess(ShoppingCartModel shoppingCartModel);

        void getGoodsDetailsSuccess(GoodsDetailsModel goodsDetailsModel);

        void collectionSuccess();

        void unCollectionSuccess();

        /**
         * Receives the calculation result together with the request model the presenter was called
         * with, so both arrive in one call.
         */
        void orderCalculationSuccess(OrderCalculateRspModel data, OrderCalculateModel orderCalculateModel);

        void getShoppingCartGoodsCountSuccess(ShoppingCartCountsModel data);
    }
}
