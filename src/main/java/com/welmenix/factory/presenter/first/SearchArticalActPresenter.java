/*
 * Searches articles by keyword. getArticleByKeywords sends the caller's parameter map to the
 * remote article-list request, and its subscriber passes the returned list model to the view or
 * shows the server's message.
 */
package com.welmenix.factory.presenter.first;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.ArticalListModel;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.Map;

public class SearchArticalActPresenter extends BasePresenter<SearchArticalActContract.View> implements SearchArticalActContract.Presenter{
    /**
     * This initializer runs after super(view) returns, so it holds whatever the base constructor
     * exposes through getView().
     */
    private SearchArticalActContract.View view = getView();
    public SearchArticalActPresenter(SearchArticalActContract.View view) {
        super(view);
    }

    @Override
    public void getArticleByKeywords(Map<String, Object> map) {
        Network.remote().getArticalList(map).compose(RxSchedulers.io_main(view)).subscribe(new ObserverImpl<BaseRspModel<ArticalListModel>>(view) {
            @Override
            public void onNext(BaseRspModel<ArticalListModel> articalListModelBaseRspModel) {
                // ObserverImpl's own onNext runs before the result is checked.
                super.onNext(articalListModelBaseRspModel);
                // A response that isSuccess rejects still arrives here, and its message goes to
                // showError instead of the success callback.
                if(isSuccess(articalListModelBaseRspModel)){
                    view.getArticleByKeywordsSuccess(articalListModelBaseRspModel.getData());
                }else{
                    view.showError(articalListModelBaseRspModel.getMsg());
                }
            }
        });
    }
}
