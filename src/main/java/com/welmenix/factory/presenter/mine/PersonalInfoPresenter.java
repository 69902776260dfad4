/*
 * Loads and edits user profile data through the remote API. Each public method shows the view's
 * loading state, calls one endpoint through Network.remote(), and handles the reply in an
 * ObserverImpl built on the same view. A reply that passes isSuccess goes to a matching success
 * callback on the view; any other reply sends its message to showError. getUseInfo and
 * getCompanyUserInfo write the fetched user into the UserInfoManager singleton. modifyPortrait
 * edits that cached record in place, so it expects a record to be there already.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.model.UserInfoModel;
import com.welmenix.factory.net.Network;
import com.welmenix.factory.net.ObserverImpl;
import com.welmenix.factory.net.RxSchedulers;
import com.welmenix.factory.net.UserInfoManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class PersonalInfoPresenter extends BasePresenter<PersonalInfoContract.View> implements PersonalInfoContract.Presenter {


    /**
     * Captured once from getView() when field initializers run, which is right after super(view)
     * returns; every callback below uses this reference.
     */
    PersonalInfoContract.View view = getView();

    /**
     * Instantiates a new personal info presenter.
     *
     * @param view the view
     */
    public PersonalInfoPresenter(PersonalInfoContract.View view) {
        super(view);
    }

    @Override
    public void getUseInfo() {
        view.showLoading();
        Observable<BaseRspModel<UserInfoModel>> observable = Network.remote().getUserInfo();

        // The anonymous ObserverImpl overrides only onNext, so completion and errors are left to
        // its base class.
        observable.compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel<UserInfoModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<UserInfoModel> userInfoModelBaseRspModel) {
                        super.onNext(userInfoModelBaseRspModel);

                        if (isSuccess(userInfoModelBaseRspModel)) {
                            // The cache is written before the view is notified, so anything the
                            // view reads from UserInfoManager inside getUseInfoSuccess already
                            // sees the new record.
                            UserInfoManager.getInstance().setUserInfo(userInfoModelBaseRspModel.getData());
                            // 通知显示数据
                            view.getUseInfoSuccess(userInfoModelBaseRspModel.getData());
                        } else {
                            // 错误
                            view.showError(userInfoModelBaseRspModel.getMsg());
                        }

                    }
        });
    }

    /**
     * Follows the same flow as getUseInfo but calls the company endpoint. Its result replaces the
     * same cached user and reaches the same getUseInfoSuccess callback, so the view cannot tell
     * which call produced it.
     */
    @Override
    public void getCompanyUserInfo() {
        view.showLoading();
        Observable<BaseRspModel<UserInfoModel>> observable = Network.remote().getCompanyUserInfo();

        observable.compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel<UserInfoModel>>(view) {
                    @Override
                    public void onNext(BaseRspModel<UserInfoModel> userInfoModelBaseRspModel) {
                        super.onNext(userInfoModelBaseRspModel);
                        if (isSuccess(userInfoModelBaseRspModel)){
                            UserInfoManager.getInstance().setUserInfo(userInfoModelBaseRspModel.getData());
                            // 通知显示数据
                            view.getUseInfoSuccess(userInfoModelBaseRspModel.getData());
                        }else {
                            // 错误
                            view.showError(userInfoModelBaseRspModel.getMsg());
                        }
                    }
                });

    }

    @Override
    public void uploadFile(RequestBody requestBody) {
        view.showLoading();
        Observable<BaseRspModel<List<UserInfoModel.AvatarBean>>> observable = Network.remote().uploadFile(requestBody);

        // Threads are set explicitly here instead of through RxSchedulers: the upload runs on the
        // io scheduler and the reply arrives on the Android main thread, where the view callbacks
        // run.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseRspModel<List<UserInfoModel.AvatarBean>>>(view) {
                    @Override
                    public void onNext(BaseRspModel<List<UserInfoModel.AvatarBean>> listBaseRspModel) {
                        super.onNext(listBaseRspModel);

                        // The returned avatar list goes only to the view; unlike the profile
                        // fetches, nothing is cached here.
                        if (isSuccess(listBaseRspModel)) {
                            // 通知
                            view.uploadFileSuccess(listBaseRspModel.getData());
                        } else {
                            view.showError(listBaseRspModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void modifyPortrait(String id) {
        view.showLoading();
        Network.remote().modifyPortrait(id)
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel<UserInfoModel.AvatarBean>>(view) {
                    @Override
                    public void onNext(BaseRspModel<UserInfoModel.AvatarBean> avatarBeanBaseRspModel) {
                        super.onNext(avatarBeanBaseRspModel);
                        // On success the returned AvatarBean replaces the avatar on the user
                        // record already held by UserInfoManager, for example one stored by
                        // getUseInfo. That record is stored back before the view is told, so the
                        // cache matches the server first.
                        if (isSuccess(avatarBeanBaseRspModel)) {
                            // 修改本地数据
                            UserInfoModel userInfo = UserInfoManager.getInstance().getUserInfo();
                            userInfo.setAvatar(avatarBeanBaseRspModel.getData());
                            UserInfoManager.getInstance().setUserInfo(userInfo);

                            // 通知
                            view.modifyPortraitSuccess(avatarBeanBaseRspModel.getData());
                        } else {
                            view.showError(avatarBeanBaseRspModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void modifyUserInfo(Map<String, String> parameter) {
        view.showLoading();

        Network.remote().modifyUserInfo(parameter)
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel>(view) {
                    @Override
                    public void onNext(BaseRspModel baseRspModel) {
                        super.onNext(baseRspModel);

                        // The reply carries no data and the cached UserInfoManager record is left
                        // unchanged, so only the view learns that the edit went through.
                        if (isSuccess(baseRspModel)) {
                            view.modifyUserInfoSuccess();
                        } else {
                            view.showError(baseRspModel.getMsg());
                        }
                    }
                });
    }
}
