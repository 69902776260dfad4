/*
 * Contract for the charge screen: the presenter creates a charge order for a price and fetches
 * signing info from a parameter map, and the view gets the order model and the info string.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.ChargeOrderRspModel;

import java.util.Map;

public interface ChargeActContract {
    interface Presenter extends BaseContract.Presenter{
        void chargeOrder(double price);
        void getSignInfo(Map<String,Object> map);
    }
    interface View extends BaseContract.View<Presenter>{
        void chargeOrderSuccess(ChargeOrderRspModel rspModel);
        void getSignInfoSuccess(String info);
    }
}
