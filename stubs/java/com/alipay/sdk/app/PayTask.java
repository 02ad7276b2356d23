/*
 * Stand-in for the Alipay SDK's payment task (com.alipay.sdk.app.PayTask), which is not available
 * here. No payment can be made through it: payV2 always answers resultStatus "4000" (payment
 * failed), so nothing is ever paid. Tests alone may set testResultStatus to get another answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** For tests only: when set, payV2 answers this resultStatus. Main code never sets it. */
    public static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /**
     * @param orderInfo   the signed order string from the server
     * @param showLoading whether the SDK shows its loading dialog
     * @return resultStatus, result and memo, as Alipay reports them
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = testResultStatus;
        Map<String, String> result = new HashMap<>();
        if (status == null) {
            result.put("resultStatus", "4000");
            result.put("memo", "Alipay is not available");
        } else {
            result.put("resultStatus", status);
            result.put("memo", "");
        }
        result.put("result", "");
        return result;
    }
}
