/*
 * Sends a withdrawal request through the remote network service and reports the outcome to the
 * view: it shows loading first, then on each response either calls withdrawSuccess or shows the
 * response message as an error.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

public class WithdrawActPresenter extends BasePresenter<WithdrawActContract.View>
        implements WithdrawActContract.Presenter {

    /**
     * Field initialisers run after the super constructor call, so this holds whatever getView
     * returns once the base presenter has been given the view.
     */
    private WithdrawActContract.View view = getView();

    public WithdrawActPresenter(WithdrawActContract.View view) {
        super(view);
    }

    @Override
    public void withdraw(String account, String realName, double cash, String payPassword) {
        view.showLoading();
        Network.remote().withdraw(account, realName,cash, payPassword)
                .compose(RxSchedulers.io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel>(view) {
                    @Override
                    public void onNext(BaseRspModel baseRspModel) {
                        super.onNext(baseRspModel);

                        // A rejected withdrawal arrives here as a normal response, so its message
                        // goes to showError rather than through an error callback.
                        if (isSuccess(baseRspModel)) {
                            view.withdrawSuccess();
                        } else {
                            view.showError(baseRspModel.getMsg());
                        }
                    }
                });
    }
}
