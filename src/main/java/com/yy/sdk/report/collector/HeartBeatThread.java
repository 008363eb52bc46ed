/*
 * Records a "heartbeat" event through EventTable at each check where the app's own process is in
 * the foreground, using the time elapsed since the thread started as the duration. The loop never
 * exits, so the thread runs for the life of the process, and time spent in the background still
 * counts toward elapsed time.
 */
package com.yy.sdk.report.collector;

import android.app.ActivityManager;
import android.content.Context;

import com.yy.sdk.report.database.EventTable;
import com.yy.sdk.report.utils.GlobalUtils;

import java.util.List;

/**
 * Gather the heart beat info.
 * <p/>
 * Includes the alive time.
 */
public class HeartBeatThread extends Thread {
    private Context mContext;
    public static int HEART_BEAT_INTERVAL = 5 * 60 * 1000;/*300000*/

    public HeartBeatThread(Context context) {
        mContext = context;
    }

    @Override
    public void run() {
        // Set once, so aliveTime is cumulative: checks happen near 0, 300000 and 600000 ms, and a
        // foreground check at the third one stores roughly 600000.
        long startTime = System.currentTimeMillis();
        for (; ; ) {
            if (isAppForeGround()) {
                //gather heart beat signal.
                long aliveTime = System.currentTimeMillis() - startTime;
                EventTable.insert(mContext, "heartbeat", "heartbeat", aliveTime, null);

            }
            GlobalUtils.sleepToWait(HEART_BEAT_INTERVAL);
        }
    }

    /**
     * Returns true only when the entry whose pid matches this process has IMPORTANCE_FOREGROUND; a
     * null process list or no matching entry gives false.
     */
    private boolean isAppForeGround() {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        if (runningProcesses == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.pid == android.os.Process.myPid()) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }
}
