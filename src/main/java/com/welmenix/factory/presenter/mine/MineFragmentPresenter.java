/*
 * Drives the Mine screen by turning each presenter call into one request from Network.remote().
 * Each result is observed on the Android main thread and answered with a view success callback, or
 * with showError carrying the server message. Successful user info fetches, avatar changes and
 * sign-ins also write the cached UserInfoModel held by the UserInfoManager singleton, so readers
 * of that cache see the change. Every observer extends ObserverImpl built with the same view and
 * calls super.onNext first, so that shared handling runs before the success check.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.HomeBeanModel;
import com.welmenix.factory.model.UserInfoModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;
import com.welmenix.factory.net.UserInfoManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class MineFragmentPresenter extends BasePresenter<MineFragmentContract.View> implements MineFragmentContract.Presenter {
    /**
     * Field initializers run after super(view) returns, so this holds whatever getView() yields
     * once BasePresenter's constructor is done. Every callback below goes through this field.
     */
    private MineFragmentContract.View view = getView();
    public MineFragmentPresenter(MineFragmentContract.View view) {
        super(view);
    }

    @Override
    public void uploadFile(RequestBody file) {
        // The loading state is shown before subscribing; nothing in this method hides it, so
        // ending it is left to ObserverImpl or the view callbacks.
        view.showLoading();
        Observable<BaseRspModel<List<UserInfoModel.AvatarBean>>> baseRspModelObservable=Network.remote().uploadFile(file);
        // The upload runs on the io scheduler and its result is delivered on the main thread, so
        // the view callbacks below may touch the UI directly.
        baseRspModelObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ObserverImpl<BaseRspModel<List<UserInfoModel.AvatarBean>>>(view){
                    @Override
                    public void onNext(BaseRspModel<List<UserInfoModel.AvatarBean>> listBaseRspModel) {
                        super.onNext(listBaseRspModel);
                        // isSuccess decides from the wrapped response; on failure the server
                        // message, not the data, goes to the view.
                        if(isSuccess(listBaseRspModel)){
                            view.uploadFileSuccess(listBaseRspModel.getData());
                        }else {
                            view.showError(listBaseRspModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void modifyPortrait(String avatarId) {
        view.showLoading();
        Network.remote().modifyPortrait(avatarId).compose(RxSchedulers.io_main()).subscribe(
                new ObserverImpl<BaseRspModel<UserInfoModel.AvatarBean>>(view){
                    @Override
                    public void onNext(BaseRspModel<UserInfoModel.AvatarBean> avatarBeanBaseRspModel) {
                        super.onNext(avatarBeanBaseRspModel);
                        if(isSuccess(avatarBeanBaseRspModel)){
                            // The stored user record is updated with the new avatar and stored
                            // again before the view is told. A view that rereads UserInfoManager
                            // inside modifyPortraitSuccess therefore already sees the new avatar.
                            UserInfoModel userInfoModel=UserInfoManager.getInstance().getUserInfo();
                            userInfoModel.setAvatar(avatarBeanBaseRspModel.getData());
                            UserInfoManager.getInstance().setUserInfo(userInfoModel);
                            view.modifyPortraitSuccess(avatarBeanBaseRspModel.getData());
                        }else{
                            view.showError(avatarBeanBaseRspModel.getMsg());
                        }
                    }
                }
        );
    }

    @Override
    public void getUseInfo() {
        Observable<BaseRspModel<UserInfoModel>> observable=Network.remote().getUserInfo();
        observable.compose(RxSchedulers.io_main()).subscribe(new ObserverImpl<BaseRspModel<UserInfoModel>>(view) {
            @Override
            public void onNext(BaseRspModel<UserInfoModel> userInfoModelBaseRspModel) {
                super.onNext(userInfoModelBaseRspModel);
                if(isSuccess(userInfoModelBaseRspModel)){
                    // The fresh record replaces the cached one before the view receives it.
                    UserInfoManager.getInstance().setUserInfo(userInfoModelBaseRspModel.getData());
                    view.getUseInfoSuccess(userInfoModelBaseRspModel.getData());
                }else {
                    view.showError(userInfoModelBaseRspModel.getMsg());
                }
            }
        });
    }

    @Override
    public void sign() {
        view.showLoading();
        Network.remote().sign().compose(RxSchedulers.io_main(view)).subscribe(new ObserverImpl<BaseRspModel>(view) {
            @Override
            public void onNext(BaseRspModel baseRspModel) {
                super.onNext(baseRspModel);
                if(isSuccess(baseRspModel)){
                    // Sign-in success is mirrored into the cached record by setting its sign flag,
                    // so the cache agrees with the server without another fetch.
                    UserInfoModel userInfoModel=UserInfoManager.getInstance().getUserInfo();
                    userInfoModel.setSign(true);
                    UserInfoManager.getInstance().setUserInfo(userInfoModel);
                    view.signSuccess();
                }else{
                    view.showError(baseRspModel.getMsg());
                }
            }
        });
    }

    @Override
    public void getHomeicon() {
        view.showLoading();
        Network.remote().getHomeicon().compose(RxSchedulers.io_main(view)).subscribe(new ObserverImpl<BaseRspModel<HomeBeanModel>>(view) {
            @Override
            public void onNext(BaseRspModel<HomeBeanModel> homeBeanModelBaseRspModel) {
                super.onNext(homeBeanModelBaseRspModel);
                if(isSuccess(homeBeanModelBaseRspModel)){
                    view.getHomeiconSuccess(homeBeanModelBaseRspModel.getData());
                }else{
                    view.showError(homeBeanModelBaseRspModel.getMsg());
                }
            }
        });
    }

    @Override
    public void getCompanyUserInfo() {
        // Follows the same flow as getUseInfo but calls the company endpoint. The result
        // overwrites the cached user record and is reported through getUseInfoSuccess, so the view
        // receives both sources through the same callback.
        Observable<BaseRspModel<UserInfoModel>> observable = Network.remote().getCompanyUserInfo();
        observable.compose(RxSchedulers.io_main()).subscribe(new ObserverImpl<BaseRspModel<UserInfoModel>>(view) {
            @Override
            public void onNext(BaseRspModel<UserInfoModel> userInfoModelBaseRspModel) {
                super.onNext(userInfoModelBaseRspModel);
                if (isSuccess(userInfoModelBaseRspModel)) {
                    UserInfoManager.getInstance().setUserInfo(userInfoModelBaseRspModel.getData());
                    view.getUseInfoSuccess(userInfoModelBaseRspModel.getData());
                }else {
                    view.showError(userInfoModelBaseRspModel.getMsg());
                }
            }
        });
    }
}
