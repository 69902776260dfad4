/*
 * Fetches a recommended special's details list from the remote service and hands it to the view.
 * The request passes through the io_main scheduler transformer, and each response goes either to
 * the success callback or to showError, depending on its status.
 */
package com.welmenix.factory.presenter.auction;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.RecommendSpecialDetailsListModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.Map;

public class RecommendSpecialPresenter extends BasePresenter<RecommendSpecialContract.View> implements RecommendSpecialContract.Presenter {

    /**
     * Field initialisers run after the super constructor returns, so this reads whatever
     * BasePresenter stored from the constructor argument; the callbacks below use this field.
     */
    private RecommendSpecialContract.View view = getView();

    public RecommendSpecialPresenter(RecommendSpecialContract.View view) {
        super(view);
    }

    @Override
    public void getRecommendSpecialList(String specialId,Map<String, Object> requestParam) {
        Network.remote().getRecommendSpeciaDetailslList(specialId,requestParam)
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel<RecommendSpecialDetailsListModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<RecommendSpecialDetailsListModel> recommendSpecialListModelBaseRspModel) {
                        super.onNext(recommendSpecialListModelBaseRspModel);
                        // A response that fails this check gives the view only its message, and
                        // getData is not read in that case.
                        if (isSuccess(recommendSpecialListModelBaseRspModel)) {
                            view.getRecommendSpecialListSuccess(recommendSpecialListModelBaseRspModel.getData());
                        } else {
                            view.showError(recommendSpecialListModelBaseRspModel.getMsg());
                        }
                    }
                });
    }
}
