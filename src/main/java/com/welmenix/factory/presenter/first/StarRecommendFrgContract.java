/*
 * Contract for the star-recommendation fragment: its presenter loads a goods list from a parameter
 * map, a combined banner-and-video payload, and the banners for one location string, and each load
 * has its own success callback on the view.
 */
package com.welmenix.factory.presenter.first;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.BannerAndVideoModel;
import com.welmenix.factory.model.BannerModel;
import com.welmenix.factory.model.CommodityModel;

import java.util.List;
import java.util.Map;

public interface StarRecommendFrgContract {
    interface Presenter extends BaseContract.Presenter{
        void getStarRecommendList(Map<String,Object> map);
        void getBannerAndVideo();
        void getBanner(String location);
    }
    interface View extends BaseContract.View<Presenter>{
        void getStarRecommendListSuccess(CommodityModel data);
        void getBannerAndVideoSuccess(BannerAndVideoModel rspModel);
        void getBannerSuccess(List<BannerModel> rspModel);
    }
}
