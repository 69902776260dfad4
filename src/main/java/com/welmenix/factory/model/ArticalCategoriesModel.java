/*
 * Article category list; the outer wrapper is not Serializable but each CategoriesListBean is, so
 * a single category can be passed on its own.
 */
package com.welmenix.factory.model;

import java.io.Serializable;
import java.util.List;

/**
 * 文章分类
 */
public class ArticalCategoriesModel {

    private List<CategoriesListBean> CategoriesList;

    public List<CategoriesListBean> getCategoriesList() {
        return CategoriesList;
    }

    public static class CategoriesListBean implements Serializable {
        private String Id;
        private String Name;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        /**
         * The only setter, letting a caller relabel a category after parsing.
         */
        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
