/*
 * Bundles a banner list and a goods category model for one header; unlike the parsed models, its
 * lower-case fields are filled through setters, so either can be null until set.
 */
package com.welmenix.factory.model;

import java.util.List;

/**
 * 定制商城头部:轮播图和分类
 */
public class CustomShopHeaderModel {

    private List<BannerModel> bannerModels;
    private GoodsCategoryModel goodsCategoryModel;

    public List<BannerModel> getBannerModels() {
        return bannerModels;
    }

    public void setBannerModels(List<BannerModel> bannerModels) {
        this.bannerModels = bannerModels;
    }

    public GoodsCategoryModel getGoodsCategoryModel() {
        return goodsCategoryModel;
    }

    public void setGoodsCategoryModel(GoodsCategoryModel goodsCategoryModel) {
        this.goodsCategoryModel = goodsCategoryModel;
    }
}
