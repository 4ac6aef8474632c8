// Stand-in for Alipay's PayTask (com.alipay.sdk.app, not available here): there is no Alipay on
// this host, so a payment ends unpaid with resultStatus "4000", unless a test's own call to
// answerNext has set the next payment's answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class PayTask {

    /** The next payment's resultStatus, taken by that payment; null answers unpaid. */
    private static final AtomicReference<String> NEXT_STATUS = new AtomicReference<>();

    public PayTask(Activity activity) {
    }

    /** For a test: the next payment answers this resultStatus (e.g. "9000", paid), later ones unpaid again. */
    public static void answerNext(String resultStatus) {
        NEXT_STATUS.set(resultStatus);
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = NEXT_STATUS.getAndSet(null);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status != null ? status : "4000");
        result.put("result", "");
        result.put("memo", status != null ? "" : "Alipay is not available");
        return result;
    }
}
