/*
 * Backs the home recommendation screen with five independent requests: flash sales, custom goods,
 * hot auctions, articles and advertisements. Each method builds its remote call, schedules it
 * through an RxSchedulers.io_main overload, and subscribes an ObserverImpl bound to the view.
 * Every onNext calls the base observer first. It then passes the response data to the matching
 * view callback when isSuccess accepts it, or the server message to showError when it does not. No
 * method here shows loading, and the requests share only the cached view, so they may be issued
 * together and complete in any order.
 */
package com.welmenix.factory.presenter.first;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.AdvertisementModel;
import com.welmenix.factory.model.ArticalListModel;
import com.welmenix.factory.model.AuctionListModel;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.LimitSalesRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.List;
import java.util.Map;

public class RecommendFragmentPresenter extends BasePresenter<RecommendFragmentContract.View> implements RecommendFragmentContract.Presenter {
    /**
     * View read from getView() after super(view); each of the five callbacks reports through it.
     */
    private RecommendFragmentContract.View view;

    public RecommendFragmentPresenter(RecommendFragmentContract.View view) {
        super(view);
        this.view = getView();
    }

    @Override
    public void getLimitSales(Map<String, Object> params) {//限时抢购
        // The flash-sale and goods requests use the no-argument io_main(), while the auction,
        // article and advertisement requests pass the view.
        Network.remote().getLimitSales(params).compose(RxSchedulers.<BaseRspModel<LimitSalesRspModel>>io_main())
                .subscribe(new ObserverImpl<BaseRspModel<LimitSalesRspModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<LimitSalesRspModel> limitSalesRspModelBaseRspModel) {
                        super.onNext(limitSalesRspModelBaseRspModel);
                        if (isSuccess(limitSalesRspModelBaseRspModel)) {
                            view.getLimitSalesSuccess(limitSalesRspModelBaseRspModel.getData());
                        } else {
                            view.showError(limitSalesRspModelBaseRspModel.getMsg());
                        }
                    }
                });
    }


    @Override
    public void getGoodsList(Map<String, Object> params) {//热门定制商品
        // The map is forwarded unchanged to getGoodsList, and a successful result goes to
        // getHotCustomGoodsListSuccess rather than a goods-named callback.
        Network.remote().getGoodsList(params).compose(RxSchedulers.<BaseRspModel<CommodityModel>>io_main())
                .subscribe(new ObserverImpl<BaseRspModel<CommodityModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<CommodityModel> models) {
                        super.onNext(models);
                        if (isSuccess(models)) {
                            view.getHotCustomGoodsListSuccess(models.getData());
                        } else {
                            view.showError(models.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getHotAuction(Map<String, Object> params) {
        Network.remote().getHotAuction(params).compose(RxSchedulers.<BaseRspModel<AuctionListModel>>io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<AuctionListModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<AuctionListModel> auctionListModelBaseRspModel) {
                        super.onNext(auctionListModelBaseRspModel);
                        // An unsuccessful auction response ends in showError, and
                        // getHotAuctionSuccess is not called for it.
                        if (isSuccess(auctionListModelBaseRspModel)) {
                            view.getHotAuctionSuccess(auctionListModelBaseRspModel.getData());
                        } else {
                            view.showError(auctionListModelBaseRspModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getArticalList(Map<String, Object> params) {
        // This is the same article request the classification presenter makes, but here it reports
        // to this screen's getArticalListSuccess.
        Network.remote().getArticalList(params).compose(RxSchedulers.<BaseRspModel<ArticalListModel>>io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<ArticalListModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<ArticalListModel> articalListModelBaseRspModel) {
                        super.onNext(articalListModelBaseRspModel);
                        if (isSuccess(articalListModelBaseRspModel)) {
                            view.getArticalListSuccess(articalListModelBaseRspModel.getData());
                        } else {
                            view.showError(articalListModelBaseRspModel.getMsg());
                        }
                    }

                });
    }

    @Override
    public void getAdvertisement(String type) {
        // The type string is passed straight to the remote call, and the list in the response is
        // handed over as is.
        Network.remote().getAdvertisement(type).compose(RxSchedulers.<BaseRspModel<List<AdvertisementModel>>>io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<List<AdvertisementModel>>>(view) {
                    @Override
                    public void onNext(BaseRspModel<List<AdvertisementModel>> advertisementModelBaseRspModel) {
                        super.onNext(advertisementModelBaseRspModel);
                        if (isSuccess(advertisementModelBaseRspModel)) {
                            view.getAdvertisementSuccess(advertisementModelBaseRspModel.getData());
                        } else {
                            view.showError(advertisementModelBaseRspModel.getMsg());
                        }
                    }
                });
    }
}
