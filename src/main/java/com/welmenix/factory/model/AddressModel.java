/*
 * Delivery address record parsed from JSON and made Serializable so it can be passed whole; every
 * field is a String except the default flag.
 */
package com.welmenix.factory.model;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressModel implements Serializable {

    private String Id;
    private String Contacts;
    private String Phone;
    private String Province;
    private String City;
    private String District;
    private String Street;
    private String RegionName;
    private String Address;
    private String Postcode;
    /**
     * Gson matches JSON keys to these field names exactly, so renaming any field here stops it
     * being filled and leaves it null or false.
     */
    private boolean IsDefault;

    public String getId() {
        return Id;
    }

    public String getContacts() {
        return Contacts;
    }

    public String getPhone() {
        return Phone;
    }

    public String getProvince() {
        return Province;
    }

    public String getCity() {
        return City;
    }

    public String getDistrict() {
        return District;
    }

    public String getStreet() {
        return Street;
    }

    public String getRegionName() {
        return RegionName;
    }

    public String getAddress() {
        return Address;
    }

    public String getPostcode() {
        return Postcode;
    }

    public boolean isIsDefault() {
        return IsDefault;
    }
}
