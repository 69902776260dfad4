/*
 * Declares the flash-sale list exchange: the presenter sends a caller-built parameter map, and the
 * view receives the LimitSalesRspModel result.
 */
package com.welmenix.factory.presenter.first;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.LimitSalesRspModel;

import java.util.Map;

public interface LimitSalesFrgContract {
    interface Presenter extends BaseContract.Presenter {//限时抢购
        void getLimitSales(Map<String, Object> params);
    }

    interface View extends BaseContract.View<Presenter> {//限时抢购
        void getLimitSalesSuccess(LimitSalesRspModel model);
    }
}
