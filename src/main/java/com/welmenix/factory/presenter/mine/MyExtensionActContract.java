/*
 * Pairs a presenter holding a single share request with a view that declares no callbacks beyond
 * the base view.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BaseContract;

public interface MyExtensionActContract {
    interface View extends BaseContract.View<MyExtensionActContract.Presenter> {

    }
    interface Presenter extends BaseContract.Presenter {
        void share();
    }
}
