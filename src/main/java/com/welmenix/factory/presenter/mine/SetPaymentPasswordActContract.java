/*
 * Declares methods to request an SMS code, verify it and set a payment password. The view has
 * success callbacks for the last two only.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BaseContract;

public interface SetPaymentPasswordActContract {
    interface View extends BaseContract.View<Presenter>{
        void checkSmsSuccess();
        void setPaymentPasswordSuccess();
    }

    interface Presenter extends BaseContract.Presenter{
        void getSmsCode(String phone);
        void checkSms(String phone,String code,int type);
        void setPaymentPassword(String password);
    }
}
