/*
 * Holds one shared list of addresses in a static field. The setter replaces the reference and the
 * getter returns that same list, so every caller sees its changes.
 */
package com.welmenix.factory.util;

import com.welmenix.factory.model.AddressModel;

import java.util.ArrayList;
import java.util.List;

public class AddressUtil {
    /**
     * Starts as an empty list, so the getter returns a non-null list until a setter call replaces
     * it.
     */
    private static List<AddressModel> addressModels = new ArrayList<>();

    public static List<AddressModel> getAddressModels() {
        return addressModels;
    }

    public static void setAddressModels(List<AddressModel> addressModels) {
        AddressUtil.addressModels = addressModels;
    }
}
