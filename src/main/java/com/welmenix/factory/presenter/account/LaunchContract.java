/*
 * Contract for the launch screen: fetch the list of platform entry icons, then fetch one icon's
 * detail by id, each reported through its own success callback.
 */
package com.welmenix.factory.presenter.account;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.HomeBeanModel;
import com.welmenix.factory.model.HomeInfoModel;

public interface LaunchContract {
    interface Presenter extends BaseContract.Presenter {
        //各平台入口
        void getHomeicon();

        //入口的详情（首页弹窗）
        void getHomeiconInfo(String id);
    }

    interface View extends BaseContract.View<LaunchContract.Presenter> {
        void getHomeiconSuccess(HomeBeanModel homeBeanModel);

        void getHomeiconInfoSuccess(HomeInfoModel homeInfoModel);
    }
}
