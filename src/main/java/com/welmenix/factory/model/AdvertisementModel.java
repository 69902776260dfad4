/*
 * Home banner slot: a source id, a MallType code that tells callers which kind of page the slot
 * points to, and a nested image path.
 */
package com.welmenix.factory.model;

/**
 * 首页广告位
 */
public class AdvertisementModel {

    private String SourceId;
    //3 竞拍 4 限时抢购 其他 商品
    private int MallType;
    private AdvertImageBean AdvertImage;

    public String getSourceId() {
        return SourceId;
    }

    public int getMallType() {
        return MallType;
    }

    public AdvertImageBean getAdvertImage() {
        return AdvertImage;
    }

    public static class AdvertImageBean {
        private String RelativePath;

        public String getRelativePath() {
            return RelativePath;
        }
    }
}
