/*
 * Fetches custom goods info for the customization tab, with no request arguments.
 * getCustomGoodsInfo shows loading and calls getCustomInfo. It then delivers either the data or
 * the error message to the view held in the field.
 */
package com.welmenix.factory.presenter.custom;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.CustomGoodsInfoModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

public class CustomizationFrgPresenter extends BasePresenter<CustomizationFrgContract.View> implements CustomizationFrgContract.Presenter {

    /**
     * Field initializers run after the superclass constructor, so this reads getView() after
     * super(view).
     */
    private CustomizationFrgContract.View view = getView();


    public CustomizationFrgPresenter(CustomizationFrgContract.View view) {
        super(view);
    }

    @Override
    public void getCustomGoodsInfo() {
        view.showLoading();

        Network.remote().getCustomInfo()
                .compose(RxSchedulers.io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<CustomGoodsInfoModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<CustomGoodsInfoModel> customGoodsInfoModelBaseRspModel) {
                        super.onNext(customGoodsInfoModelBaseRspModel);

                        // A successful response passes getData() as returned; a failed one passes
                        // only its message.
                        if (isSuccess(customGoodsInfoModelBaseRspModel)) {
                            view.getCustomGoodsInfoSuccess(customGoodsInfoModelBaseRspModel.getData());
                        } else {
                            view.showError(customGoodsInfoModelBaseRspModel.getMsg());
                        }
                    }
                });
    }
}
