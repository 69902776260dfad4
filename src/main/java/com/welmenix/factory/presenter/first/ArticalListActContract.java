/*
 * Pairs the presenter request for article categories with the view callback that receives the
 * categories model once the request succeeds.
 */
package com.welmenix.factory.presenter.first;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.ArticalCategoriesModel;

public interface ArticalListActContract {
    interface Presenter extends BaseContract.Presenter{
        void getArticalCagegories();
    }

    interface View extends BaseContract.View<Presenter>{
        public void getArticalCagegoriesSuccess(ArticalCategoriesModel model);
    }
}
