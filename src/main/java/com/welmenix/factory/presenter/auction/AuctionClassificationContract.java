/*
 * Pairs two map-driven list requests, a regular auction list and a hot auction list, with separate
 * view callbacks, so the view can tell which list each AuctionListModel fills.
 */
package com.welmenix.factory.presenter.auction;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.AuctionListModel;

import java.util.Map;

public interface AuctionClassificationContract {
    interface Presenter extends BaseContract.Presenter{

        void getAuctionList(Map<String,Object> map);
        void getHotAuctionList(Map<String,Object> map);
    }


    interface View extends BaseContract.View<Presenter>{
        void getAuctionListSuccess(AuctionListModel data);
        void getHotAuctionListSuccess(AuctionListModel data);
    }

}
