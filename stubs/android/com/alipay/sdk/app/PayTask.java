// Stand-in for Alipay's PayTask (com.alipay.sdk.app): billing. Nothing can pay here, so pay() answers unpaid
// (resultStatus 6001, cancelled) in Alipay's result format; only a test's own call to setPaid(true) makes it
// answer paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile boolean paid;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Test hook: whether pay() answers paid. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** Blocking in the real SDK; answers resultStatus={code};memo={text};result={json}. */
    public String pay(String orderInfo, boolean showPayLoading) {
        if (paid) {
            return "resultStatus={9000};memo={};result={{\"alipay_trade_app_pay_response\":"
                    + "{\"code\":\"10000\",\"msg\":\"Success\"}}}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
