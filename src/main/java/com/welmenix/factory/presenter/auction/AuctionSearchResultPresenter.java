/*
 * Sends the caller's map to the remote getClassificationGoods call and passes the CommodityModel
 * to the view. When isSuccess fails, the server's message goes to showError instead. The view is
 * cached from getView() at construction and used by the callback.
 */
package com.welmenix.factory.presenter.auction;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.Map;

public class AuctionSearchResultPresenter extends BasePresenter<AuctionSearchResultContract.View> implements AuctionSearchResultContract.Presenter {

    private AuctionSearchResultContract.View view;
    public AuctionSearchResultPresenter(AuctionSearchResultContract.View view) {
        super(view);
        this.view = getView();
    }

    @Override
    public void getAuctionList(Map<String, Object> map) {
        Network.remote()
                .getClassificationGoods(map)
                .compose(RxSchedulers.io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<CommodityModel>>(view){
                    @Override
                    public void onNext(BaseRspModel<CommodityModel> commodityModelBaseRspModel) {
                        super.onNext(commodityModelBaseRspModel);
                        if (isSuccess(commodityModelBaseRspModel)){
                            view.getAuctionListSuccess(commodityModelBaseRspModel.getData());
                        }else {
                            view.showError(commodityModelBaseRspModel.getMsg());
                        }
                    }
                });
    }
}
