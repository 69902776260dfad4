/*
 * Serves the home screen's three requests. Each one builds a remote call, schedules it through an
 * RxSchedulers.io_main overload, and subscribes an ObserverImpl bound to the view. Every onNext
 * first defers to the base observer, then checks isSuccess. It either passes the response data to
 * the matching view callback or shows the server message. The requests share only the cached view,
 * so they can be issued in any order and their results arrive independently.
 */
package com.welmenix.factory.presenter.first;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BannerModel;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.MessageCountModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirstFragmentPresenter extends BasePresenter<FirstFragmentContract.View> implements FirstFragmentContract.Presenter {
    /**
     * View cached from getView() after the base constructor runs; all three callbacks deliver
     * results through it.
     */
    private FirstFragmentContract.View view;

    public FirstFragmentPresenter(FirstFragmentContract.View view) {
        super(view);
        this.view = getView();
    }

    @Override
    public void getBanner(String type) {//首页 -- 货源
        // Only the banner request shows loading first; the message count and hot search calls
        // start without it.
        view.showLoading();
        // This call and the hot search call use the no-argument io_main(), while the message count
        // call passes the view.
        Network.remote().getBanner(type).compose(RxSchedulers.<BaseRspModel<List<BannerModel>>>io_main())
                .subscribe(new ObserverImpl<BaseRspModel<List<BannerModel>>>(view) {
                    @Override
                    public void onNext(BaseRspModel<List<BannerModel>> listBaseRspModel) {
                        super.onNext(listBaseRspModel);
                        if (isSuccess(listBaseRspModel)) {
                            view.getBannerSuccess(listBaseRspModel.getData());
                        } else {
                            view.showError(listBaseRspModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getMessageCount(int category) {//未读消息总数
        Map<String, Object> params = new HashMap<>();
        // A negative category leaves the map empty, so the request carries no category parameter
        // at all. For example, -1 sends an empty map, while 0 sends category=0.
        if (category >= 0) {
            params.put("category", category);
        }
        Network.remote().getMessageCount(params).compose(RxSchedulers.<BaseRspModel<MessageCountModel>>io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<MessageCountModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<MessageCountModel> messageCountModelBaseRspModel) {
                        super.onNext(messageCountModelBaseRspModel);
                        if (isSuccess(messageCountModelBaseRspModel)) {
                            view.getMessageCountSuccess(messageCountModelBaseRspModel.getData());
                        } else {
                            view.showError(messageCountModelBaseRspModel.getMsg());
                        }
                    }

                });
    }

    @Override
    public void getHotSearch(String sourceType, String moduleKey) {//首页查询热搜数据
        // The two string arguments go straight to getTagList, and the list of strings in the
        // response is handed to getHotSearchSuccess as is.
        Network.remote().getTagList(sourceType, moduleKey).compose(RxSchedulers.<BaseRspModel<List<String>>>io_main())
                .subscribe(new ObserverImpl<BaseRspModel<List<String>>>(view) {
                    @Override
                    public void onNext(BaseRspModel<List<String>> models) {
                        super.onNext(models);
                        if (isSuccess(models)) {
                            view.getHotSearchSuccess(models.getData());
                        } else {
                            view.showError(models.getMsg());
                        }
                    }
                });
    }

}
