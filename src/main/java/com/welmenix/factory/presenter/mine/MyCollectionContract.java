/*
 * Pairs a presenter that loads the collection list from a free-form parameter map with a view that
 * receives the resulting CollectionModel.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.CollectionModel;

import java.util.Map;

public interface MyCollectionContract {
    interface View extends BaseContract.View<MyCollectionContract.Presenter> {

        void getCollectionSuccess(CollectionModel collectionModel);
    }
    interface Presenter extends BaseContract.Presenter {
        void getCollection(Map<String, Object> params);
    }
}
