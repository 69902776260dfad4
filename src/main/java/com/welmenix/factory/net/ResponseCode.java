package com.welmenix.factory.net;

/**
 * desc:返回码的定义
 */
public interface ResponseCode {
    //成功
    String SUCCESS = "200";
}
