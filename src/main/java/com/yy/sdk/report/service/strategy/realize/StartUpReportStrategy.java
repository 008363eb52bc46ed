/*
 * Sends an "endup" event at once when a session ends and, whatever the outcome, shuts the strategy
 * down and notifies the caller's flush callback. On failure the end event goes through
 * saveEndEvent. On success it is persisted with SUCCESS status under this strategy.
 */
package com.yy.sdk.report.service.strategy.realize;

import android.content.Context;

import com.yy.sdk.common.EventPersistManager;
import com.yy.sdk.common.EventPersistManager.Status;
import com.yy.sdk.report.collector.InfocImpl;
import com.yy.sdk.report.service.EventReportManager;
import com.yy.sdk.report.service.event.FlushCallback;
import com.yy.sdk.report.service.event.HeartBeatEvent;
import com.yy.sdk.report.service.listener.ImmediateReportListener;
import com.yy.sdk.report.service.strategy.AbstractReportStrategy;
import com.yy.sdk.report.service.strategy.StrategyEnum;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class StartUpReportStrategy extends AbstractReportStrategy{
	


	
	/**
	 * Relies on the superclass constructor having set mYYReportEngine, since the heartbeat is
	 * handed to it straight away.
	 */
	public StartUpReportStrategy(Context context) {
		super(context);
		this.mStrategy = StrategyEnum.STRATEGY_OF_STARTUP;
		mEventReportManager = new EventReportManager(context,StrategyEnum.STRATEGY_OF_STARTUP);
		mHeartBeatEvent = new HeartBeatEvent(context,this,false);
		mHeartBeatEvent.setEventName("start beart beat");
		mYYReportEngine.report(mHeartBeatEvent);
	}

	@Override
	public void onEndReport(final Context context,final FlushCallback callback) {
		final List<BasicNameValuePair> contents = InfocImpl.getEventContent("endup",null,System.currentTimeMillis() - mBeginTime);
		// No flush follows this call, so the callback fires only from the listener, once the send
		// outcome is known.
		reportImmediately("onEndReport(startup)",false, new ImmediateReportListener(){

			@Override
			public void onReportFailed() {
				saveEndEvent(context);
				if(null != callback){
					callback.onFlushEnd();
				}
				quit();
			}

			@Override
			public void onReportSuccess() {
				EventPersistManager.persistEvent("endup", null, Status.SUCCESS, mStrategy);
				// quit() runs before the callback here but after it in the failure branch.
				quit();
				if(null != callback){
					callback.onFlushEnd();
				}
			}

		},contents);
	}
}
