/*
 * Records a heartbeat event into the agent's session on its own handler thread, carrying the time
 * elapsed since the agent's start. start posts message 0 at once, and each handled message calls
 * doAction. doAction records only while work is enabled, and reschedules itself unless quit was
 * requested. The chain therefore keeps ticking through pauses and stops only after quit.
 */
package com.yy.sdk.report.schedual;

import android.content.Context;
import android.os.HandlerThread;

import com.yy.sdk.common.ReportLog;
import com.yy.sdk.report.YYBaseAnalyseAgent;
import com.yy.sdk.report.entity.ReportProtoc;
import com.yy.sdk.report.entity.StrategyEnum;
import com.yy.sdk.report.handler.ReportHandler;

/**
 * 支持动态设置频率的心跳
 * 从UNIT_OF_TIME_SECONDS干预心跳单位时间，调整心跳频率
 */
public class HeartBeatProducer extends SchedualHandler {
	/**
	 * The interval is counted in UNIT_OF_TIME_SECONDS, so the defaults give 60 * 1000 = 60000 ms
	 * between heartbeats.
	 */
	public static int heartbeatFrequencey = 60;

	public HeartBeatProducer(Context context, YYBaseAnalyseAgent reportor) {
		super(context, reportor);
	}

	@Override
	public void start() {
		mQuit = false;
		if (mHandler == null) {
			HandlerThread thread = new HandlerThread("HeartBeatEvent");
			thread.start();
			mHandler = new TimerHandler(this, thread.getLooper());
		}
		workenable = true;
		// Clearing any pending message 0 first means a repeated start restarts the single chain
		// instead of adding a second one.
		mHandler.removeMessages(0);
		mHandler.sendEmptyMessage(0);
	}
	
	@Override
	public boolean doAction() {
		ReportLog.d("HeartBeatReportor:doAction()-workenable:" + workenable);
		if(workenable){
			long durationMills = System.currentTimeMillis() - mAgent.mStart;
	        ReportProtoc.Event heartBeatEnvet = ReportHandler.buildEvent(mAgent.session, mContext, "heartbeat", null, durationMills, 0);
	        ReportHandler.update(mAgent.session, heartBeatEnvet);
	        // Under this strategy a report is triggered right after the event is recorded, and its
	        // result is logged.
	        if(mAgent.getStrategy() == StrategyEnum.STRATEGY_OF_IMMEDITALY){
	        	ReportLog.d("SchedualHandler:heart beat envet produced. %s ", String.valueOf(ReportHandler.doReport()));
	        }
		}
        // The delayed post below is what keeps the loop alive; once quit is set, no further
        // doAction is queued.
        if(!mQuit){
        	mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, heartbeatFrequencey * UNIT_OF_TIME_SECONDS);
        }
	    return true;
	}
}
