/*
 * Declares the presenter and view pair for one address entry: the presenter deletes or defaults an
 * address by id, and the view receives success signals.
 */
package com.welmenix.factory.presenter.mine.holder;

import com.welmenix.factory.base.BaseContract;

public interface AddressHolderContract {

    interface Presenter extends BaseContract.Presenter {
        //删除地址
        void deleteAddress(String addressId);

        //设置默认地址
        void setDefaultAddress(String addressId);
    }

    interface View extends BaseContract.View<Presenter> {

        //删除地址成功
        void deleteAddressSuccess();

        void setDefaultAddressSuccess();
    }
}
