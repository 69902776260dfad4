// Stand-in for the UnionPay payment SDK (com.unionpay.UPPayAssistEx), which no registry serves.
// A plain stand-in for the billing service: startPay opens the stand-in PayActivity with request code 10,
// and that answers the way UnionPay reports a cancelled payment: RESULT_OK with the extra
// "pay_result" = "cancel". Nothing is ever paid; only a test's own call to setPayResult(...)
// makes it answer otherwise ("success" / "fail").
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {

    public static final int PLUGIN_VALID = 0;
    // 银联的支付结果回到 onActivityResult 的请求码
    static final int REQUEST_CODE = 10;

    private static volatile String payResult = "cancel";

    /**
     * 只给测试用：设定支付结果（null 恢复为 "cancel"）
     */
    public static void setPayResult(String result) {
        payResult = result == null ? "cancel" : result;
    }

    public static String getPayResult() {
        return payResult;
    }

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("tn", orderInfo);
        intent.putExtra("mode", mode);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        return PLUGIN_VALID;
    }

    /**
     * 安装银联支付控件：这里没有控件可装
     */
    public static boolean installUPPayPlugin(Context context) {
        return false;
    }
}
