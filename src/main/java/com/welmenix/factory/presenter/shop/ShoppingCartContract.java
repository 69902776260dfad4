/*
 * Pairs each shopping-cart request the presenter can make with the view callback that reports its
 * result: listing, clearing invalid goods, deleting, price calculation and the integral check.
 */
package com.welmenix.factory.presenter.shop;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.CheckIntegralRspModel;
import com.welmenix.factory.model.OrderCalculateModel;
import com.welmenix.factory.model.OrderCalculateRspModel;
import com.welmenix.factory.model.ShopCartListModel;

import java.util.List;

public interface ShoppingCartContract {
    interface Presenter extends BaseContract.Presenter{
        void getShoppingCartList();
        void clearInvalidGoods();//清空无效宝贝
        /**
         * Takes ids as strings; the contract sets no limit on how many are passed.
         */
        void deleteGoods(List<String> ids);
        void orderCalculation(OrderCalculateModel model);
        /**
         * The integral amount travels as a String, not a number.
         */
        void checkIntegral(String integral);
    }

    interface View extends BaseContract.View<Presenter>{
        void getShoppingCartListSuccess(List<ShopCartListModel.CartsBean> cartsBeans);
        void clearInvalidGoodsSuccess();
        void deleteGoodsSuccess();
        /**
         * Hands the request model back with the reply, so the view need not keep its own copy of
         * what it asked to calculate.
         */
        void orderCalculationSuccess(OrderCalculateRspModel calculateRspModel,OrderCalculateModel calculateModel);
        void checkIntegralSuccess(CheckIntegralRspModel checkIntegralRspModel);
    }
}
