/*
 * Defines the custom-goods detail screen: the presenter fetches details by goods id and submits an
 * order calculation, and the view receives either the details or the calculation result.
 */
package com.welmenix.factory.presenter.custom;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.CustomCalculateRspModel;
import com.welmenix.factory.model.CustomDetailsModel;
import com.welmenix.factory.model.CustomOrderCalculateModel;

public interface CustomDetailContract {
    interface View extends BaseContract.View<Presenter> {

        void getCustomDetailsSuccess(CustomDetailsModel customDetailsModel);

        /**
         * The submitted request model comes back with the result, so the view can pair the
         * computed figures with the input that produced them.
         */
        void customCalculateSuccess(CustomCalculateRspModel customCalculateRspModel, CustomOrderCalculateModel customOrderCalculateModel);
    }


    interface Presenter extends BaseContract.Presenter {

        void getCustomDetails(String goodsId);


        void customCalculate(CustomOrderCalculateModel customOrderCalculateModel);
    }
}
