/*
 * Keeps only the resultStatus entry of the raw result map; a missing key leaves it null.
 */
package com.welmenix.factory.model.pay;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 的返回结果
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
