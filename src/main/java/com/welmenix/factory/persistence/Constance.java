package com.welmenix.factory.persistence;

/**
 * desc:H5 页面的地址
 */
public class Constance {
    //推广说明页，后接邀请码
    public static final String H5_EXPLAN = "https://app.example/h5/explain.html?InvitationCode=";
    //文章详情页
    public static final String artical_details = "https://web.example/culture/text_info.html";
}
