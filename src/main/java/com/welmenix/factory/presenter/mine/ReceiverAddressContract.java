/*
 * Declares the receiving-address screen: the presenter loads the address list or marks an address
 * as default by its id, and the view gets each success.
 */
package com.welmenix.factory.presenter.mine;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.factory.model.AddressModel;

import java.util.List;

public interface ReceiverAddressContract {
    interface View extends BaseContract.View<Presenter>{
        void getReceiveAddressSuccess(List<AddressModel> addressModels);

        void setDefaultAddressSuccess();
    }

    interface Presenter extends BaseContract.Presenter{
        void getReceiveAddress();
        void setDefaultAddress(String id);
    }
}
