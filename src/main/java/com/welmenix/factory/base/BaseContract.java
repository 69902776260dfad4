/*
 * Pairs a view interface with a presenter interface; each view is typed by its presenter, receives
 * it through setPresenter, and the presenter offers destroy.
 */
package com.welmenix.factory.base;

/**
 * MVP 基类的接口
 */
public interface BaseContract {

    interface View <T extends Presenter>{
        void onConnectionConflict();

        void showNetUnavailable();

        void showLoading();

        void hideLoading();

        void setPresenter(T presenter);

        void showError(String msg);
    }

    interface Presenter{
        void destroy();
    }

}
