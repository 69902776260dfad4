/*
 * Sends address form input to remote calls and passes each reply back to the view. Each method
 * gets an Observable from Network.remote() and applies the RxSchedulers.io_main() transformer. It
 * then subscribes an ObserverImpl bound to the view. In onNext, isSuccess picks either the
 * matching success callback or showError with the response message. All three methods use the view
 * field captured when the presenter is built.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.AddressInfoModel;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import io.reactivex.Observable;

import java.util.List;

public class AddAddressPresenter extends BasePresenter<AddAddressContract.View> implements AddAddressContract.Presenter {

    /**
     * Field initializers run after super(view) returns, so getView() is read once the
     * BasePresenter constructor has finished. Every method below uses this stored reference.
     */
    AddAddressContract.View view = getView();

    public AddAddressPresenter(AddAddressContract.View view) {
        super(view);
    }

    @Override
    public void addAddress(String address, String contacts, String phone, String provinceId, String cityId, String areaId, String streetId, boolean checked,String postcode,String regionName) {
        view.showLoading();
        Observable<BaseRspModel> observable = Network.remote().addAddress(address,contacts,phone,provinceId,cityId,areaId,streetId,checked,postcode,regionName);
        observable.compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel>(view) {
                    @Override
                    public void onNext(BaseRspModel model) {
                        super.onNext(model);
                        // The base ObserverImpl onNext runs first. Then isSuccess picks the
                        // branch, and on failure the server text from getMsg() goes to showError
                        // instead of the success callback.
                        if(isSuccess(model)){
                            view.addAddressSuccess();
                        }else{
                            view.showError(model.getMsg());
                        }
                    }
                });
    }

    @Override
    public void editAddress(String id,String address, String contacts, String phone, String provinceId, String cityId, String areaId, String streetId, boolean checked,String postcode,String regionName) {
        view.showLoading();
        // The id goes first, followed by the same ten values addAddress sends, so the argument
        // order must match the remote editAddress signature.
        Observable<BaseRspModel> observable = Network.remote().editAddress(id,address,contacts,phone,provinceId,cityId,areaId,streetId,checked,postcode,regionName);
        observable.compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel>(view) {
                    @Override
                    public void onNext(BaseRspModel model) {
                        super.onNext(model);
                        if(isSuccess(model)){
                            view.editAddressSuccess();
                        }else{
                            view.showError(model.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getAddressInfo(String id) {
        // Unlike the other two calls, this response is typed with a List of AddressInfoModel as
        // its data, so getData() yields that list.
        Network.remote().getAddressInfo(id).compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel<List<AddressInfoModel>>>(view) {
                    @Override
                    public void onNext(BaseRspModel<List<AddressInfoModel>> listBaseRspModel) {
                        super.onNext(listBaseRspModel);
                        if(isSuccess(listBaseRspModel)){
                            // The list from getData() is passed on as returned, with no empty or
                            // null check in this method.
                            view.getAddressInfoSuccess(listBaseRspModel.getData());
                        }else {
                            view.showError(listBaseRspModel.getMsg());
                        }
                    }
                });
    }

}
