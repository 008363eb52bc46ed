/*
 * Receives either a result object or a failure message.
 */
package com.yy.android.udbopensdk.callback;

/**
 * SDK 对外的结果回调，在主线程调用。
 */
public interface OnResultListener {

    void onResult(IUdbResult result);

    void onFail(String msg);
}
