/*
 * A base RxJava observer with empty callbacks, so subclasses override only what they need. Errors
 * are printed, not rethrown, and the Disposable is not kept.
 */
package com.welmenix.yiyiyishu.common;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 空实现的观察者，界面订阅点击事件时按需重写 onNext
 */
public abstract class ObserverImpl<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
