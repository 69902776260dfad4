/*
 * Declares the past specials exchange, which loads a parameterized list of past specials and a set
 * of banners by type, each with its own success callback.
 */
package com.welmenix.factory.presenter.first;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.AuctionSpecialModel;
import com.welmenix.factory.model.BannerModel;

import java.util.List;
import java.util.Map;

public interface PastSpecialFrgContract {
    interface Presenter extends BaseContract.Presenter {//往期专场
        void getPastSpecialList(Map<String,Object> params);

        void getBanner(String type);//获取Banner
    }

    interface View extends BaseContract.View<Presenter> {//往期专场
        void getPastSpecialListSuccess(AuctionSpecialModel models);

        void getBannerSuccess(List<BannerModel> models);//获取Banner
    }
}
