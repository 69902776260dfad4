/*
 * Contract for the main screen: the presenter requests version information for a software key and
 * logs in from an external parameter map, while the view only receives the version result.
 */
package com.welmenix.factory.presenter.main;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.VersionInfoModel;

import java.util.Map;

public interface MainActivityContract {
    interface Presenter extends BaseContract.Presenter{
        void getVersionInfo(String softKey);
        void loginFromOther(Map<String,Object> map);
    }
    interface View extends BaseContract.View<Presenter>{
        void getVersionInfoSuccess(VersionInfoModel model);
    }
}
