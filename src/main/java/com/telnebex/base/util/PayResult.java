/*
 * Copies the resultStatus, result and memo entries of a raw payment result map into fields. A null
 * map leaves all three null, and a missing key leaves its own field null.
 */
package com.telnebex.base.util;

import java.util.Map;

/**
 * 支付宝支付结果 (resultStatus, result, memo)
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // memo is reachable only here. The output reads like resultStatus={s};memo={m};result={r}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
