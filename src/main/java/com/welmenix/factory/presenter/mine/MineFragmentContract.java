/*
 * Declares the view and presenter pair for the Mine screen. The presenter issues profile, avatar,
 * sign-in and home icon requests. The view gets one success callback per request kind, and errors
 * arrive through the base view.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.HomeBeanModel;
import com.welmenix.factory.model.UserInfoModel;

import java.util.List;

import okhttp3.RequestBody;

public interface MineFragmentContract {
    interface View extends BaseContract.View<MineFragmentContract.Presenter> {

        void uploadFileSuccess(List<UserInfoModel.AvatarBean> list);

        void modifyPortraitSuccess(UserInfoModel.AvatarBean data);

        void getUseInfoSuccess(UserInfoModel data);

        void signSuccess();

        void getHomeiconSuccess(HomeBeanModel homeBeanModel);
    }

    /**
     * Implementations report getCompanyUserInfo through getUseInfoSuccess, because no
     * company-specific callback is declared on the View.
     */
    interface Presenter extends BaseContract.Presenter {
        void uploadFile(RequestBody file);

        void modifyPortrait(String avatarId);

        void getUseInfo();

        void sign();

        void getHomeicon();
        /**
         * 获取企业用户信息
         */
        void getCompanyUserInfo();
    }
}
