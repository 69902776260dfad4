/*
 * Declares the paired presenter and view interfaces for a goods-listing screen. Each of the four
 * presenter requests has one matching view callback, which receives the parsed data for that
 * request.
 */
package com.welmenix.factory.presenter.shop;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.GoodsCategoryModel;

import java.util.List;
import java.util.Map;

public interface CommodityClassificationContract {
    interface Presenter extends BaseContract.Presenter {
        void getRecommendGoodsList(Map<String, Object> map);

        void getClassificationGoods(Map<String, Object> map);

        /**
         * Takes two plain strings rather than a parameter map, and its result comes back to the
         * view as a list of strings.
         */
        void getPriceInterval(String sourceType, String moduleKey);

        void getGoodsCategory(Map<String, Object> map);
    }

    interface View extends BaseContract.View<Presenter> {
        void getRecommendGoodsListSuccess(CommodityModel commodityModel);

        void getClassificationGoodsSuccess(CommodityModel commodityModel);

        void getPriceIntervalSuccess(List<String> priceIntervals);

        void getGoodsCategorySuccess(GoodsCategoryModel goodsCategoryModel);
    }
}
