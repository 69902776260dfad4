/*
 * Pairs a presenter that takes a map for loginFromOther with a view that loginFromOtherSuccess
 * notifies with a UserInfoModel.
 */
package com.welmenix.factory.presenter.account;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.UserInfoModel;

import java.util.Map;

public interface WelcomContract {
    interface Presenter extends BaseContract.Presenter{

        void loginFromOther(Map<String,Object> map);
    }

    interface View extends BaseContract.View<Presenter>{

        void loginFromOtherSuccess(UserInfoModel data);
    }
}
