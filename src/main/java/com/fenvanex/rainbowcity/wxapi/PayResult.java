package com.fenvanex.rainbowcity.wxapi;

import java.util.Map;

/**
 * The Alipay SDK's payV2 result map (keys resultStatus, result, memo); "9000" means paid.
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
