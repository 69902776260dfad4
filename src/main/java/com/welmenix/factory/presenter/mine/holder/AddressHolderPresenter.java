/*
 * Sends delete and set-default requests for one address id through Network.remote() and reports
 * the outcome to the view held since construction. Each response goes to an ObserverImpl bound to
 * that view. After the base onNext runs, a response that passes isSuccess triggers the matching
 * success callback; otherwise showError receives the response message. Only the delete path calls
 * showLoading before sending.
 */
package com.welmenix.factory.presenter.mine.holder;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

public class AddressHolderPresenter extends BasePresenter<AddressHolderContract.View> implements AddressHolderContract.Presenter {
    /**
     * Set once in the constructor from getView(), so the anonymous observers below call this field
     * directly instead of going back through the base class.
     */
    AddressHolderContract.View view;

    public AddressHolderPresenter(AddressHolderContract.View view) {
        super(view);
        this.view = getView();
    }

    @Override
    public void deleteAddress(String addressId) {
        view.showLoading();
        Network.remote()
                .deleteAddress(addressId)
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel>(view) {
                    @Override
                    public void onNext(BaseRspModel s) {
                        super.onNext(s);
                        if (isSuccess(s))
                            view.deleteAddressSuccess();
                        else
                            view.showError(s.getMsg());
                    }
                });
    }

    @Override
    public void setDefaultAddress(String addressId) {
        Network.remote()
                .setDefaultAddress(addressId)
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel>(view) {
                    @Override
                    public void onNext(BaseRspModel s) {
                        super.onNext(s);
                        if (isSuccess(s))
                            view.setDefaultAddressSuccess();
                        else
                            view.showError(s.getMsg());
                    }
                });
    }
}
