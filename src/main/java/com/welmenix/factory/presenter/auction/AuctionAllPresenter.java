/*
 * Fetches one AuctionAllModuleModel from the remote getAuctionAll call and passes it to the view.
 * When isSuccess rejects the response, the server's message goes to showError instead. The view is
 * taken once from getView() in the constructor and used by the callback.
 */
package com.welmenix.factory.presenter.auction;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.AuctionAllModuleModel;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

public class AuctionAllPresenter extends BasePresenter<AuctionAllContract.View> implements AuctionAllContract.Presenter{

    private AuctionAllContract.View view;
    public AuctionAllPresenter(AuctionAllContract.View view) {
        super(view);
        this.view=getView();
    }

    @Override
    public void getAuctionAll() {

        Network.remote()
                .getAuctionAll()
                .compose(RxSchedulers.io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<AuctionAllModuleModel>>(view){
                    @Override
                    public void onNext(BaseRspModel<AuctionAllModuleModel> auctionAllModuleModelBaseRspModel) {
                        // The base handler runs on every response before the success branch is
                        // chosen.
                        super.onNext(auctionAllModuleModelBaseRspModel);
                        if (isSuccess(auctionAllModuleModelBaseRspModel)){
                            view.getAuctionAllSuccess(auctionAllModuleModelBaseRspModel.getData());

                        }else {
                            view.showError(auctionAllModuleModelBaseRspModel.getMsg());
                        }
                    }
                });
    }
}
