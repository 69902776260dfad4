/*
 * Backs the custom shop screen with three independent remote loads: goods list, banners and goods
 * categories. Each method passes its argument to the matching Network.remote() call and applies
 * RxSchedulers.io_main(). An ObserverImpl bound to the view then checks isSuccess: success
 * delivers getData() to that request's callback, and failure sends getMsg() to showError. None of
 * the methods calls showLoading, and they share no state beyond the view, so their responses can
 * arrive in any order.
 */
package com.welmenix.factory.presenter.custom;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BannerModel;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.GoodsCategoryModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.List;
import java.util.Map;

public class CustomShpPresenter extends BasePresenter<CustomShopContract.View> implements CustomShopContract.Presenter {


    /**
     * Read after super(view) has run, because field initializers follow the superclass
     * constructor.
     */
    private CustomShopContract.View view = getView();


    public CustomShpPresenter(CustomShopContract.View view) {
        super(view);
    }

    @Override
    public void getGoodsList(Map<String, Object> requestParam) {

        // The map is passed through unchanged; this presenter adds no keys of its own.
        Network.remote().getGoodsList(requestParam)
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel<CommodityModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<CommodityModel> commodityModelBaseRspModel) {
                        super.onNext(commodityModelBaseRspModel);
                        if (isSuccess(commodityModelBaseRspModel)) {
                            view.getGoodsListSuccess(commodityModelBaseRspModel.getData());
                        } else {
                            view.showError(commodityModelBaseRspModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getBanner(String requestParam) {


        // The single string is the whole request argument for the banner endpoint.
        Network.remote().getBanner(requestParam)
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel<List<BannerModel>>>(view) {
                    @Override
                    public void onNext(BaseRspModel<List<BannerModel>> listBaseRspModel) {
                        // The base handler runs before the success check, as in the other
                        // callbacks.
                        super.onNext(listBaseRspModel);

                        if (isSuccess(listBaseRspModel)) {
                            // The list is handed over as returned, so an empty list on a
                            // successful response reaches getBannerSuccess; only a failure of
                            // isSuccess goes to showError.
                            view.getBannerSuccess(listBaseRspModel.getData());
                        } else {
                            view.showError(listBaseRspModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getGoodsCategory(Map<String, Object> requestParam) {

        // This load has the same map-in, model-out flow as getGoodsList, with its own endpoint and
        // callback.
        Network.remote().getGoodsCategory(requestParam)
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel<GoodsCategoryModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<GoodsCategoryModel> goodsCategoryModelBaseRspModel) {
                        super.onNext(goodsCategoryModelBaseRspModel);
                        if (isSuccess(goodsCategoryModelBaseRspModel)) {
                            view.getGoodsCategorySuccess(goodsCategoryModelBaseRspModel.getData());
                        } else {
                            view.showError(goodsCategoryModelBaseRspModel.getMsg());
                        }
                    }
                });
    }
}
