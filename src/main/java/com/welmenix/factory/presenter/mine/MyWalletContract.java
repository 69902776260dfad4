/*
 * Pairs a presenter that loads one page of wallet records, chosen by page number and page size,
 * with a view that receives the WalletModel.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.WalletModel;

public interface MyWalletContract {
    interface View extends BaseContract.View<MyWalletContract.Presenter> {

        void walletSuccess(WalletModel walletModel);
    }
    interface Presenter extends BaseContract.Presenter {
        void wallet(int pageNo , int limit);
    }
}
