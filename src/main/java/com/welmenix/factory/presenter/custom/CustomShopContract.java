/*
 * Contract for the custom shop screen, which makes three separate loads. The goods list takes a
 * parameter map, banners take a single string, and goods categories take a parameter map. Each
 * load has its own success callback on the view.
 */
package com.welmenix.factory.presenter.custom;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.BannerModel;
import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.GoodsCategoryModel;

import java.util.List;
import java.util.Map;

public interface CustomShopContract {
    interface View extends BaseContract.View<Presenter> {

        void getGoodsListSuccess(CommodityModel commodityModel);

        /**
         * Banners arrive as a plain list rather than inside a wrapping model.
         */
        void getBannerSuccess(List<BannerModel> data);

        void getGoodsCategorySuccess(GoodsCategoryModel data);
    }


    interface Presenter extends BaseContract.Presenter {

        void getGoodsList(Map<String, Object> requestParam);

        void getBanner(String requestParam);


        void getGoodsCategory(Map<String, Object> requestParam);
    }
}
