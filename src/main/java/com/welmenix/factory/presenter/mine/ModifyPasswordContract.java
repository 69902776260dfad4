/*
 * Pairs a presenter that submits an old and a new password with a view told only of success;
 * failures go through the base view's error path.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BaseContract;

public interface ModifyPasswordContract {
    interface View extends BaseContract.View<ModifyPasswordContract.Presenter> {

        void modifyPasswordSuccess();
    }

    interface Presenter extends BaseContract.Presenter {
        void modifyPassword(String oldPassword,String newPassword);
    }
}
