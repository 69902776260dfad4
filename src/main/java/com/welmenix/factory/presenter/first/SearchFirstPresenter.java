/*
 * Loads the two data sets for the first search screen. Each method shows the loading indicator,
 * issues one remote request, and hands the unwrapped data to the matching view callback when
 * isSuccess accepts the response, or the response message to showError otherwise. The two requests
 * do not depend on each other and can be called in either order.
 */
package com.welmenix.factory.presenter.first;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.SearchClassificationModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.List;

public class SearchFirstPresenter extends BasePresenter<SearchFirstContract.View> implements SearchFirstContract.Presenter{

    /**
     * Set after super(view) returns, from the base class's getView(); both requests read the view
     * through this field.
     */
    private SearchFirstContract.View view = getView();
    public SearchFirstPresenter(SearchFirstContract.View view) {
        super(view);
    }

    @Override
    public void getHotSearch(String sourceType, String entity) {
        view.showLoading();
        // sourceType and entity are passed on unchanged. This call uses the no-argument io_main(),
        // whereas getSearchClassification passes the view to io_main.
        Network.remote().getTagList(sourceType,entity).compose(RxSchedulers.io_main()).
                subscribe(new ObserverImpl<BaseRspModel<List<String>>>(view) {
                    @Override
                    public void onNext(BaseRspModel<List<String>> listBaseRspModel) {
                        super.onNext(listBaseRspModel);
                        if(isSuccess(listBaseRspModel)){
                            // The list is forwarded as returned, with no null or empty check here.
                            view.getHotSearchSuccess(listBaseRspModel.getData());
                        }else {
                            view.showError(listBaseRspModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getSearchClassification() {
        view.showLoading();
        Network.remote().getSearchClassification().compose(RxSchedulers.io_main(view)).
                subscribe(new ObserverImpl<BaseRspModel<SearchClassificationModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<SearchClassificationModel> searchClassificationModelBaseRspModel) {
                        super.onNext(searchClassificationModelBaseRspModel);
                        if(isSuccess(searchClassificationModelBaseRspModel)){
                            // The classification model goes to the view only for accepted
                            // responses; a rejected one goes to showError on the next branch.
                            view.getSearchClassificationSuccess(searchClassificationModelBaseRspModel.getData());
                        }else {
                            view.showError(searchClassificationModelBaseRspModel.getMsg());
                        }
                    }
                });
    }
}
