/*
 * Pairs a map-driven goods category request on the presenter with a view callback that receives
 * the GoodsCategoryModel result.
 */
package com.welmenix.factory.presenter.auction;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.GoodsCategoryModel;

import java.util.Map;

public interface AuctionFragmentContract {

    interface Presenter extends BaseContract.Presenter{
        void getGoodsCategory(Map<String,Object> map);
    }


    interface View extends BaseContract.View<Presenter>{
        void getGoodsCategorySuccess(GoodsCategoryModel data);
    }

}
