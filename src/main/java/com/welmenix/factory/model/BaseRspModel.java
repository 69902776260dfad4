/*
 * Generic server reply: a return code checked by BasePresenter.isSuccess, a message the presenters
 * show on failure, and Data of type T.
 */
package com.welmenix.factory.model;

/**
 * desc:网络请求返回的基础模型
 */
public class BaseRspModel<T> {

    private String ReturnCode;
    private String Msg;
    private T Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMsg() {
        return Msg;
    }

    public T getData() {
        return Data;
    }
}
