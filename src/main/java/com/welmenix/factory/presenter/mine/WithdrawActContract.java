/*
 * Declares a withdrawal request with account, real name, a double cash amount and payment
 * password, plus its success callback.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BaseContract;

public interface WithdrawActContract {
    interface View extends BaseContract.View<Presenter>{
        void withdrawSuccess();
    }

    interface Presenter extends BaseContract.Presenter{
        void withdraw(String account,String realName,double cash,String payPassword);
    }
}
