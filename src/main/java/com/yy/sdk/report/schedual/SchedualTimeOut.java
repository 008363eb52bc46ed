/*
 * Calls onTimeOut when the app stays paused for SESSION_TIME_OUT seconds. onPause posts message 0
 * delayed by 30 * 1000L = 30000 ms, and onResume removes it. When the message fires, doAction
 * calls onTimeOut only if work is still disabled.
 */
package com.yy.sdk.report.schedual;

import android.content.Context;
import android.os.HandlerThread;

public abstract class SchedualTimeOut extends SchedualHandler {

    public static long SESSION_TIME_OUT = 30; // session time out of second
    public SchedualTimeOut(Context context) {
        super(context);
        // The thread is built here rather than in start, so onResume and onPause can use mHandler
        // straight away.
        HandlerThread thread = new HandlerThread("HeartBeatEvent");
        thread.start();
        mHandler = new TimerHandler(this, thread.getLooper());
    }

    @Override
    public void onResume() {
        workenable = true;
        mQuit = false;
        isSessionTimeOut = false;
        mHandler.removeMessages(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, SESSION_TIME_OUT * 1000L);
    }

    @Override
    public boolean doAction() {
        if(!workenable){
            onTimeOut();
        }
        return true;
    }

    public abstract void onTimeOut();
}
