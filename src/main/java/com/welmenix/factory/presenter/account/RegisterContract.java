/*
 * Declares the presenter and view pair for registration. The presenter asks for SMS codes,
 * registers personal and company accounts, submits a company signup and looks up addresses. The
 * view gets back user info or an address list, and it is tied to this presenter type through
 * BaseContract.View.
 */
package com.welmenix.factory.presenter.account;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.AddressInfoModel;
import com.welmenix.factory.model.UserInfoModel;

import java.util.List;

public interface RegisterContract {
    interface Presenter extends BaseContract.Presenter {
        void getSmsCode(String phone);

        void getCompanySmsCode(String phone);

        void companyRegister(String phone, String password, String msmCode, String UserName);

        void register(String phone, String password, String msmCode, String invitationCode);

        void companySignup(String phone, String CompanyCode, String CompanyName, String ContactPerson, String ContactPhone, String Province, String City, String District, String PCDS, String Address);

        /**
         * The matching callback in View, getAddressInfoSuccess, takes the answer as a list of
         * AddressInfoModel.
         */
        void getAddressInfo(String id);
    }

    interface View extends BaseContract.View<RegisterContract.Presenter> {
        void registerSuccess(UserInfoModel userInfoModel);

        void companySignupSuccess(UserInfoModel userInfoModel);

        void getAddressInfoSuccess(List<AddressInfoModel> addressInfoModels);
    }
}
