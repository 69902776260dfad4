/*
 * Declares the shop-page contract: the presenter loads goods lists, banners by module, goods
 * categories and the cart item count, and the view receives each result through its own success
 * callback.
 */
package com.welmenix.factory.presenter.shop;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.BannerModel;
import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.GoodsCategoryModel;
import com.welmenix.factory.model.ShoppingCartCountsModel;

import java.util.List;
import java.util.Map;

public interface ShopFragmentContract {
    interface Presenter extends BaseContract.Presenter{
        void getGoodsList(Map<String,Object> map);//获取商品列表
        void getBanner(String module);//获取banner图
        void getGoodsCategory(Map<String,Object> map);//获取商品分类
        void getShoppingCartGoodsCount();//获取购物车中商品数量
    }

    interface View extends BaseContract.View<Presenter>{
        /**
         * Goods lists arrive through two callbacks, recommended and selected; the presenter picks
         * one from the request's Type value.
         */
        void getRecommendGoodsListSuccess(CommodityModel commodityModel);
        void getSelectedGoodsListSuccess(CommodityModel commodityModel);
        void getBannerSuccess(List<BannerModel> bannerModels);
        void getGoodsCategorySuccess(GoodsCategoryModel goodsCategoryModel);
        /**
         * Carries the cart count model as returned by the server, with no unpacking in the
         * presenter.
         */
        void getShoppingCartGoodsCountSuccess(ShoppingCartCountsModel shoppingCartCountsModel);
    }
}
