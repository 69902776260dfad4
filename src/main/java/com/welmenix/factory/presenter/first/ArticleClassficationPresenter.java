/*
 * Loads a list of articles for the classification view. getArticalList passes the caller's
 * parameter map unchanged to the remote article-list call and schedules it through
 * RxSchedulers.io_main(view). Each response goes to getArticalListSuccess, or to showError with
 * the server's message when isSuccess rejects it.
 */
package com.welmenix.factory.presenter.first;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.ArticalListModel;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.Map;

public class ArticleClassficationPresenter extends BasePresenter<ArticleClassificationFrgContract.View> implements ArticleClassificationFrgContract.Presenter {
    /**
     * Holds the view returned by getView() once super(view) has run; the anonymous observer reads
     * it when a response arrives.
     */
    private ArticleClassificationFrgContract.View view;

    public ArticleClassficationPresenter(ArticleClassificationFrgContract.View view) {
        super(view);
        this.view = getView();
    }

    @Override
    public void getArticalList(Map<String, Object> params) {//获取文章列表
        // Unlike the article-category request, this method shows no loading indicator before the
        // call.
        Network.remote().getArticalList(params).compose(RxSchedulers.<BaseRspModel<ArticalListModel>>io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<ArticalListModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<ArticalListModel> articalListModelBaseRspModel) {
                        // The base observer sees the response first; the success check and routing
                        // happen only after it returns.
                        super.onNext(articalListModelBaseRspModel);
                        if (isSuccess(articalListModelBaseRspModel)) {
                            view.getArticalListSuccess(articalListModelBaseRspModel.getData());
                        } else {
                            view.showError(articalListModelBaseRspModel.getMsg());
                        }
                    }

                });
    }
}
