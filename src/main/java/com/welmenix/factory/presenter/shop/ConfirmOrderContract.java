/*
 * Declares the order-confirmation contract: a presenter with eight requests and a view with one
 * success callback per request. The requests cover price calculation, the receiving address, order
 * confirmation and auction detail. Standard, limited-sale and custom orders each have their own
 * calculation request. Standard, auction and custom orders each have their own confirmation
 * request.
 */
package com.welmenix.factory.presenter.shop;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.AddressModel;
import com.welmenix.factory.model.AuctionDetailsModel;
import com.welmenix.factory.model.ConfirmAuctionModel;
import com.welmenix.factory.model.ConfirmCustomOrderModel;
import com.welmenix.factory.model.ConfirmOrderModel;
import com.welmenix.factory.model.ConfirmOrderRspModel;
import com.welmenix.factory.model.CustomCalculateRspModel;
import com.welmenix.factory.model.CustomOrderCalculateModel;
import com.welmenix.factory.model.LimitSalesOrderCalculateModel;
import com.welmenix.factory.model.OrderCalculateModel;
import com.welmenix.factory.model.OrderCalculateRspModel;

import java.util.List;
import java.util.Map;

public interface ConfirmOrderContract {
    interface Presenter extends BaseContract.Presenter {
        /**
         * Standard and limited-sale calculations take different request models, but both report
         * back through an OrderCalculateRspModel.
         */
        void orderCalculation(OrderCalculateModel orderCalculateModel);

        void limitSalesOrderCalculate(LimitSalesOrderCalculateModel model);

        /**
         * Takes no arguments; the view receives the addresses as a list.
         */
        void getReceiveAddress();

        void confirmOrder(ConfirmOrderModel confirmOrderModel);

        void confirmAuctionOrder(ConfirmAuctionModel confirmAuctionModel);

        void getAuctionDetail(Map<String, Object> map);

        void customCalculate(CustomOrderCalculateModel customOrderCalculateModel);

        void customConfirmOrder(ConfirmCustomOrderModel confirmCustomOrderModel);
    }

    interface View extends BaseContract.View<Presenter> {
        void orderCalculationSuccess(OrderCalculateRspModel orderCalculateRspModel);

        void limitSalesOrderCalculateSuccess(OrderCalculateRspModel model);

        void getReceiveAddressSuccess(List<AddressModel> addressModels);

        /**
         * All three confirmation callbacks share ConfirmOrderRspModel, so standard, auction and
         * custom confirmations arrive with the same result type.
         */
        void confirmOrderSuccess(ConfirmOrderRspModel confirmOrderRspModel);

        void confirmAuctionOrderSuccess(ConfirmOrderRspModel confirmOrderRspModel);

        void getAuctionDetailSuccess(AuctionDetailsModel auctionDetailsModel);

        /**
         * Custom calculation is the only calculation whose result uses its own model,
         * CustomCalculateRspModel.
         */
        void customCalculateSuccess(CustomCalculateRspModel customCalculateRspModel);

        void customConfirmOrderSuccess(ConfirmOrderRspModel confirmOrderRspModel);
    }
}
