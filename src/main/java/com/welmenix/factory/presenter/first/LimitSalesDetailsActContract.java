/*
 * Declares the flash-sale details exchange: loading details by limitGrabId, calculating an order,
 * and adding or removing a goods item from the collection.
 */
package com.welmenix.factory.presenter.first;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.LimitSalesDetailsModel;
import com.welmenix.factory.model.LimitSalesOrderCalculateModel;
import com.welmenix.factory.model.OrderCalculateRspModel;

public interface LimitSalesDetailsActContract {
    interface Presenter extends BaseContract.Presenter {//限时抢购详情
        void getLimitSalesDetails(String limitGrabId);

        void limitSalesOrderCalculate(LimitSalesOrderCalculateModel model);

        void collection(String goodsId, String moduleKey);

        void unCollection(String goodsId, String moduleKey);
    }
    interface View extends BaseContract.View<Presenter> {//限时抢购详情
        void getLimitSalesDetailsSuccess(LimitSalesDetailsModel model);

        /**
         * Receives the server result together with the request model that produced it.
         */
        void limitSalesOrderCalculateSuccess(OrderCalculateRspModel rspModel, LimitSalesOrderCalculateModel model);

        /**
         * Collect and uncollect callbacks carry no data; they only signal success.
         */
        void collectionSuccess();

        void unCollectionSuccess();
    }
}
