/*
 * Wraps a HomeConfig object whose only field is a GoodsId string.
 */
package com.welmenix.factory.model;

/**
 * 定制(直播)首页配置
 */
public class CustomGoodsInfoModel {

    private HomeConfigBean HomeConfig;

    public HomeConfigBean getHomeConfig() {
        return HomeConfig;
    }

    public static class HomeConfigBean {
        private String GoodsId;

        public String getGoodsId() {
            return GoodsId;
        }
    }
}
