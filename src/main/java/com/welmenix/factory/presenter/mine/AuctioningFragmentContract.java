/*
 * Contract for the auction list fragment: the presenter requests the list with a parameter map,
 * and the view receives the resulting list model.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.AuctionListModel;

import java.util.Map;

public interface AuctioningFragmentContract {
    interface Presenter extends BaseContract.Presenter{
        void getMyAuctionList(Map<String,Object> map);
    }
    interface View extends BaseContract.View<Presenter>{
        void getMyAuctionListSuccess(AuctionListModel rspModel);
    }
}
