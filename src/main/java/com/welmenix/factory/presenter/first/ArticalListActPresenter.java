/*
 * Fetches article categories for one view. getArticalCagegories shows loading, runs the remote
 * request through RxSchedulers.io_main(view), and subscribes an ObserverImpl bound to the view. On
 * each response it either hands the data to the view's success callback or shows the server
 * message as an error.
 */
package com.welmenix.factory.presenter.first;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.ArticalCategoriesModel;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

public class ArticalListActPresenter extends BasePresenter<ArticalListActContract.View> implements ArticalListActContract.Presenter {
    /**
     * Copy of the view taken from getView() after the base constructor has received it; the
     * request callback reads it.
     */
    private ArticalListActContract.View view;

    public ArticalListActPresenter(ArticalListActContract.View view) {
        super(view);
        this.view = getView();
    }

    @Override
    public void getArticalCagegories() {
        // Loading is shown before the request is built and subscribed.
        view.showLoading();
        Network.remote().getArticalCategories()
                .compose(RxSchedulers.<BaseRspModel<ArticalCategoriesModel>>io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<ArticalCategoriesModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<ArticalCategoriesModel> articalCategoriesModelBaseRspModel) {
                        super.onNext(articalCategoriesModelBaseRspModel);
                        // A response that fails the isSuccess check still arrives in onNext, so
                        // its getMsg() text goes to showError instead of the success callback.
                        if (isSuccess(articalCategoriesModelBaseRspModel)) {
                            view.getArticalCagegoriesSuccess(articalCategoriesModelBaseRspModel.getData());
                        } else {
                            view.showError(articalCategoriesModelBaseRspModel.getMsg());
                        }
                    }
                });

    }


}
