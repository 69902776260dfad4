/*
 * Pairs the personal info view with a presenter covering avatar upload, avatar selection, user
 * info fetches and profile field edits. These are the request kinds of the Mine screen contract,
 * without sign-in and home icons.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.UserInfoModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface PersonalInfoContract {
    interface View extends BaseContract.View<PersonalInfoContract.Presenter> {

        void uploadFileSuccess(List<UserInfoModel.AvatarBean> list);

        void modifyPortraitSuccess(UserInfoModel.AvatarBean data);

        void getUseInfoSuccess(UserInfoModel data);

        void modifyUserInfoSuccess();

    }

    interface Presenter extends BaseContract.Presenter {
        void uploadFile(RequestBody file);

        void modifyPortrait(String avatarId);

        void getUseInfo();

        void modifyUserInfo(Map<String,String> map);

        /**
         * No callback is declared for this request; the View offers getUseInfoSuccess for user
         * records.
         */
        void getCompanyUserInfo();
    }
}
