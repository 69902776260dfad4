/*
 * Declares the deposit screen's two roles: the presenter takes an auction id to calculate a
 * deposit, and the view receives the resulting CalculateDepositRspModel.
 */
package com.welmenix.factory.presenter.auction;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.CalculateDepositRspModel;

public interface PayDepositContract {

    interface View extends BaseContract.View<PayDepositContract.Presenter>{

        void payDepositSuccess(CalculateDepositRspModel calculateDepositRspModel);
    }

    interface Presenter extends BaseContract.Presenter{

        void calculateDeposit(String auctionId);

    }
}
