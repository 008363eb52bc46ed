package com.yy.android.udbopensdk;

import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.log.LogUtil;

/**
 * Stand-in for the SDK's analytics reporter (login/SMS/captcha timings sent to an outside statistics
 * service): it only logs each event.
 */
public enum HiidoHelper {
    INSTANCE;

    private static final String TAG = "HiidoHelper";

    public void init(android.content.Context context) {
        LogUtil.i(TAG, "init");
    }

    public void StaticLoginSuccess(IUdbResult result, long cost, String type) {
        LogUtil.i(TAG, "StaticLoginSuccess %s %s ms", type, cost);
    }

    public void StaticLoginFailure(IUdbResult result, long cost, String code, String msg, String type) {
        LogUtil.i(TAG, "StaticLoginFailure %s %s %s %s ms", type, code, msg, cost);
    }

    public void sendSMSSuccess(IUdbResult result, long cost, String type) {
        LogUtil.i(TAG, "sendSMSSuccess %s %s ms", type, cost);
    }

    public void SendSMSFailure(IUdbResult result, long cost, String code, String msg, String type) {
        LogUtil.i(TAG, "SendSMSFailure %s %s %s %s ms", type, code, msg, cost);
    }

    public void refreshIdentifySuccess(IUdbResult result, long cost) {
        LogUtil.i(TAG, "refreshIdentifySuccess %s ms", cost);
    }

    public void refreshIdentifyFailure(IUdbResult result, long cost, String code, String msg) {
        LogUtil.i(TAG, "refreshIdentifyFailure %s %s %s ms", code, msg, cost);
    }

    public void DynamicLoginSuccess(IUdbResult result, long cost, String stra) {
        LogUtil.i(TAG, "DynamicLoginSuccess %s %s ms", stra, cost);
    }
}
