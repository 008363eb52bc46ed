/*
 * Base for timer-driven jobs: a subclass implements doAction, which TimerHandler calls on a
 * background looper for each message 0. Subclasses share three flags. workenable gates the work
 * and is cleared by onPause, mQuit stops rescheduling, and isSessionTimeOut makes the next
 * onResume restart the timer. The handler thread is created lazily on the first start.
 */
package com.yy.sdk.report.schedual;

import android.content.Context;
import android.os.HandlerThread;

import com.yy.sdk.common.ReportLog;
import com.yy.sdk.report.YYBaseAnalyseAgent;

public abstract class SchedualHandler {
	public static int UNIT_OF_TIME_SECONDS = 1000;

	/**
	 * should call {@link #start()} at the right time to make work.
	 */
	protected TimerHandler mHandler;
	protected boolean workenable = true;

	public Context mContext;
	protected YYBaseAnalyseAgent mAgent;
	protected boolean mQuit;

	protected boolean isSessionTimeOut = false;
	public SchedualHandler(Context mContext) {
		this.mContext = mContext;
	}

	public SchedualHandler(Context context, YYBaseAnalyseAgent reportor){
		this.mContext = context;
		this.mAgent = reportor;
	}

	public void onResume() {
		workenable = true;
		mQuit = false;
		if(isSessionTimeOut) {
			start();
			ReportLog.d("session time out , producer a heartbeat.");
		}
		// Cleared after the check, so only the first resume after a timeout restarts the timer.
		isSessionTimeOut = false;
	}

	public void onPause() {
		workenable = false;
	}

	public void start() {
		mQuit = false;
		workenable = true;
		if (mHandler == null) {

			HandlerThread thread = new HandlerThread("HeartBeatEvent");
			thread.start();
			mHandler = new TimerHandler(this, thread.getLooper());
		}
		mHandler.removeMessages(0);
		// By default the first action fires after 500 ms; HeartBeatProducer overrides this to fire
		// at once.
		mHandler.sendEmptyMessageDelayed(0, 500);
	}

	public abstract boolean doAction();

	/**
	 * Only sets the flag: a message already queued still runs doAction once.
	 */
	public void quit() {
		mQuit = true;
	}

	public void setSessionTimeOut(boolean isSessionTimeOut) {
		this.isSessionTimeOut = isSessionTimeOut;
	}

}
