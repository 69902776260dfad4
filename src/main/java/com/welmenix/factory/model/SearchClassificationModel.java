/*
 * List of search module types, each holding only a display name, kept in the order the server
 * sends them.
 */
package com.welmenix.factory.model;

import java.util.List;

/**
 * 搜索的模块分类(商城、拍卖、定制)
 */
public class SearchClassificationModel {

    private List<MallTypeBean> MallType;

    public List<MallTypeBean> getMallType() {
        return MallType;
    }

    public static class MallTypeBean {
        private String Name;

        public String getName() {
            return Name;
        }
    }
}
