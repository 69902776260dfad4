/*
 * Declares the settings screen's logout request and the view callback fired when it succeeds.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BaseContract;

public interface SettingContract {
    interface View extends BaseContract.View<Presenter>{
        void logoutSuccess();
    }

    interface Presenter extends BaseContract.Presenter{
        void logout();
    }
}
