/*
 * Loads the auction special list for a view. The request map goes to the remote getAuctionSpecial
 * call, and RxSchedulers.io_main() is applied to the result. On a successful response its data
 * goes to the view; otherwise the response message goes to showError.
 */
package com.welmenix.factory.presenter.auction;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.AuctionSpecialModel;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.Map;

public class AuctionSpecialFragmentPresenter extends BasePresenter<AuctionSpecialFragmentContract.View> implements AuctionSpecialFragmentContract.Presenter {

    /**
     * Field initializers run after the superclass constructor, so getView() is read only after
     * super(view) has run; the observer below uses this same reference.
     */
    private AuctionSpecialFragmentContract.View view = getView();

    public AuctionSpecialFragmentPresenter(AuctionSpecialFragmentContract.View view) {
        super(view);
    }

    @Override
    public void getAuctionSpecialList(Map<String, Object> requestParam) {
        // No showLoading call comes before this request, so nothing is shown while it is in
        // flight.
        Network.remote().getAuctionSpecial(requestParam)
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel<AuctionSpecialModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<AuctionSpecialModel> auctionSpecialModelBaseRspModel) {
                        super.onNext(auctionSpecialModelBaseRspModel);
                        // super.onNext runs the base observer's handling first; isSuccess then
                        // decides which single view callback this response reaches.
                        if (isSuccess(auctionSpecialModelBaseRspModel)) {
                            view.getAuctionSpecialListSuccess(auctionSpecialModelBaseRspModel.getData());
                        } else {
                            view.showError(auctionSpecialModelBaseRspModel.getMsg());
                        }
                    }
                });
    }
}
