/*
 * Contract for the login screen: password, company password, SMS-code and third-party login, SMS
 * code requests and the entry icon list. Password and company logins share passwordLoginSuccess in
 * LoginPresenter, and thirdLoginSuccess also hands back the type and openId, which
 * BindPhoneContract.bindPhone takes.
 */
package com.welmenix.factory.presenter.account;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.HomeBeanModel;
import com.welmenix.factory.model.UserInfoModel;

public interface LoginContract {
    interface Presenter extends BaseContract.Presenter {
        //密码登录
        void passwordLogin(String phone, String password, String mobileDevice);

        //企业账号登录
        void companyPasswordLogin(String phone, String password, String mobileDevice);

        //验证码登录
        void fastLogin(String phone, String smsCode, String mobileDevice);

        //获取登录验证码
        void getSmsCode(String phone);

        //第三方登录
        void thirdLogin(int type, String openId, String mobileDevice);

        //其他平台入口
        void getHomeicon();
    }

    interface View extends BaseContract.View<LoginContract.Presenter> {
        void passwordLoginSuccess(UserInfoModel userInfoModel);

        void fastLoginSuccess(UserInfoModel userInfoModel);

        void thirdLoginSuccess(UserInfoModel userInfoModel, int type, String openId);

        void getHomeiconSuccess(HomeBeanModel homeBeanModel);
    }
}
