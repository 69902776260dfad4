/*
 * Base presenter that registers itself with its view on construction and offers a success check
 * for server replies.
 */
package com.welmenix.factory.base;

import com.welmenix.factory.model.BaseRspModel;
import com.welmenix.factory.net.ResponseCode;

/**
 * desc:Presenter 基类，持有 View
 */
public class BasePresenter<T extends BaseContract.View> implements BaseContract.Presenter {

    private T mView;

    @SuppressWarnings("unchecked")
    public BasePresenter(T view) {
        this.mView = view;
        view.setPresenter(this);
    }

    protected T getView() {
        return mView;
    }

    //请求是否成功
    protected boolean isSuccess(BaseRspModel rspModel) {
        // False for a null reply; a null return code also gives false because equals is called on
        // the constant.
        return rspModel != null && ResponseCode.SUCCESS.equals(rspModel.getReturnCode());
    }

    @Override
    public void destroy() {
        mView = null;
    }
}
