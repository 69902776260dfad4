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

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public T getData() {
        return Data;
    }

    public void setData(T Data) {
        this.Data = Data;
    }
}
