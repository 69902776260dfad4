/*
 * Defines the view and presenter pair for changing a cart item's quantity, with the view notified
 * only after success.
 */
package com.welmenix.factory.presenter.shop.holder;

import com.welmenix.factory.base.BaseContract;

public interface EditShoppingCartHolderContract {
    interface View extends BaseContract.View<Presenter> {
        void editQuantitySuccess();
    }

    interface Presenter extends BaseContract.Presenter {
        void editQuantity(String cartId, int quantity);
    }
}
