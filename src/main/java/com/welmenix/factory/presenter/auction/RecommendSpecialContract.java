/*
 * Defines the view and presenter pair for loading a recommended special's details list: the
 * presenter requests it by id and parameters, and the view receives the result.
 */
package com.welmenix.factory.presenter.auction;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.RecommendSpecialDetailsListModel;

import java.util.Map;

public interface RecommendSpecialContract {
    interface View extends BaseContract.View<Presenter>{

        void getRecommendSpecialListSuccess(RecommendSpecialDetailsListModel recommendSpecialDetailsListModel);
    }

    interface Presenter extends BaseContract.Presenter{

        void getRecommendSpecialList(String specialId,Map<String, Object> requestParam);
    }
}
