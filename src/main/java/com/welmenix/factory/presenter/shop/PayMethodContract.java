/*
 * Declares the payment-screen contract: the presenter offers balance, underlinePay and UnionPay
 * payment by order id, sign-info lookup from a parameter map, and password checking, while the
 * view gets success or failure callbacks for these actions.
 */
package com.welmenix.factory.presenter.shop;

import com.welmenix.factory.base.BaseContract;

import java.util.Map;

public interface PayMethodContract {

    interface Presenter extends BaseContract.Presenter{
        void balancePay(String orderId);
        void getSignInfo(Map<String,Object> map);
        void underlinePay(String orderId);
        void UnionPay(String orderId);
        void checkPassword(String password);
    }
    interface View extends BaseContract.View<PayMethodContract.Presenter>{
        void paySuccess();
        void getSignInfoSuccess(String signInfo);
        void underlinePaySuccess();
        void underlinePayError();
        void unionPaySuccess(String res);
        void PayFailed();
        void checkPasswordSuccess();
    }
}
