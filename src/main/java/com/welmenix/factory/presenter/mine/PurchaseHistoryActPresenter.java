/*
 * Fetches purchase history and a list of recommended goods from the remote API and passes each
 * result to the view. Both methods send the caller's parameter map unchanged, and a reply that
 * fails isSuccess sends its message to showError. getPurchaseHistory shows the loading state and
 * passes the view to RxSchedulers.io_main. getRecommendCommodity does neither.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.PurchaseHistoryModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.Map;

public class PurchaseHistoryActPresenter extends BasePresenter<PurchaseHistoryActContract.View>
        implements PurchaseHistoryActContract.Presenter {

    /**
     * Taken from getView() right after the superclass constructor runs, and kept for every
     * callback.
     */
    private PurchaseHistoryActContract.View view = getView();

    /**
     * Instantiates a new purchase history presenter.
     *
     * @param view the view
     */
    public PurchaseHistoryActPresenter(PurchaseHistoryActContract.View view) {
        super(view);
    }

    @Override
    public void getPurchaseHistory(Map<String,Object> parameter) {
        view.showLoading();
        Network.remote().getPurchaseHistory(parameter)
                .compose(RxSchedulers.io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<PurchaseHistoryModel>>(view){
                    @Override
                    public void onNext(BaseRspModel<PurchaseHistoryModel> purchaseHistoryModelBaseRspModel) {
                        super.onNext(purchaseHistoryModelBaseRspModel);
                        if (isSuccess(purchaseHistoryModelBaseRspModel)){
                            view.getPurchaseHistorySuccess(purchaseHistoryModelBaseRspModel.getData());
                        }else {
                            view.showError(purchaseHistoryModelBaseRspModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getRecommendCommodity(Map<String, Object> parameter) {
        // Recommendations are requested through the general getGoodsList call with whatever keys
        // the caller puts in the map. No loading state is shown, but failures still reach
        // showError.
        Network.remote().getGoodsList(parameter)
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel<CommodityModel>>(view){
                    @Override
                    public void onNext(BaseRspModel<CommodityModel> commodityModelBaseRspModel) {
                        super.onNext(commodityModelBaseRspModel);

                        if (isSuccess(commodityModelBaseRspModel)){
                            view.getRecommendCommoditySuccess(commodityModelBaseRspModel.getData());
                        }else {
                            view.showError(commodityModelBaseRspModel.getMsg());
                        }
                    }
                });

    }
}
