/*
 * Pairs the auction item details screen with its presenter: details, collecting, uncollecting,
 * deposit calculation, reminders and bids are presenter requests, and each has a matching success
 * callback on the view.
 */
package com.welmenix.factory.presenter.auction;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.AuctionCommodityDetailsModel;
import com.welmenix.factory.model.CalculateDepositRspModel;
import com.welmenix.factory.model.CollectAuctionRequestModel;

public interface AuctionCommodityDetailsContract {

    interface Presenter extends BaseContract.Presenter{

        /**
         * isBid is not sent to the server; the presenter passes it back unchanged through
         * getAuctionCommodityDetailsSuccess.
         */
        void getAuctionCommodityDetails(String auctionCommodityId, boolean isBid);

        void collectAuction(CollectAuctionRequestModel collectAuctionRequestModel);

        void unCollectAuction(CollectAuctionRequestModel collectAuctionRequestModel);

        void calculateDeposit(String auctionCommodityId);

        void remind(String auctionCommodityId);

        void bid(String auctionCommodityId, double bidPrice);
    }


    interface View extends BaseContract.View<Presenter>{
        void getAuctionCommodityDetailsSuccess(AuctionCommodityDetailsModel data, boolean isBid);

        void collectionSuccess();

        void unCollectionSuccess();

        void calculateDepositSuccess(CalculateDepositRspModel conten);

        void remiindSuccess();

        void bidSuccess();

    }
}
