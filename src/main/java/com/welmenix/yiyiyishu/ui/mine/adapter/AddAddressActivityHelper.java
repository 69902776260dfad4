/*
 * Turns lists of address models into selectable items for an address picker, keeping one list per
 * level from province to street. Each public switch method drops its level's previous items, then
 * stores and returns a fresh list built by switchModels.
 */
package com.welmenix.yiyiyishu.ui.mine.adapter;

import com.welmenix.addressselectorlibrary.ISelectAble;
import com.welmenix.addressselectorlibrary.ISelectAbleImpl;
import com.welmenix.factory.model.AddressInfoModel;

import java.util.ArrayList;
import java.util.List;

public class AddAddressActivityHelper {

    public List<ISelectAble> iSelectAblesProvince = new ArrayList<>();
    public List<ISelectAble> iSelectAblesCity = new ArrayList<>();
    public List<ISelectAble> iSelectAblesDistrict = new ArrayList<>();
    public List<ISelectAble> iSelectAblesStreet = new ArrayList<>();

    public List<ISelectAble> switchiSelectAblesProvince(List<AddressInfoModel> provinceModels) {
        // Clearing empties the list object returned by the previous call, so a caller still
        // holding that list sees it become empty. The field then points at a new list.
        iSelectAblesProvince.clear();
        iSelectAblesProvince = switchModels(provinceModels);
        return iSelectAblesProvince;
    }

    public List<ISelectAble> switchiSelectAblesCity(List<AddressInfoModel> cityModels) {
        iSelectAblesCity.clear();
        iSelectAblesCity = switchModels(cityModels);
        return iSelectAblesCity;
    }

    public List<ISelectAble> switchiSelectAblesDistrict(List<AddressInfoModel> districtModels) {
        iSelectAblesDistrict.clear();
        iSelectAblesDistrict = switchModels(districtModels);
        return iSelectAblesDistrict;
    }

    public List<ISelectAble> switchiSelectAblesStreet(List<AddressInfoModel> streetModels) {
        iSelectAblesStreet.clear();
        iSelectAblesStreet = switchModels(streetModels);
        return iSelectAblesStreet;
    }

    private List<ISelectAble> switchModels(List<AddressInfoModel> models) {
        List<ISelectAble> iSelectAbles = new ArrayList<>();
        int i = 0;
        // Items keep the input order and get their 0-based position as the index, so three models
        // become items 0, 1 and 2. An empty input gives an empty list, and a null input throws.
        for (AddressInfoModel m : models) {
            ISelectAbleImpl iSelectAble =
                    new ISelectAbleImpl(m.getFullName(), i, m.getId());
            i++;
            iSelectAbles.add(iSelectAble);
        }

        return iSelectAbles;
    }
}
