/*
 * Declares the search-screen contract, in which the presenter requests hot search tags for a
 * source type and module key, and the view receives them as a list of strings.
 */
package com.welmenix.factory.presenter.shop;

import com.welmenix.factory.base.BaseContract;

import java.util.List;

public interface SearchContract {
    interface Presenter extends BaseContract.Presenter{
        /**
         * 获取热门搜索标签
         *
         * @param sourceType  来源类型
         * @param moduleKey   模块标识
         */
        void getHotSearch(String sourceType,String moduleKey);
    }

    interface View extends BaseContract.View<Presenter>{
        void getHotSearchSuccess(List<String> tags);
    }

}
