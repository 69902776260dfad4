/*
 * Implements the goods-listing presenter. Each request is sent through Network.remote(), composed
 * with RxSchedulers.io_main(view), and subscribed with an ObserverImpl bound to the same view.
 * Each observer first lets the base onNext run and then checks the response with isSuccess. On
 * success the unwrapped data goes to the matching view callback; otherwise the response message
 * goes to showError. The four requests are independent and share only the cached view field.
 */
package com.welmenix.factory.presenter.shop;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.GoodsCategoryModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.List;
import java.util.Map;

public class CommodityClassificationPresenter extends BasePresenter<CommodityClassificationContract.View> implements CommodityClassificationContract.Presenter {

    /**
     * Set once in the constructor, so every observer callback talks to the same view instance.
     */
    private CommodityClassificationContract.View view;

    public CommodityClassificationPresenter(CommodityClassificationContract.View view) {
        super(view);
        // Read through getView() after the base constructor has run; all four requests dereference
        // this field, so it has to be assigned here.
        this.view = getView();
    }

    @Override
    public void getRecommendGoodsList(Map<String, Object> map) {
        // Unlike getPriceInterval, this sends without calling showLoading, and the map is passed
        // on as given, so the caller supplies every query parameter.
        Network.remote()
                .getGoodsList(map)
                .compose(RxSchedulers.io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<CommodityModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<CommodityModel> commodityModelBaseRspModel) {
                        // The base handling runs before the success check, so it applies to both
                        // successful and failed responses.
                        super.onNext(commodityModelBaseRspModel);
                        // A response that fails isSuccess is never unwrapped; only its message
                        // reaches the view, and getData() is not read.
                        if (isSuccess(commodityModelBaseRspModel))
                            view.getRecommendGoodsListSuccess(commodityModelBaseRspModel.getData());
                        else
                            view.showError(commodityModelBaseRspModel.getMsg());
                    }
                });
    }

    @Override
    public void getClassificationGoods(Map<String, Object> map) {
        Network.remote()
                .getClassificationGoods(map)
                .compose(RxSchedulers.io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<CommodityModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<CommodityModel> commodityModelBaseRspModel) {
                        super.onNext(commodityModelBaseRspModel);
                        if (isSuccess(commodityModelBaseRspModel))
                            view.getClassificationGoodsSuccess(commodityModelBaseRspModel.getData());
                        else
                            view.showError(commodityModelBaseRspModel.getMsg());
                    }
                });
    }

    @Override
    public void getPriceInterval(String sourceType, String moduleKey) {
        // This is the only request in this presenter that calls showLoading before it is sent.
        view.showLoading();
        Network.remote()
                .getTagList(sourceType, moduleKey)
                .compose(RxSchedulers.io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<List<String>>>(view) {
                    @Override
                    public void onNext(BaseRspModel<List<String>> listBaseRspModel) {
                        super.onNext(listBaseRspModel);
                        // The tag list fetched for sourceType and moduleKey is handed to the view
                        // unchanged, as the price intervals.
                        if (isSuccess(listBaseRspModel))
                            view.getPriceIntervalSuccess(listBaseRspModel.getData());
                        else
                            view.showError(listBaseRspModel.getMsg());
                    }
                });
    }

    @Override
    public void getGoodsCategory(Map<String, Object> map) {
        Network.remote()
                .getGoodsCategory(map)
                .compose(RxSchedulers.io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<GoodsCategoryModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<GoodsCategoryModel> goodsCategoryModelBaseRspModel) {
                        super.onNext(goodsCategoryModelBaseRspModel);
                        if (isSuccess(goodsCategoryModelBaseRspModel))
                            view.getGoodsCategorySuccess(goodsCategoryModelBaseRspModel.getData());
                        else
                            view.showError(goodsCategoryModelBaseRspModel.getMsg());
                    }
                });
    }

}
