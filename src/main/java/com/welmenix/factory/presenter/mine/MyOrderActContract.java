/*
 * Pairs a presenter that fetches one order by id with a view that receives the order details as a
 * ConfirmOrderRspModel.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.ConfirmOrderRspModel;

public interface MyOrderActContract {
    interface View extends BaseContract.View<MyOrderActContract.Presenter> {
        void getOrderInformationSuccess(ConfirmOrderRspModel confirmOrderRspModel);
    }

    interface Presenter extends BaseContract.Presenter {
        void getOrderInformation(String orderId);
    }
}
