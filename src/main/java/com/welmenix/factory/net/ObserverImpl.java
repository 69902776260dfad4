/*
 * RxJava observer base for network responses that reports to a BaseContract.View. onNext reacts to
 * the response's return code and then hides loading, while onError logs the throwable and shows a
 * generic busy message.
 */
package com.welmenix.factory.net;

import android.util.Log;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.BaseRspModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * desc:网络请求观察者类
 */
public abstract class ObserverImpl<T> implements Observer<T> {

    private BaseContract.View view;

    public ObserverImpl(BaseContract.View view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {

        // The cast needs T to be a BaseRspModel; any other type throws ClassCastException here.
        BaseRspModel rspModel = (BaseRspModel) t;
        if(rspModel.getReturnCode().equals("401")){
            view.onConnectionConflict();
        }

        view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        Log.d("NetObserver",e.toString());
        Log.d("NetObserver",e.toString());
        e.printStackTrace();

        view.showError("系统忙，稍后再试");
    }

    @Override
    public void onComplete() {

    }
}
