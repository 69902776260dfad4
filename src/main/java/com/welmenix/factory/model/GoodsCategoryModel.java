/*
 * Goods category list; each GoodsCategorysBean is Serializable and has setters for id and name, so
 * callers can build categories as well as read parsed ones.
 */
package com.welmenix.factory.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类
 */
public class GoodsCategoryModel {

    private List<GoodsCategorysBean> GoodsCategorys;

    public List<GoodsCategorysBean> getGoodsCategorys() {
        return GoodsCategorys;
    }

    public static class GoodsCategorysBean implements Serializable {
        private String Id;
        private String Name;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
