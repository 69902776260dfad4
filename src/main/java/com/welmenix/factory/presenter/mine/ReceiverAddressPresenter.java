/*
 * Loads the receiving addresses and sets the default one through the remote API. getReceiveAddress
 * hands a successful list to the view and then stores the same list in AddressUtil.
 * setDefaultAddress only reports success or the server's message.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.AddressModel;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;
import com.welmenix.factory.util.AddressUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ReceiverAddressPresenter extends BasePresenter<ReceiverAddressContract.View> implements ReceiverAddressContract.Presenter {


    /**
     * Copied from getView() once construction reaches field initializers, after super(view).
     */
    ReceiverAddressContract.View view = getView();

    /**
     * Instantiates a new receiver address presenter.
     *
     * @param view the view
     */
    public ReceiverAddressPresenter(ReceiverAddressContract.View view) {
        super(view);
    }

    @Override
    public void getReceiveAddress() {
        view.showLoading();
        Observable<BaseRspModel<List<AddressModel>>> observable = Network.remote().getAddressList();

        // Threads are set directly rather than through RxSchedulers: the request runs on io and
        // the callbacks run on the Android main thread.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseRspModel<List<AddressModel>>>(view) {
                    @Override
                    public void onNext(BaseRspModel<List<AddressModel>> listBaseRspModel) {
                        super.onNext(listBaseRspModel);

                        if (isSuccess(listBaseRspModel)) {
                            // 通知
                            view.getReceiveAddressSuccess(listBaseRspModel.getData());

                            // This runs after the view is notified, so during
                            // getReceiveAddressSuccess AddressUtil has not yet been given this
                            // list.
                            AddressUtil.setAddressModels(listBaseRspModel.getData());
                        } else {
                            view.showError(listBaseRspModel.getMsg());
                        }
                    }
                });


    }

    @Override
    public void setDefaultAddress(String id) {
        view.showLoading();
        Observable<BaseRspModel> observable = Network.remote().setDefaultAddress(id);

        observable
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel>(view) {
                    @Override
                    public void onNext(BaseRspModel baseRspModel) {
                        super.onNext(baseRspModel);
                        // Neither the view's list nor AddressUtil is reloaded here; to show the
                        // new default, getReceiveAddress has to be called again.
                        if (isSuccess(baseRspModel))
                            view.setDefaultAddressSuccess();
                        else
                            view.showError(baseRspModel.getMsg());
                    }
                });
    }
}
