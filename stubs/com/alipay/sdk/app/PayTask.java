package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask: not the real service. It reaches no Alipay and pays
 * nothing: {@link #payV2} keeps the order in {@link #lastOrderInfo} and answers unpaid,
 * {"resultStatus": "6001", "memo": "支付宝替身：未支付"}.
 */
public class PayTask {

    /** The last order handed to any stand-in PayTask (null until one is). */
    public static volatile String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付宝替身：未支付");
        return result;
    }
}
