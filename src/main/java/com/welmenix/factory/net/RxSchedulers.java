/*
 * Transformers that run upstream work on the io scheduler and deliver results on the Android main
 * thread; the view variant also calls showLoading when the stream is subscribed.
 */
package com.welmenix.factory.net;

import com.welmenix.factory.base.BaseContract;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * desc:线程切换，请求在io线程，结果在主线程
 */
public class RxSchedulers {

    /**
     * Shows no loading indicator; callers that want one call showLoading themselves before
     * subscribing.
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    //订阅时显示加载框
    public static <T> ObservableTransformer<T, T> io_main(final BaseContract.View view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The subscribeOn(io) nearest the source decides where the request runs; the later
                // subscribeOn(mainThread) makes the doOnSubscribe callback, and so showLoading,
                // run on the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) {
                                view.showLoading();
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
