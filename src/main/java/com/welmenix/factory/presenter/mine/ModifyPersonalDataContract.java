/*
 * Pairs a presenter that sends a map of profile fields to change with a view notified once the
 * change is accepted.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BaseContract;

import java.util.Map;

public interface ModifyPersonalDataContract {
    interface View extends BaseContract.View<ModifyPersonalDataContract.Presenter> {
        void modifyUserInfoSuccess();
    }
    interface Presenter extends BaseContract.Presenter {
        void modifyUserInfo(Map<String,String> map);
    }
}
