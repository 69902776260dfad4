/*
 * Sends a share request to the server on behalf of the extension screen.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

public class MyExtensionActPresenter extends BasePresenter<MyExtensionActContract.View> implements MyExtensionActContract.Presenter {
    private MyExtensionActContract.View view = getView();
    public MyExtensionActPresenter(MyExtensionActContract.View view) {
        super(view);
    }

    @Override
    public void share() {
       // The view is passed to both io_main and ObserverImpl, so any handling of this request
       // comes from those shared helpers.
       Network.remote().share().compose(RxSchedulers.io_main(view)).subscribe(new ObserverImpl<BaseRspModel>(view) {
           @Override
           public void onNext(BaseRspModel baseRspModel) {
               // The response is not checked with isSuccess and no view callback follows, which
               // matches the empty View contract.
               super.onNext(baseRspModel);
           }
       });
    }
}
