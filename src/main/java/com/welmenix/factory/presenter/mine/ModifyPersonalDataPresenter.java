/*
 * Submits profile field changes as a string map and reports the outcome to the view.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;

import java.util.Map;

public class ModifyPersonalDataPresenter extends BasePresenter<ModifyPersonalDataContract.View> implements ModifyPersonalDataContract.Presenter {
    private ModifyPersonalDataContract.View view = getView();
    public ModifyPersonalDataPresenter(ModifyPersonalDataContract.View view) {
        super(view);
    }

    @Override
    public void modifyUserInfo(Map<String, String> map) {
        view.showLoading();
       // The map goes to the remote call unchanged, so its keys must be the field names the server
       // accepts. This class does not update the cached user record in UserInfoManager.
       Network.remote().modifyUserInfo(map).compose(RxSchedulers.io_main()).subscribe(new ObserverImpl<BaseRspModel>(view) {
           @Override
           public void onNext(BaseRspModel baseRspModel) {
               super.onNext(baseRspModel);
               // Success carries no data; failure shows the server message.
               if(isSuccess(baseRspModel)){
                   view.modifyUserInfoSuccess();
               }else{
                  view.showError(baseRspModel.getMsg());
               }
           }
       });
    }
}
