/*
 * Pairs a map-driven getAuctionList request with a view callback that receives a CommodityModel,
 * not the AuctionListModel used by the classification contract.
 */
package com.welmenix.factory.presenter.auction;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.CommodityModel;

import java.util.Map;

public interface AuctionSearchResultContract {

    interface Presenter extends BaseContract.Presenter{
        void getAuctionList(Map<String,Object> map);
    }


    interface View extends BaseContract.View<Presenter>{
        void getAuctionListSuccess(CommodityModel data);
    }
}
