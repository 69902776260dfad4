/*
 * Login data exchanged as JSON; under Gson's default naming the lower-case field names are the
 * JSON keys, and money can be written but has no getter here.
 */
package com.welmenix.factory.model;

/**
 * 与其他应用(农场)互相传递的登录信息,AES加密后的json
 */
public class FarmInfoModel {

    private String money;
    private String phone;
    private String userid;

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
