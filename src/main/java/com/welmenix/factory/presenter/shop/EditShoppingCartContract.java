/*
 * Declares the cart-editing contract: the presenter asks to clear invalid goods or delete goods by
 * id, and the view gets one success callback for each request.
 */
package com.welmenix.factory.presenter.shop;

import com.welmenix.factory.base.BaseContract;

import java.util.List;

public interface EditShoppingCartContract {
    interface Presenter extends BaseContract.Presenter{
        void clearInvalidGoods();
        void deleteGoods(List<String> ids);
    }

    interface View extends BaseContract.View<Presenter>{
        void clearInvalidGoodsSuccess();
        void deleteGoodsSuccess();
    }
}
