/*
 * Loads auction details for the order screen. It shows the loading indicator, sends the caller's
 * map to the remote details request, and passes either the details or the server's message to the
 * view.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.AuctionDetailsModel;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.Map;

public class AuctionOrderActPresenter extends BasePresenter<AuctionOrderActContract.View> implements AuctionOrderActContract.Presenter {
    /**
     * Initialised after super(view) returns; the loading call and the subscriber both use it.
     */
    private AuctionOrderActContract.View view = getView();
    public AuctionOrderActPresenter(AuctionOrderActContract.View view) {
        super(view);
    }

    @Override
    public void getAuctionDetail(Map<String, Object> map) {
        view.showLoading();
        Network.remote().getAuctionDetails(map).compose(RxSchedulers.io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<AuctionDetailsModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<AuctionDetailsModel> auctionDetailsModel) {
                        super.onNext(auctionDetailsModel);
                        // getAuctionDetailSuccess is called only for accepted responses; a
                        // rejected one routes its message to showError.
                        if(isSuccess(auctionDetailsModel)) {
                            view.getAuctionDetailSuccess(auctionDetailsModel.getData());
                        }else{
                            view.showError(auctionDetailsModel.getMsg());
                        }
                    }
                });
    }
}
