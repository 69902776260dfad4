/*
 * Handles the registration flow: sending SMS codes, creating personal and company accounts,
 * company sign-up and address lookup. Each method makes one remote call through Network.remote()
 * and reports back to the same view, which is taken once from getView() in the constructor, so the
 * presenter must be built with a live view. Five of the six methods call showLoading before the
 * request, and getAddressInfo does not. Each response reaches an ObserverImpl subclass whose
 * onNext runs the base handling first; isSuccess then chooses between a success callback and
 * showError with the server's message.
 */
package com.welmenix.factory.presenter.account;

import com.welmenix.factory.base.BasePresenter;
import com.welmenix.factory.model.AddressInfoModel;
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

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {
    /**
     * Every callback below calls the view through this cached field, not through the constructor
     * argument.
     */
    private RegisterContract.View view;
    public RegisterPresenter(RegisterContract.View view) {
        super(view);
        this.view=getView();
    }

    /**
     * 获取验证码
     * @param phone
     */
    @Override
    public void getSmsCode(String phone) {
        view.showLoading();
        // The second argument is passed as 0 here and in getCompanySmsCode.
        Observable<BaseRspModel> observable = Network.remote().getSmsCode(phone,0);
        // The request runs on RxJava's IO scheduler and the result arrives on the Android main
        // thread, so the view methods called in onNext run on the UI thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseRspModel>(view){
                    @Override
                    public void onNext(BaseRspModel baseRspModel) {
                        // The base onNext runs before the success check, so whatever ObserverImpl
                        // does with a response also happens when the result is an error.
                        super.onNext(baseRspModel);
                        if (isSuccess(baseRspModel)){
                            // Success is reported through showError with a fixed confirmation
                            // text, so the view shows it on the same path as a failure message.
                            view.showError("已成功发送验证码");
                        }else{
                            view.showError(baseRspModel.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取企业验证码
     * @param phone
     */
    @Override
    public void getCompanySmsCode(String phone) {
        view.showLoading();
        // This follows the same flow as getSmsCode but calls the company code endpoint.
        Observable<BaseRspModel> observable = Network.remote().getCompanySmsCode(phone,0);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseRspModel>(view){
                    @Override
                    public void onNext(BaseRspModel baseRspModel) {
                        super.onNext(baseRspModel);
                        if (isSuccess(baseRspModel)){
                            view.showError("已成功发送验证码");
                        }else{
                            view.showError(baseRspModel.getMsg());
                        }
                    }
                });
    }

    /**
     * 企业账号注册
     * @param phone
     * @param password
     * @param msmCode
     * @param UserName
     */
    @Override
    public void companyRegister(String phone, String password, String msmCode,String UserName) {
        view.showLoading();
        // Unlike register, this method does not store the returned user in UserInfoManager; the
        // data goes only to registerSuccess.
        Observable<BaseRspModel<UserInfoModel>> observable = Network.remote().companyRegister(phone,password,msmCode,UserName);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseRspModel<UserInfoModel>>(view){
                    @Override
                    public void onNext(BaseRspModel<UserInfoModel> userInfoModelBaseRspModel) {
                        super.onNext(userInfoModelBaseRspModel);
                        if (isSuccess(userInfoModelBaseRspModel)){
                            view.registerSuccess(userInfoModelBaseRspModel.getData());
                        }else{
                            view.showError(userInfoModelBaseRspModel.getMsg());
                        }
                    }
                });
    }

    /**
     * 注册
     * @param phone
     * @param password
     * @param msmCode
     * @param invitationCode
     */
    @Override
    public void register(String phone, String password, String msmCode, String invitationCode) {
        view.showLoading();
        Observable<BaseRspModel<UserInfoModel>> observable = Network.remote().register(phone, password,msmCode, invitationCode);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseRspModel<UserInfoModel>>(view){
                    @Override
                    public void onNext(BaseRspModel<UserInfoModel> userInfoModelBaseRspModel) {
                        super.onNext(userInfoModelBaseRspModel);
                        if (isSuccess(userInfoModelBaseRspModel)){
                            // The user is stored in the UserInfoManager singleton before
                            // registerSuccess fires, so the view's success handler can already
                            // read it from there.
                            UserInfoManager.getInstance().setUserInfo(userInfoModelBaseRspModel.getData());
                            view.registerSuccess(userInfoModelBaseRspModel.getData());
                        }else{
                            view.showError(userInfoModelBaseRspModel.getMsg());
                        }
                    }
                });
    }

    /**
     * All ten String fields are passed in this order to companySignup, and the order must match
     * the remote method's parameters, because swapping two of them would still compile.
     */
    @Override
    public void companySignup(String phone, String CompanyCode, String CompanyName, String ContactPerson, String ContactPhone, String Province,String City,String District, String PCDS, String Address) {
        view.showLoading();
        Observable<BaseRspModel<UserInfoModel>> observable = Network.remote().companySignup(phone, CompanyCode, CompanyName, ContactPerson, ContactPhone, Province, City,District,PCDS, Address);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseRspModel<UserInfoModel>>(view){
                    @Override
                    public void onNext(BaseRspModel<UserInfoModel> userInfoModelBaseRspModel) {
                        super.onNext(userInfoModelBaseRspModel);
                        if (isSuccess(userInfoModelBaseRspModel)){
                            // Success goes to companySignupSuccess, a callback separate from
                            // registerSuccess, together with the returned user data.
                            view.companySignupSuccess(userInfoModelBaseRspModel.getData());
                        }else{
                            view.showError(userInfoModelBaseRspModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getAddressInfo(String id) {
        // No loading indicator is shown here, and RxSchedulers.io_main() replaces the explicit
        // subscribeOn/observeOn pair used by the other methods.
        Network.remote()
                .getAddressInfo(id)
                .compose(RxSchedulers.io_main())
                .subscribe(new ObserverImpl<BaseRspModel<List<AddressInfoModel>>>(view){
                    @Override
                    public void onNext(BaseRspModel<List<AddressInfoModel>> listBaseRspModel) {
                        super.onNext(listBaseRspModel);
                        if (isSuccess(listBaseRspModel)){
                            // The address list for the given id goes to the view unchanged,
                            // whether or not it is empty.
                            view.getAddressInfoSuccess(listBaseRspModel.getData());
                        }else {
                            view.showError(listBaseRspModel.getMsg());
                        }
                    }
                });
    }
}
