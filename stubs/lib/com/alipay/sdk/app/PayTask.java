// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), which no registry serves.
// A plain stand-in for the billing service: payV2 answers the way Alipay reports a payment the user
// cancelled (resultStatus "6001"), so nothing is ever paid; only a test's own call to
// setResultStatus(...) makes it answer otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String CANCELLED = "6001";
    private static volatile String resultStatus = CANCELLED;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * 只给测试用：设定 payV2 回答的 resultStatus（null 恢复为 "6001" 用户取消）
     */
    public static void setResultStatus(String status) {
        resultStatus = status == null ? CANCELLED : status;
    }

    /**
     * 发起支付（在子线程调用），返回 resultStatus / result / memo
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = resultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", CANCELLED.equals(status) ? "用户中途取消" : "");
        return result;
    }
}
