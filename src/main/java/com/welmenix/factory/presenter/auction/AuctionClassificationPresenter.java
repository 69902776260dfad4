/*
 * Loads auction lists for one view. getAuctionList and getHotAuctionList each send the caller's
 * map to a different remote endpoint and pass the AuctionListModel to their own success callback.
 * Both compose RxSchedulers.io_main(view), and both send a response that fails isSuccess to
 * showError with the server's message. The two calls share only the cached view, so both can be in
 * flight at once and finish in either order.
 */
package com.welmenix.factory.presenter.auction;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.AuctionListModel;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.Map;

public class AuctionClassificationPresenter extends BasePresenter<AuctionClassificationContract.View> implements AuctionClassificationContract.Presenter {

    private AuctionClassificationContract.View view;

    public AuctionClassificationPresenter(AuctionClassificationContract.View view) {
        super(view);
        this.view = getView();
    }

    @Override
    public void getAuctionList(Map<String, Object> map) {
        // The map is forwarded unchanged, so whatever keys the caller sets are sent as they are.
        Network.remote()
                .getAuctionList(map)
                .compose(RxSchedulers.io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<AuctionListModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<AuctionListModel> auctionListModelBaseRspModel) {
                        super.onNext(auctionListModelBaseRspModel);
                        // A failed check goes to showError with the message, and
                        // getAuctionListSuccess is then not called for this request.
                        if (isSuccess(auctionListModelBaseRspModel)) {
                            view.getAuctionListSuccess(auctionListModelBaseRspModel.getData());
                        } else {
                            view.showError(auctionListModelBaseRspModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getHotAuctionList(Map<String, Object> map) {
        // The hot list comes from getHotAuction, a different endpoint from getAuctionList, but the
        // result has the same AuctionListModel type.
        Network.remote()
                .getHotAuction(map)
                .compose(RxSchedulers.io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<AuctionListModel>>(view){
                    @Override
                    public void onNext(BaseRspModel<AuctionListModel> auctionListModelBaseRspModel) {
                        super.onNext(auctionListModelBaseRspModel);
                        if (isSuccess(auctionListModelBaseRspModel)){
                            // The result goes to its own callback, so it never overwrites the
                            // regular list the view holds.
                            view.getHotAuctionListSuccess(auctionListModelBaseRspModel.getData());

                        }else {
                            view.showError(auctionListModelBaseRspModel.getMsg());

                        }
                    }
                });
    }
}
