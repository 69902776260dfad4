/*
 * Drives the custom-goods detail screen with two independent requests: getCustomDetails fetches
 * details by goods id, and customCalculate posts an order-calculation model. Each one shows
 * loading first and applies RxSchedulers.io_main(). A successful response goes to the matching
 * view method; otherwise the response message goes to showError. customCalculate also hands its
 * input model back to the view along with the result.
 */
package com.welmenix.factory.presenter.custom;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.CustomCalculateRspModel;
import com.welmenix.factory.model.CustomDetailsModel;
import com.welmenix.factory.model.CustomOrderCalculateModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;
import com.welmenix.factory.util.GsonUtil;

public class CustomDetailPresenter extends BasePresenter<CustomDetailContract.View> implements CustomDetailContract.Presenter {

    /**
     * Field initializers run after the superclass constructor, so this reads getView() after
     * super(view).
     */
    private CustomDetailContract.View view = getView();


    public CustomDetailPresenter(CustomDetailContract.View view) {
        super(view);
    }

    @Override
    public void getCustomDetails(String goodsId) {

        view.showLoading();
        Network.remote().getCustomDetail(goodsId)
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel>(view) {
                    @Override
                    public void onNext(BaseRspModel baseRspModel) {
                        super.onNext(baseRspModel);
                        if (isSuccess(baseRspModel)) {
                            view.getCustomDetailsSuccess((CustomDetailsModel) baseRspModel.getData());
                        } else {
                            view.showError(baseRspModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void customCalculate(CustomOrderCalculateModel customOrderCalculateModel) {

        view.showLoading();
        GsonUtil.toJsonStr(customOrderCalculateModel);
        // The same model instance is sent as the request body and is later passed back to the
        // view.
        Network.remote().customOrderCalculation(customOrderCalculateModel)
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel<CustomCalculateRspModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<CustomCalculateRspModel> customCalculateRspModelBaseRspModel) {
                        super.onNext(customCalculateRspModelBaseRspModel);
                        if (isSuccess(customCalculateRspModelBaseRspModel)) {
                            // The anonymous observer captures the method parameter, so the view
                            // receives the very instance that was sent in the request.
                            view.customCalculateSuccess(customCalculateRspModelBaseRspModel.getData(), customOrderCalculateModel);
                        } else {
                            view.showError(customCalculateRspModelBaseRspModel.getMsg());
                        }
                    }
                });
    }
}
