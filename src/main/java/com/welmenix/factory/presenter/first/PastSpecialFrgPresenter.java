/*
 * Backs the past specials screen with two independent requests, the special list and the banners.
 * Each builds a remote call and schedules it through RxSchedulers.io_main. In onNext it calls the
 * base observer first, then routes successful data to the matching view callback, or the server
 * message to showError.
 */
package com.welmenix.factory.presenter.first;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.AuctionSpecialModel;
import com.welmenix.factory.model.BannerModel;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.List;
import java.util.Map;

public class PastSpecialFrgPresenter extends BasePresenter<PastSpecialFrgContract.View> implements PastSpecialFrgContract.Presenter {
    /**
     * View cached from getView() once super(view) has run; both callbacks report through it.
     */
    private PastSpecialFrgContract.View view;

    public PastSpecialFrgPresenter(PastSpecialFrgContract.View view) {
        super(view);
        this.view = getView();
    }

    @Override
    public void getPastSpecialList(Map<String,Object> params) {
        // The list request passes the view to io_main, while the banner request uses the
        // no-argument overload. Neither shows loading first.
        Network.remote().getPastSpecials(params).compose(RxSchedulers.<BaseRspModel<AuctionSpecialModel>>io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<AuctionSpecialModel>>(view){
                    @Override
                    public void onNext(BaseRspModel<AuctionSpecialModel> models) {
                        super.onNext(models);
                        if (isSuccess(models)){
                            // Whatever getData() returns on a successful response is passed
                            // through to the view unchecked.
                            view.getPastSpecialListSuccess(models.getData());
                        } else {
                            view.showError(models.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getBanner(String type) {
        Network.remote().getBanner(type).compose(RxSchedulers.<BaseRspModel<List<BannerModel>>>io_main())
                .subscribe(new ObserverImpl<BaseRspModel<List<BannerModel>>>(view) {
                    @Override
                    public void onNext(BaseRspModel<List<BannerModel>> listBaseRspModel) {
                        super.onNext(listBaseRspModel);
                        if (isSuccess(listBaseRspModel)) {
                            view.getBannerSuccess(listBaseRspModel.getData());
                        } else {
                            view.showError(listBaseRspModel.getMsg());
                        }
                    }
                });
    }
}
