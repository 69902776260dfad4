/*
 * Pairs a map-driven getAuctionSpecialList request on the presenter with a
 * getAuctionSpecialListSuccess view callback that receives an AuctionSpecialModel.
 */
package com.welmenix.factory.presenter.auction;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.AuctionSpecialModel;

import java.util.Map;

public interface AuctionSpecialFragmentContract {

    interface Presenter extends BaseContract.Presenter{

        void getAuctionSpecialList(Map<String,Object> map);
    }


    interface View extends BaseContract.View<Presenter>{
        void getAuctionSpecialListSuccess(AuctionSpecialModel data);
    }
}
