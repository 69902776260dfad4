/*
 * Contract between the search landing screen and its presenter: the presenter fetches hot-search
 * terms and search classifications, and the view receives each result through its own success
 * callback.
 */
package com.welmenix.factory.presenter.first;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.SearchClassificationModel;

import java.util.List;

public interface SearchFirstContract {
    interface Presenter extends BaseContract.Presenter{
        void getHotSearch(String sourceType,String entity);
        void getSearchClassification();
    }
    interface View extends BaseContract.View<Presenter>{
        void getHotSearchSuccess(List<String> rspModel);
        void getSearchClassificationSuccess(SearchClassificationModel data);
    }
}
