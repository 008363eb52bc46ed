package com.yy.sdk.report.service.strategy.realize;

import android.content.Context;

import com.yy.sdk.common.EventPersistManager;
import com.yy.sdk.common.EventPersistManager.Status;
import com.yy.sdk.common.YmsdkLog;
import com.yy.sdk.report.collector.InfocImpl;
import com.yy.sdk.report.debug.ImmediateDebugHandler;
import com.yy.sdk.report.entity.ExtraInfo;
import com.yy.sdk.report.sender.SessionManager;
import com.yy.sdk.report.service.EventReportManager;
import com.yy.sdk.report.service.event.FlushCallback;
import com.yy.sdk.report.service.event.HeartBeatEvent;
import com.yy.sdk.report.service.event.NetworkReportEvent;
import com.yy.sdk.report.service.listener.ImmediateReportListener;
import com.yy.sdk.report.service.strategy.AbstractReportStrategy;
import com.yy.sdk.report.service.strategy.StrategyEnum;
import com.yy.sdk.report.utils.GlobalUtils;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ImmediateReportStrategy extends AbstractReportStrategy {


	public ImmediateReportStrategy(Context context) {
		super(context);
		this.mDebugHandler = new ImmediateDebugHandler();
		this.mStrategy = StrategyEnum.STRATEGY_OF_IMMEDITALY;
		mEventReportManager = new EventReportManager(context, this.mStrategy);
		mHeartBeatEvent = new HeartBeatEvent(context, this, false);
		mHeartBeatEvent.setEventName("heartbeat()");
		mYYReportEngine.report(mHeartBeatEvent);
	}

	// reset the session and report the startup event
	@Override
	public void onStartReport(final Context context) {
		resetSession(false);
		final List<BasicNameValuePair> contents = InfocImpl.getEventContent(
				"startup", null, System.currentTimeMillis()
						- mBeginTime);
		reportImmediately("onStartReport(immediatley)", false, new ImmediateReportListener() {

					@Override
					public void onReportFailed() {
						InfocImpl.onEvent(context, "startup",
								null,
								System.currentTimeMillis() - mBeginTime, null);
						mDebugHandler.debug(mYYReportEngine, "startup", null
							, GlobalUtils.encodeUrl(SessionManager.getNamedValueParams()) + '\u0001'
								+ GlobalUtils.encodeUrl(contents)
							, Status.SAVE
							, String.format("result:immediate report failed, event id : %s,event desc:%s","startup","startup")
							, StrategyEnum.STRATEGY_OF_IMMEDITALY);
					}

					@Override
					public void onReportSuccess() {
						mDebugHandler.debug(mYYReportEngine, "startup", null
								, GlobalUtils.encodeUrl(SessionManager.getNamedValueParams()) + '\u0001'
								+ GlobalUtils.encodeUrl(contents)
							, Status.SUCCESS
							, String.format("result:immediate report success, event id : %s,event desc:%s","startup","startup")
							, StrategyEnum.STRATEGY_OF_IMMEDITALY);
					}

				}, contents);
		flush();
	}

	@Override
	public void onEndReport(final Context context, final FlushCallback callback) {
		final List<BasicNameValuePair> contents = InfocImpl.getEventContent(
				"endup", null, System.currentTimeMillis()
						- mBeginTime, null);
		reportImmediately("onEndReport(immediatley)",false, new ImmediateReportListener() {

					@Override
					public void onReportSuccess() {
						mDebugHandler.debug(mYYReportEngine
							, "endup"
							, null
							, SessionManager.getSessionEntity() + '\u0001'
								+ GlobalUtils.encodeUrl(contents)
							, Status.SUCCESS
							, String.format("result:immediate report success, event id : %s,event desc:%s","endup","endreport")
							, StrategyEnum.STRATEGY_OF_IMMEDITALY);
						if (null != callback) {
							callback.onFlushEnd();
						}
						if (!EventPersistManager.debugMode) {
							quit();
						}
					}

					@Override
					public void onReportFailed() {
						InfocImpl.onEvent(context, "endup",
								null,
								System.currentTimeMillis() - mBeginTime, null);
						mDebugHandler.debug(mYYReportEngine, "endup", null
							, SessionManager.getSessionEntity() + '\u0001'
								+ GlobalUtils.encodeUrl(contents)
							, Status.SAVE
							, String.format("result:immediate report failed, event id : %s,event desc:%s","endup","endup")
							, StrategyEnum.STRATEGY_OF_IMMEDITALY);
						if (null != callback) {
							callback.onFlushEnd();
						}
						if (!EventPersistManager.debugMode) {
							quit();
						}
					}

				}, contents);
		flush(callback);
	}

	@Override
	public void onEvent(final Context context, final String eventId,
			final String eventDesc, final ExtraInfo... infos) {
		final List<BasicNameValuePair> contents = InfocImpl.getEventContent(
				eventId, eventDesc, System.currentTimeMillis() - mBeginTime,
				infos);
		reportImmediately("onEvent(immediately)", false, new ImmediateReportListener() {

					@Override
					public void onReportSuccess() {
						mDebugHandler.debug(
							mYYReportEngine,
							eventId,
							eventDesc, 
							SessionManager.getSessionEntity()
									+ '\u0001'
									+ GlobalUtils.encodeUrl(contents), 
							Status.SUCCESS,
							String.format("result:immediate report success, event id : %s,event desc:%s",eventId,eventDesc),
							StrategyEnum.STRATEGY_OF_IMMEDITALY);
					}

					@Override
					public void onReportFailed() {
						InfocImpl.onEvent(context, eventId,
								eventDesc,
								System.currentTimeMillis() - mBeginTime,
								transfer(infos));
						mDebugHandler
								.debug(
									mYYReportEngine,
									eventId,
									eventDesc,
									SessionManager.getSessionEntity()
											+ '\u0001'
											+ GlobalUtils.encodeUrl(contents), 
									Status.SAVE,
									String.format("result:immediate report failed, event id : %s,event desc:%s",eventId,eventDesc),
									StrategyEnum.STRATEGY_OF_IMMEDITALY);
					}

				}, contents);
	}

	@Override
	public void onEventEnd(final Context context, final String eventId,
			final String eventDesc, final ExtraInfo... infos) {
		final List<BasicNameValuePair> contents = InfocImpl.getSimpleEventEndContent(eventId
				, eventDesc
				, null
				, infos);
		final String encodedContents = GlobalUtils.encodeUrl(contents);
		YmsdkLog.d("simlple:onEventEnd report contents: %s",encodedContents);
		reportImmediately("onEventEnd(simple-immediatly)",false, new ImmediateReportListener() {

			@Override
			public void onReportSuccess() {
				mDebugHandler
						.debug(
							mYYReportEngine,
							eventId,
							eventDesc,
							SessionManager.getSessionEntity()
									+ '\u0001'
									+ encodedContents, 
							Status.SUCCESS,
							String.format("result:(simple)immediate report success, event id : %s,event desc:%s",eventId,eventDesc),
							StrategyEnum.STRATEGY_OF_IMMEDITALY);
			}

			@Override
			public void onReportFailed() {
				InfocImpl.onEventEnd(context, eventId, eventDesc,
						transfer(infos));
				mDebugHandler
						.debug(
							mYYReportEngine,
							eventId, 
							eventDesc,
							SessionManager.getSessionEntity()
									+ '\u0001'
									+ encodedContents,
							Status.SAVE,
							String.format("result:(simple)immediate report failed, event id : %s,event desc:%s",eventId,eventDesc),
							StrategyEnum.STRATEGY_OF_IMMEDITALY);
			}

		}, contents);

	}

	@Override
	public void onEventEnd(final Context context, final String eventId,
			final String eventDesc, final String subId,
			final ExtraInfo... infos) {
		final List<BasicNameValuePair> contents = InfocImpl
				.getComplextEventEndContent(eventId, eventDesc, subId, null,
						infos);
		final String encodedContents = GlobalUtils.encodeUrl(contents);
		reportImmediately("onEventEnd(complex-immediately)",false, new ImmediateReportListener() {

			@Override
			public void onReportSuccess() {
				mDebugHandler
						.debug(
							mYYReportEngine,
							eventId,
							eventDesc,
							SessionManager.getSessionEntity()
									+ '\u0001'
									+ encodedContents, 
							Status.SUCCESS,
							String.format("result:(complext)immediate report success, event id : %s,event desc:%s",eventId,eventDesc),
							StrategyEnum.STRATEGY_OF_IMMEDITALY);
			}

			@Override
			public void onReportFailed() {
				InfocImpl.onEventEnd(context, eventId, eventDesc, subId,
						transfer(infos));
				YmsdkLog.d("persist onEventEnd(complex) data.");
				mDebugHandler
						.debug(
							mYYReportEngine,
							eventId, 
							eventDesc,
							SessionManager.getSessionEntity()
									+ '\u0001'
									+ encodedContents,
							Status.SAVE,
							String.format("result:(complext)immediate report failed, event id : %s,event desc:%s",eventId,eventDesc),
							StrategyEnum.STRATEGY_OF_IMMEDITALY);
			}

		}, contents);
	}

	@Override
	public void reportSession() {
		NetworkReportEvent event = new NetworkReportEvent(this.mContext);
		event.setEventName("reportSession()");
		final String content = GlobalUtils.encodeUrl(SessionManager
				.getNamedValueParams());
		event.setContent(content);
		YmsdkLog.d("set report immediately content: %s ",content);
		event.setReportListener(new ImmediateReportListener() {

			@Override
			public void onReportFailed() {
				YmsdkLog.d("report session data failed.");
			}

			@Override
			public void onReportSuccess() {
				YmsdkLog.d("report session data success");
			}

		});
		if (null != mYYReportEngine)
			mYYReportEngine.report(event);
	}

}
