/*
 * Declares the purchase-history screen's presenter and view. The presenter takes request parameter
 * maps; the view receives a history page or recommended commodities.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.PurchaseHistoryModel;

import java.util.Map;

public interface PurchaseHistoryActContract {
    interface View extends BaseContract.View<Presenter>{
        void getPurchaseHistorySuccess(PurchaseHistoryModel historyModel);
        void getRecommendCommoditySuccess(CommodityModel commodityModel);
    }
    
    interface Presenter extends BaseContract.Presenter{
        /**
         * Each map is handed to the remote request unchanged by the presenter.
         */
        void getPurchaseHistory(Map<String,Object> parameter);
        void getRecommendCommodity(Map<String,Object> parameter);
    }
}
