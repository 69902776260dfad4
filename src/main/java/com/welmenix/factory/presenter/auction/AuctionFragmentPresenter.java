/*
 * Sends the caller's map to the remote getGoodsCategory call and passes the GoodsCategoryModel to
 * the view. When isSuccess fails, the server's message goes to showError instead. The view is
 * cached from getView() when the presenter is constructed.
 */
package com.welmenix.factory.presenter.auction;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.GoodsCategoryModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.Map;

public class AuctionFragmentPresenter extends BasePresenter<AuctionFragmentContract.View> implements AuctionFragmentContract.Presenter{

    private AuctionFragmentContract.View view;

    public AuctionFragmentPresenter(AuctionFragmentContract.View view) {
        super(view);
        this.view = getView();
    }

    @Override
    public void getGoodsCategory(Map<String, Object> map) {
        Network.remote()
                .getGoodsCategory(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel<GoodsCategoryModel>>(view){
                    @Override
                    public void onNext(BaseRspModel<GoodsCategoryModel> goodsCategoryModelBaseRspModel) {
                        // The base handler runs first on every response, before the success branch
                        // is chosen.
                        super.onNext(goodsCategoryModelBaseRspModel);
                        if (isSuccess(goodsCategoryModelBaseRspModel)){
                            view.getGoodsCategorySuccess(goodsCategoryModelBaseRspModel.getData());
                        }else {
                            view.showError(goodsCategoryModelBaseRspModel.getMsg());
                        }
                    }
                });
    }
}
