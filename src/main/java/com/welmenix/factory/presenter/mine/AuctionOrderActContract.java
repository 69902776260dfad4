/*
 * Contract for the auction order screen: the presenter loads auction details from a parameter map,
 * and the view receives them through one success callback.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.AuctionDetailsModel;

import java.util.Map;

public interface AuctionOrderActContract {
    interface Presenter extends BaseContract.Presenter{
        void getAuctionDetail(Map<String,Object> map);
    }
    interface View extends BaseContract.View<Presenter>{
        void getAuctionDetailSuccess(AuctionDetailsModel rspModel);
    }
}
