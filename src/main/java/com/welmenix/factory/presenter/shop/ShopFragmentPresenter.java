/*
 * Loads the shop page's data from the remote service and routes each result to the view. Every
 * method follows the same path: build the request observable, move it through
 * RxSchedulers.io_main, and subscribe an ObserverImpl bound to the view. On success it calls the
 * matching callback; otherwise it passes the server message to showError. getGoodsList also reads
 * the caller's Type entry to choose which list callback gets the goods. The methods share no state
 * beyond the view, so their calls need no fixed order.
 */
package com.welmenix.factory.presenter.shop;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BannerModel;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.GoodsCategoryModel;
import com.welmenix.factory.model.ShoppingCartCountsModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.List;
import java.util.Map;

public class ShopFragmentPresenter extends BasePresenter<ShopFragmentContract.View> implements ShopFragmentContract.Presenter{

    /**
     * Assigned after the base constructor has stored the view, so it refers to the view given to
     * the constructor.
     */
    private ShopFragmentContract.View view = getView();

    public ShopFragmentPresenter(ShopFragmentContract.View view){
        super(view);
    }

    @Override
    public void getGoodsList(Map<String,Object> map) {
        // The same map is sent as the request and read again in onNext, so it must still hold its
        // Type entry when the response arrives.
        Network.remote().getGoodsList(map).compose(RxSchedulers.io_main()).subscribe(new ObserverImpl<BaseRspModel<CommodityModel>>(view){
            @Override
            public void onNext(BaseRspModel<CommodityModel> commodityModelBaseRspModel) {
                super.onNext(commodityModelBaseRspModel);
                if (isSuccess(commodityModelBaseRspModel)){
                    // Type must be an Integer: a missing entry throws NullPointerException on
                    // unboxing, and another type throws ClassCastException. Type 1 goes to the
                    // recommended callback, Type 2 to the selected one, and any other value on
                    // success calls neither.
                    if ((int) map.get("Type") == 1){
                        view.getRecommendGoodsListSuccess(commodityModelBaseRspModel.getData());
                    }else if((int) map.get("Type") == 2){
                        view.getSelectedGoodsListSuccess(commodityModelBaseRspModel.getData());
                    }
                }else {
                    view.showError(commodityModelBaseRspModel.getMsg());
                }
            }
        });
    }

    @Override
    public void getBanner(String module) {
        // The module is passed straight to getBanner, and the returned banner list is forwarded
        // unchanged.
        Network.remote().getBanner(module).compose(RxSchedulers.io_main()).subscribe(new ObserverImpl<BaseRspModel<List<BannerModel>>>(view){
            @Override
            public void onNext(BaseRspModel<List<BannerModel>> listBaseRspModel) {
                super.onNext(listBaseRspModel);
                if (isSuccess(listBaseRspModel)){
                    view.getBannerSuccess(listBaseRspModel.getData());
                }else {
                    view.showError(listBaseRspModel.getMsg());
                }
            }
        });
    }

    @Override
    public void getGoodsCategory(Map<String, Object> map) {
        // The caller's map is sent as is; unlike getGoodsList, nothing in it is read back here.
        Network.remote().getGoodsCategory(map).compose(RxSchedulers.io_main()).subscribe(new ObserverImpl<BaseRspModel<GoodsCategoryModel>>(view){
            @Override
            public void onNext(BaseRspModel<GoodsCategoryModel> goodsCategoryModelBaseRspModel) {
                super.onNext(goodsCategoryModelBaseRspModel);
                if (isSuccess(goodsCategoryModelBaseRspModel)){
                    view.getGoodsCategorySuccess(goodsCategoryModelBaseRspModel.getData());
                }else {
                    view.showError(goodsCategoryModelBaseRspModel.getMsg());
                }
            }
        });
    }

    @Override
    public void getShoppingCartGoodsCount() {
        // Unlike the other requests in this presenter, this one passes the view to io_main.
        Network.remote().getShoppingCartCount().compose(RxSchedulers.io_main(view)).subscribe(new ObserverImpl<BaseRspModel<ShoppingCartCountsModel>>(view){
            @Override
            public void onNext(BaseRspModel<ShoppingCartCountsModel> shoppingCartCountsModelBaseRspModel) {
                super.onNext(shoppingCartCountsModelBaseRspModel);
                if (isSuccess(shoppingCartCountsModelBaseRspModel)){
                    // On success the count model is forwarded whole, leaving the view to decide
                    // what to display.
                    view.getShoppingCartGoodsCountSuccess(shoppingCartCountsModelBaseRspModel.getData());
                }else {
                    view.showError(shoppingCartCountsModelBaseRspModel.getMsg());
                }
            }
        });
    }
}
