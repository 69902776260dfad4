/*
 * Launch screen presenter with two independent requests, the icon list and one icon's detail. Both
 * use io_main(view), so loading is shown on subscription, the call runs on an io thread and the
 * reply comes back on the main thread, where a success passes Data to the view and anything else
 * shows the server message.
 */
package com.welmenix.factory.presenter.account;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.HomeBeanModel;
import com.welmenix.factory.model.HomeInfoModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

public class LaunchPresenter extends BasePresenter<LaunchContract.View> implements LaunchContract.Presenter {

    /**
     * Cached copy of the base class view; the base destroy() does not clear it.
     */
    private LaunchContract.View view;

    public LaunchPresenter(LaunchContract.View view) {
        super(view);
        this.view = getView();
    }

    @Override
    public void getHomeicon() {
        Network.remote().getHomeicon()
                .compose(RxSchedulers.<BaseRspModel<HomeBeanModel>>io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<HomeBeanModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<HomeBeanModel> model) {
                        super.onNext(model);
                        // Success means a non-null reply whose return code equals
                        // ResponseCode.SUCCESS; Data itself may still be null.
                        if (isSuccess(model)) {
                            view.getHomeiconSuccess(model.getData());
                        } else {
                            view.showError(model.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getHomeiconInfo(String id) {
        // The id is sent as given, with no null or empty check here.
        Network.remote().getHomeiconInfo(id)
                .compose(RxSchedulers.<BaseRspModel<HomeInfoModel>>io_main(view))
                .subscribe(new ObserverImpl<BaseRspModel<HomeInfoModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<HomeInfoModel> model) {
                        super.onNext(model);
                        if (isSuccess(model)) {
                            view.getHomeiconInfoSuccess(model.getData());
                        } else {
                            view.showError(model.getMsg());
                        }
                    }
                });
    }
}
