package com.welmenix.factory.base;

/**
 * desc:支付流程中跨页面共享的状态
 */
public class FactoryApplication {
    //当前微信支付是否为缴纳保证金
    public static boolean isPayBond = false;
    //当前支付是否为拍卖订单
    public static boolean isPayAuctonSuccess = false;
}
