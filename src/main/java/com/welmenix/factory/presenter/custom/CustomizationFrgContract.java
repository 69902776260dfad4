/*
 * Contract for the customization tab: the presenter fetches custom goods info with no arguments,
 * and the view receives it through a single success callback.
 */
package com.welmenix.factory.presenter.custom;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.CustomGoodsInfoModel;

public interface CustomizationFrgContract {

    interface View extends BaseContract.View<Presenter> {

        void getCustomGoodsInfoSuccess(CustomGoodsInfoModel customGoodsInfoModel);
    }


    interface Presenter extends BaseContract.Presenter {

        void getCustomGoodsInfo();
    }
}
