/*
 * Pairs a no-argument getAuctionAll request on the presenter with a getAuctionAllSuccess view
 * callback that receives one AuctionAllModuleModel.
 */
package com.welmenix.factory.presenter.auction;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.AuctionAllModuleModel;

public interface AuctionAllContract {
    interface Presenter extends BaseContract.Presenter{
        void getAuctionAll();
    }


    interface View extends BaseContract.View<Presenter>{
        void getAuctionAllSuccess(AuctionAllModuleModel model);
    }
}
