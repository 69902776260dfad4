/*
 * Sends a cart item's new quantity to the remote service and reports the outcome to the view it
 * was built with. editQuantity subscribes to the network call, and the observer's onNext picks
 * between the success callback and an error message. The view passed to the constructor is shared
 * by every request this presenter makes.
 */
package com.welmenix.factory.presenter.shop.holder;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

public class EditShoppingCartHolderPresenter extends BasePresenter<EditShoppingCartHolderContract.View> implements EditShoppingCartHolderContract.Presenter {
    private EditShoppingCartHolderContract.View view;

    public EditShoppingCartHolderPresenter(EditShoppingCartHolderContract.View view) {
        super(view);
        // Keeps the view from the base class in a field, so the anonymous observer below can call
        // it directly.
        this.view = getView();
    }

    @Override
    public void editQuantity(String cartId, int quantity) {
        // The request is transformed by RxSchedulers.io_main() before subscribing, and the
        // observer is handed the same view.
        Network.remote().editQuantity(cartId, quantity).compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel>(view){
                    @Override
                    public void onNext(BaseRspModel model) {
                        super.onNext(model);
                        // isSuccess decides the branch; on failure, the model's own message text
                        // is passed to showError.
                        if (isSuccess(model)) {
                            view.editQuantitySuccess();
                        } else {
                            view.showError(model.getMsg());
                        }
                    }
                });
    }
}
