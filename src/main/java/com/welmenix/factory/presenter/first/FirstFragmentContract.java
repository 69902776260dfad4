/*
 * Declares the home supply screen's three independent requests: banners by type, unread message
 * count by category, and hot search terms by source type and module key. Each request is answered
 * by its own view callback.
 */
package com.welmenix.factory.presenter.first;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.BannerModel;
import com.welmenix.factory.model.MessageCountModel;

import java.util.List;

public interface FirstFragmentContract {
    interface Presenter extends BaseContract.Presenter {//首页 -- 货源
        void getBanner(String type);

        void getMessageCount(int category);

        void getHotSearch(String sourceType, String moduleKey);//查询热搜
    }

    interface View extends BaseContract.View<Presenter> {//首页 -- 货源
        void getBannerSuccess(List<BannerModel> models);

        void getMessageCountSuccess(MessageCountModel model);

        void getHotSearchSuccess(List<String> models);
    }
}
