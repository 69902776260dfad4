/*
 * Defines how a view and its presenter talk about addresses. The presenter creates an entry from
 * the form fields, updates one by id, or loads one by id. The view receives the matching success
 * callback or, through the base view, an error.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.AddressInfoModel;

import java.util.List;

public interface AddAddressContract {
    interface Presenter extends BaseContract.Presenter{
        void addAddress(String address,String contacts,String phone,String provinceId,String cityId,String areaId, String streetId, boolean checked,String postcode,String regionName);
        /**
         * Takes the same ten fields as addAddress, with the id of the entry to update placed
         * first.
         */
        void editAddress(String id,String address,String contacts,String phone,String provinceId,String cityId,String areaId, String streetId, boolean checked,String postcode,String regionName);
        void getAddressInfo(String id);
    }
    interface View extends BaseContract.View<AddAddressContract.Presenter> {
        void addAddressSuccess();
        void editAddressSuccess();
        void getAddressInfoSuccess(List<AddressInfoModel> data);
    }
}
