/*
 * One page of article results; TotalCount is a separate field from ArticleList, so it need not
 * equal the list size, and each entry carries only an id and a title.
 */
package com.welmenix.factory.model;

import java.io.Serializable;
import java.util.List;

/**
 * 文章列表
 */
public class ArticalListModel {

    private int TotalCount;
    private List<ArticleListBean> ArticleList;

    public int getTotalCount() {
        return TotalCount;
    }

    public List<ArticleListBean> getArticleList() {
        return ArticleList;
    }

    public static class ArticleListBean implements Serializable {
        private String Id;
        private String Title;

        public String getId() {
            return Id;
        }

        public String getTitle() {
            return Title;
        }
    }
}
