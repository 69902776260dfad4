/*
 * Process-wide holder of the login token and user profile, cached in memory and persisted through
 * SPUtil under two keys. initOnApplicationCreate must run before any setter so that mContext is
 * set; it reloads the token and parses the stored JSON profile. setUserInfo and clearData keep
 * memory and storage in step, and login state depends only on the token being non-empty.
 */
package com.welmenix.factory.net;

import android.content.Context;
import android.text.TextUtils;

import com.welmenix.factory.model.UserInfoModel;
import com.welmenix.factory.util.GsonUtil;
import com.welmenix.factory.util.SPUtil;

/**
 * desc:保存用户个人信息
 */
public class UserInfoManager {

    private static final String SP_USERINFO = "SP_USERINFO";
    private static final String SP_TOKEN = "SP_TOKEN";


    private Context mContext;
    private String token;
    private UserInfoModel userInfo;

    /**
     * Created eagerly at class load, so getInstance never returns null and needs no locking.
     */
    private static UserInfoManager sUserInfoManager = new UserInfoManager();

    private UserInfoManager(){
    }

    public static UserInfoManager getInstance() {
        return sUserInfoManager;
    }

    //在Application中初始化
    public void initOnApplicationCreate(Context mContext) {
        this.mContext = mContext;
        token = (String) SPUtil.get(mContext, SP_TOKEN, "");
        String json = (String) SPUtil.get(mContext, SP_USERINFO, "");
        if (!TextUtils.isEmpty(json)) {
            userInfo = GsonUtil.parseJson(json, UserInfoModel.class);
        }
    }

    //获取token
    public  String getToken(){
        return token;
    }

    public void setToken(String token){
        this.token = token;
        SPUtil.put(mContext,SP_TOKEN,token);
    }

    public UserInfoModel getUserInfo(){
        return userInfo;
    }

    //保存登录后的用户信息
    public void setUserInfo(UserInfoModel userBean){
        this.userInfo = userBean;
        // The token is taken from the profile, so isLogin becomes true after this call only if the
        // profile carries a non-empty token.
        token = userBean.getToken();
        SPUtil.put(mContext,SP_TOKEN,userBean.getToken());
        SPUtil.put(mContext,SP_USERINFO, GsonUtil.toJsonStr(userBean));
    }

    //清空数据
    public void clearData(){
        token ="";
        userInfo = null;
        SPUtil.remove(mContext,SP_TOKEN);
        SPUtil.remove(mContext,SP_USERINFO);
    }

    //是否登录
    public boolean isLogin() {
        return !TextUtils.isEmpty(token);
    }

    //获取用户昵称
    public String getNickName() {
        return userInfo != null ? userInfo.getNickName() : "";
    }

    //获取用户手机号
    public String getPhone() {
        return userInfo != null ? userInfo.getPhone() : "";
    }





}
