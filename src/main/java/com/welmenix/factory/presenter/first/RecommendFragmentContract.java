/*
 * Declares the home recommendation exchange, grouping five independent requests: flash sales,
 * custom goods, hot auctions, articles, and advertisements by type. Each request has a dedicated
 * view callback.
 */
package com.welmenix.factory.presenter.first;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.AdvertisementModel;
import com.welmenix.factory.model.ArticalListModel;
import com.welmenix.factory.model.AuctionListModel;
import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.LimitSalesRspModel;

import java.util.List;
import java.util.Map;

public interface RecommendFragmentContract {
    interface Presenter extends BaseContract.Presenter {//首页 -- 货源
        void getLimitSales(Map<String, Object> params);

        /**
         * Called getGoodsList on the presenter side, but its result arrives through
         * getHotCustomGoodsListSuccess on the view.
         */
        void getGoodsList(Map<String, Object> params);

        void getHotAuction(Map<String, Object> params);

        void getArticalList(Map<String, Object> params);//获取文章列表

        /**
         * Advertisements are requested by a type string and come back as a list.
         */
        void getAdvertisement(String type);//获取首页的广告位
    }

    interface View extends BaseContract.View<Presenter> {//首页 -- 货源
        void getLimitSalesSuccess(LimitSalesRspModel limitSalesRspModels);

        void getHotAuctionSuccess(AuctionListModel model);

        void getHotCustomGoodsListSuccess(CommodityModel models);

        void getArticalListSuccess(ArticalListModel model);//获取文章列表

        void getAdvertisementSuccess(List<AdvertisementModel> models);
    }
}
