package com.yy.sdk.report.handler;

import android.content.Context;

/**
 * Stand-in for the SDK's ad-view tracker (an ad service, not rebuilt): the agent starts it on a
 * thread once a day when installed-app reporting is on; here it does nothing.
 */
public class AdviewTracker implements Runnable {

    public AdviewTracker(Context context) {
    }

    @Override
    public void run() {
    }
}
