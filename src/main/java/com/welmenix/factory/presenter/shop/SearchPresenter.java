/*
 * Fetches hot search tags from the remote service and hands them to the view. The request passes
 * through RxSchedulers.io_main before an ObserverImpl bound to the view receives the wrapped
 * response. On success the data list is forwarded; on any other result the server message goes to
 * showError.
 */
package com.welmenix.factory.presenter.shop;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    /**
     * Read after the base constructor has stored the view, so it holds the view given to the
     * constructor.
     */
    private SearchContract.View view = getView();

    public SearchPresenter(SearchContract.View view){
        super(view);
    }

    @Override
    public void getHotSearch(String sourceType, String moduleKey) {
        Network.remote().getTagList(sourceType, moduleKey).compose(RxSchedulers.io_main()).subscribe(new ObserverImpl<BaseRspModel<List<String>>>(view){
            @Override
            public void onNext(BaseRspModel<List<String>> listBaseRspModel) {
                super.onNext(listBaseRspModel);
                if (isSuccess(listBaseRspModel)){
                    // The data list is passed exactly as received, so an empty or null list
                    // reaches the view unchanged.
                    view.getHotSearchSuccess(listBaseRspModel.getData());
                }else {
                    view.showError(listBaseRspModel.getMsg());
                }
            }
        });
    }
}
