/*
 * Declares the article list exchange: the presenter takes a map of request parameters, and the
 * view receives the resulting ArticalListModel.
 */
package com.welmenix.factory.presenter.first;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.ArticalListModel;

import java.util.Map;

public interface ArticleClassificationFrgContract {
    interface Presenter extends BaseContract.Presenter {
        void getArticalList(Map<String, Object> params);//获取文章列表
    }

    interface View extends BaseContract.View<Presenter> {
        void getArticalListSuccess(ArticalListModel model);//获取文章列表
    }
}
