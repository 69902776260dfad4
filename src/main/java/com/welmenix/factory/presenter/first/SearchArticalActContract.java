/*
 * Declares the article search exchange: the presenter sends a keyword parameter map, and the view
 * receives the matching articles as an ArticalListModel.
 */
package com.welmenix.factory.presenter.first;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.ArticalListModel;

import java.util.Map;

public interface SearchArticalActContract {
    interface Presenter extends BaseContract.Presenter{
        void getArticleByKeywords(Map<String,Object> params);
    }

    interface View extends BaseContract.View<Presenter>{
        public void getArticleByKeywordsSuccess(ArticalListModel model);
    }
}
