/*
 * Fetches the auction list for the fragment from a parameter map built by the caller. The
 * subscriber forwards accepted data to getMyAuctionListSuccess and a rejected response's message
 * to showError. No loading indicator is shown before the request.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.AuctionListModel;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.Map;

public class AuctioningFragmentPresenter extends BasePresenter<AuctioningFragmentContract.View> implements AuctioningFragmentContract.Presenter{
    /**
     * Initialised after super(view) returns from the base class's getView().
     */
    private AuctioningFragmentContract.View view = getView();
    public AuctioningFragmentPresenter(AuctioningFragmentContract.View view) {
        super(view);
    }

    @Override
    public void getMyAuctionList(Map<String, Object> map) {
        // The map goes to the request unchanged, so any paging keys are the caller's to set and
        // advance between calls.
        Network.remote().getMyAuctionList(map).compose(RxSchedulers.io_main(view)).
                subscribe(new ObserverImpl<BaseRspModel<AuctionListModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<AuctionListModel> auctionListModelBaseRspModel) {
                        super.onNext(auctionListModelBaseRspModel);
                        if(isSuccess(auctionListModelBaseRspModel) ){
                               view.getMyAuctionListSuccess(auctionListModelBaseRspModel.getData());
                        }else{
                            view.showError(auctionListModelBaseRspModel.getMsg());
                        }
                    }
                });
    }
}
