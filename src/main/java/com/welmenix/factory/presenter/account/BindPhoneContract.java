/*
 * Contract between the bind-phone screen and its presenter: request an SMS code, bind a
 * third-party openId to a phone number, and report the resulting user on success.
 */
package com.welmenix.factory.presenter.account;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.UserInfoModel;

public interface BindPhoneContract {
    interface Presenter extends BaseContract.Presenter {
        //获取绑定手机号的验证码
        void getSmsCode(String phone);

        //第三方账号绑定手机号
        void bindPhone(String phone, String smsCode, String openId, int type);
    }

    interface View extends BaseContract.View<BindPhoneContract.Presenter> {
        void bindPhoneSuccess(UserInfoModel userInfoModel);
    }
}
