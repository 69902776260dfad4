/*
 * Implements the auction item details presenter by turning each contract request into one remote
 * call. Each call is subscribed with an ObserverImpl bound to the view, and the response is mapped
 * to the matching success callback or to showError with the server message. Every handler calls
 * super.onNext before checking isSuccess. Details, deposit, remind and bid call showLoading first,
 * while collect and uncollect do not. Remind and bid compose with the io_main overload that takes
 * the view, and the others use the no-argument one.
 */
package com.welmenix.factory.presenter.auction;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.AuctionCommodityDetailsModel;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.BidModel;
import com.welmenix.factory.model.CalculateDepositRspModel;
import com.welmenix.factory.model.CollectAuctionRequestModel;
import com.welmenix.factory.model.RemindModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

public class AuctionCommodityDetailsPresenter extends BasePresenter<AuctionCommodityDetailsContract.View> implements AuctionCommodityDetailsContract.Presenter {

    /**
     * Holds the base presenter's view, taken in the constructor; all callbacks read this field
     * rather than calling getView again.
     */
    private AuctionCommodityDetailsContract.View view;
    public AuctionCommodityDetailsPresenter(AuctionCommodityDetailsContract.View view) {
        super(view);
        this.view=getView();
    }

    @Override
    public void getAuctionCommodityDetails(String auctionCommodityId, boolean isBid) {
        view.showLoading();
        Network.remote()
                .getAuctionCommodityDetails(auctionCommodityId)
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel<AuctionCommodityDetailsModel>>(view){
                    @Override
                    public void onNext(BaseRspModel<AuctionCommodityDetailsModel> auctionCommodityDetailsModelBaseRspModel) {
                        super.onNext(auctionCommodityDetailsModelBaseRspModel);
                        // On failure the server message from getMsg is shown instead, and no data
                        // reaches the view.
                        if (isSuccess(auctionCommodityDetailsModelBaseRspModel)){
                            view.getAuctionCommodityDetailsSuccess(auctionCommodityDetailsModelBaseRspModel.getData(),isBid);

                        }else {
                            view.showError(auctionCommodityDetailsModelBaseRspModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void collectAuction(CollectAuctionRequestModel collectAuctionRequestModel) {

        Network.remote()
                .collectAuction(collectAuctionRequestModel)
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel>(view){
                    @Override
                    public void onNext(BaseRspModel model) {
                        super.onNext(model);
                        if (isSuccess(model)){
                            view.collectionSuccess();
                        }else {
                            view.showError(model.getMsg());
                        }
                    }
                });
    }

    @Override
    public void unCollectAuction(CollectAuctionRequestModel collectAuctionRequestModel) {
        Network.remote()
                .unCollectAuction(collectAuctionRequestModel)
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel>(view){
                    @Override
                    public void onNext(BaseRspModel model) {
                        super.onNext(model);
                        if (isSuccess(model)){
                            view.unCollectionSuccess();
                        }else {
                            view.showError(model.getMsg());
                        }
                    }
                });
    }

    @Override
    public void calculateDeposit(String auctionCommodityId) {
        view.showLoading();
        Network.remote()
                .payDeposit(auctionCommodityId)
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel<CalculateDepositRspModel>>(view){
                    @Override
                    public void onNext(BaseRspModel<CalculateDepositRspModel> calculateDepositRspModelBaseRspModel) {
                        super.onNext(calculateDepositRspModelBaseRspModel);
                        if (isSuccess(calculateDepositRspModelBaseRspModel)){
                            view.calculateDepositSuccess(calculateDepositRspModelBaseRspModel.getData());
                        }else {
                            view.showError(calculateDepositRspModelBaseRspModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void remind(String auctionCommodityId) {
        view.showLoading();
        Network.remote()
                .remind(new RemindModel(auctionCommodityId))
                .compose(RxSchedulers.io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel>(view){
                    @Override
                    public void onNext(BaseRspModel model) {
                        super.onNext(model);
                        if (isSuccess(model)){
                            view.remiindSuccess();
                        }else {
                            view.showError(model.getMsg());
                        }
                    }
                });
    }

    @Override
    public void bid(String auctionCommodityId, double bidPrice) {
        view.showLoading();
        Network.remote()
                .bid(new BidModel(auctionCommodityId,bidPrice))
                .compose(RxSchedulers.io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel>(view){
                    @Override
                    public void onNext(BaseRspModel model) {
                        super.onNext(model);
                        if (isSuccess(model)){
                            view.bidSuccess();
                        }else {
                            view.showError(model.getMsg());
                        }
                    }
                });
    }
}
