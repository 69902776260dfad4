/*
 * Loads one page of wallet data and reports it, or the server message, to the view.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.WalletModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

public class MyWalletPresenter extends BasePresenter<MyWalletContract.View> implements MyWalletContract.Presenter {
    private MyWalletContract.View view=getView();
    public MyWalletPresenter(MyWalletContract.View view) {
        super(view);
    }

    @Override
    public void wallet(int pageNo , int limit) {
        view.showLoading();
        // pageNo and limit go to the remote call unchanged, so pages are counted however the
        // server counts them; each call fetches one page.
        Network.remote().wallet(pageNo,limit).compose(RxSchedulers.io_main()).subscribe(new ObserverImpl<BaseRspModel<WalletModel>>(view){
            @Override
            public void onNext(BaseRspModel<WalletModel> walletModelBaseRspModel) {
                super.onNext(walletModelBaseRspModel);
                // Only the payload reaches walletSuccess; a failed response shows its message
                // instead.
                if(isSuccess(walletModelBaseRspModel)){
                    view.walletSuccess(walletModelBaseRspModel.getData());
                }else{
                    view.showError(walletModelBaseRspModel.getMsg());
                }
            }
        });
    }
}
