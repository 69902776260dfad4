/*
 * Loads the collection list from the server with parameters supplied by the caller and hands the
 * result, or the server message, to the view.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.CollectionModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.Map;

public class MyCollectionPresenter extends BasePresenter<MyCollectionContract.View> implements MyCollectionContract.Presenter {
    /**
     * This field is package-private, unlike the view fields of the other presenters, and is set
     * from getView() after super(view) returns.
     */
    MyCollectionContract.View view=getView();
    public MyCollectionPresenter(MyCollectionContract.View view) {
        super(view);
    }

    @Override
    public void getCollection(Map<String, Object> params) {
        // The parameter map is forwarded as is, so any paging or filter keys are whatever the
        // caller puts in it.
        Network.remote().getCollection(params).compose(RxSchedulers.io_main()).subscribe(new ObserverImpl<BaseRspModel<CollectionModel>>(view){
            @Override
            public void onNext(BaseRspModel<CollectionModel> collectionModelBaseRspModel) {
                super.onNext(collectionModelBaseRspModel);
                // On success only the data payload reaches the view.
                if(isSuccess(collectionModelBaseRspModel)){
                    view.getCollectionSuccess(collectionModelBaseRspModel.getData());
                }else{
                    view.showError(collectionModelBaseRspModel.getMsg());
                }
            }
        });
    }
}
