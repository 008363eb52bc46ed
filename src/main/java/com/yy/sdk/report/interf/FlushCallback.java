package com.yy.sdk.report.interf;

/**
 * Told when a flush has finished sending the stored events.
 */
public interface FlushCallback {
    void onFlushEnd();
}
