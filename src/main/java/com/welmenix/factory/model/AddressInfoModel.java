/*
 * Read-only address level entry holding an Id and a FullName filled from JSON.
 */
package com.welmenix.factory.model;

/**
 * 省市区街道(地址选择器的一级)
 */
public class AddressInfoModel {

    private String Id;
    private String FullName;

    public String getId() {
        return Id;
    }

    public String getFullName() {
        return FullName;
    }
}
