/*
 * The presenter requests SMS codes and changes the phone number using one code for each number;
 * the view hears only of a successful change.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BaseContract;

public interface ModifyPhoneContract {
    interface View extends BaseContract.View<ModifyPhoneContract.Presenter> {
        void modifyPhoneSuccess();
    }

    interface Presenter extends BaseContract.Presenter {
        void getmsmCode(String phone);
        void modifyPhone(String oldPhone, String oldPhoneSmsCode,String newPhone, String newPhoneSmsCode);
    }
}
