package com.yy.sdk.report.schedual;

import android.content.Context;

import com.yy.sdk.common.ReportLog;
import com.yy.sdk.report.handler.ReportHandler;

/**
 * 定时上报（STRATEGY_OF_SCHEDUAL）：每隔 reportFrequency 个时间单位上报一次本地存储的数据。
 */
public class SchedualReportor extends SchedualHandler {

    /**
     * Interval between reports, in units of UNIT_OF_TIME_SECONDS.
     */
    public static int reportFrequency = 60;

    public SchedualReportor(Context context) {
        super(context);
    }

    @Override
    public boolean doAction() {
        // While paused the loop keeps ticking but sends nothing.
        if (workenable) {
            ReportLog.d("SchedualReportor: report %s", String.valueOf(ReportHandler.doReport()));
        }
        if (!mQuit) {
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, reportFrequency * UNIT_OF_TIME_SECONDS);
        }
        return true;
    }
}
