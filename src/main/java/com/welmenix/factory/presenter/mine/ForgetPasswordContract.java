/*
 * Contract for password recovery: the presenter requests an SMS code for a phone number and resets
 * the password with that code, and the view gets a success callback with no data.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BaseContract;

public interface ForgetPasswordContract {
    interface Presenter extends BaseContract.Presenter{
        void findPassword(String phone,String password,String smsCode);
        void getSmsCode(String phone);
    }

    interface View extends BaseContract.View<ForgetPasswordContract.Presenter>{
        void findPasswordSuccess();

    }
}
