/*
 * Base reporting strategy that wraps lifecycle and custom events as ReportEvent tasks and queues
 * them on a YYReportEngine built in the constructor; the task bodies log through InfocImpl and
 * persist through EventPersistManager. Flushing drains mEventReportManager batch by batch until a
 * batch fails, and immediate reports send session parameters as a NetworkReportEvent. Durations
 * are measured from the static mBeginTime. quit() clears the engine, so flush and immediate
 * reports queued afterwards are skipped. mEventReportManager, mHeartBeatEvent, mDebugHandler and
 * mStrategy are not assigned in this class.
 */
package com.yy.sdk.report.service.strategy;

import android.content.Context;

import com.yy.sdk.common.EventPersistManager;
import com.yy.sdk.common.EventPersistManager.Status;
import com.yy.sdk.common.YmsdkLog;
import com.yy.sdk.report.collector.InfocImpl;
import com.yy.sdk.report.database.CommonInfo;
import com.yy.sdk.report.debug.IDebugHandler;
import com.yy.sdk.report.entity.ExtraInfo;
import com.yy.sdk.report.sender.SessionManager;
import com.yy.sdk.report.service.EventReportManager;
import com.yy.sdk.report.service.YYReportEngine;
import com.yy.sdk.report.service.event.FlushCallback;
import com.yy.sdk.report.service.event.HeartBeatEvent;
import com.yy.sdk.report.service.event.NetworkReportEvent;
import com.yy.sdk.report.service.event.ReportEvent;
import com.yy.sdk.report.service.listener.ImmediateReportListener;
import com.yy.sdk.report.service.listener.OnEngineExcutListener;
import com.yy.sdk.report.service.strategy.realize.StrategyFactory;
import com.yy.sdk.report.utils.GlobalUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 抽象基类
 * 管理session，引擎对象等
 * 并且会触发引擎的异常操作
 */
public abstract class AbstractReportStrategy implements OnEngineExcutListener, IReportStrategy {
    /**
     * Static, so all instances share it; the constructor and resetTime() both reset it, and every
     * event offset and "dur" value is the current time minus this.
     */
    public static long mBeginTime;
    /**
     * Separates the encoded session parameters from the encoded extra data in the content of an
     * immediate report.
     */
    protected static final char RECODE_SPLIT = '\1';
    public EventReportManager mEventReportManager;
    public HeartBeatEvent mHeartBeatEvent;
    public IDebugHandler mDebugHandler;
    public YYReportEngine mYYReportEngine;
    public Context mContext;
    /**
     * Set true by onStartReport and false by onEndReport; nothing in this class reads it.
     */
    protected boolean start;
    public StrategyEnum mStrategy;

    public AbstractReportStrategy(Context context) {
        mContext = context;
        // The engine gets this object as its listener, so a failed task comes back through
        // onEngineExcuteFailed.
        mYYReportEngine = YYReportEngine.buildEngine(this);
        // Creating any strategy instance restarts the shared clock for every instance.
        AbstractReportStrategy.mBeginTime = System.currentTimeMillis();
        CommonInfo.loadConfiguration(mContext);
    }

    @Override
    public void onStartReport(final Context context) {
        // Opens a new session without sending session data right away, before the startup event is
        // queued.
        resetSession(false);

        start = true;

        // The startup event is queued before the flush task, so the flush is queued behind it.
        mYYReportEngine.report(new ReportEvent("onStartReport()") {
            @Override
            public void report() {
                // Runs when the engine executes the task, so the startup offset is measured then,
                // not at call time.
                saveStartUpEvent(context);
                YmsdkLog.d("on saved end startup event.");
            }
        });

        //自动批量上报一次事件
        flush();
    }

    @Override
    public void onEndReport(final Context context, FlushCallback callback) {
        start = false;
        mYYReportEngine.report(new ReportEvent("onEndReport()") {
            @Override
            public void report() {
                saveEndEvent(context);
            }
        });
        // The callback fires only when a batch report returns false.
        flush(callback);
    }

    @Override
    public void onEventBegin(Context context, final String eventId) {
        // Begin events go straight to InfocImpl on the calling thread, not through the engine.
        InfocImpl.onEventBegin(context, eventId);
    }

    @Override
    public void onEventBegin(Context context, final String eventId, final String eveDesc) {
        InfocImpl.onEventBegin(context, eventId, eveDesc);
    }

    @Override
    public void onEvent(Context context, final String eventId, final String eveDesc,
            final ExtraInfo... infos) {
        mYYReportEngine.report(new ReportEvent("onEvent()") {
            @Override
            public void report() {
                // The offset is taken when the task runs; transfer turns the varargs into a list.
                InfocImpl.onEvent(context, eventId, eveDesc,
                        System.currentTimeMillis() - mBeginTime, transfer(infos));
                // Persistence gets the raw varargs array, not the converted list.
                EventPersistManager
                        .persistEvent(eventId, eveDesc, Status.SAVE, mStrategy, infos);
            }
        });
    }

    @Override
    public void onEventEnd(Context context, final String eventId, final String eveDesc,
            final ExtraInfo... infos) {
        mYYReportEngine.report(new ReportEvent("onEventEnd(simple)") {
            @Override
            public void report() {
                InfocImpl.onEventEnd(context, eventId, eveDesc, transfer(infos));
                EventPersistManager
                        .persistEvent(eventId, eveDesc, Status.SAVE, mStrategy, infos);
            }
        });
    }

    @Override
    public void onEventEnd(Context context, final String eventId, final String eveDesc,
            final String eveFlag, final ExtraInfo... infos) {
        mYYReportEngine.report(new ReportEvent("onEventEnd(complex)") {
            @Override
            public void report() {
                InfocImpl.onEventEnd(context, eventId, eveDesc, eveFlag, transfer(infos));
                EventPersistManager
                        .persistEvent(eventId, eveDesc, Status.SAVE, mStrategy, infos);
            }
        });
    }

    protected void saveStartUpEvent(Context context) {
        InfocImpl.onEvent(context, "startup", null,
                System.currentTimeMillis() - mBeginTime, null);
        EventPersistManager.persistEvent("startup", null, Status.SAVE,
                mStrategy);
    }

    public void saveEndEvent(Context context) {
        // Example: with mBeginTime 1000 and now 61000, dur is "60000"; the offset passed to
        // onEvent below is read from the clock again, so it can be a few milliseconds larger.
        long dur = System.currentTimeMillis() - mBeginTime;
        ExtraInfo extraInfo = new ExtraInfo("dur", String.valueOf
                (dur));
        List<ExtraInfo> infos = transfer(extraInfo);
        InfocImpl.onEvent(context, "endup", null,
                System.currentTimeMillis() - mBeginTime, infos);
        EventPersistManager
                .persistEvent("endup", null, Status.SAVE, mStrategy,
                        extraInfo);
    }

    /**
     * Null varargs give an empty list, never null; transfer(a, b) gives [a, b].
     */
    public List<ExtraInfo> transfer(ExtraInfo... infos) {
        List<ExtraInfo> infos2 = new ArrayList<ExtraInfo>();
        if (infos != null) {
            infos2.addAll(Arrays.asList(infos));
        }

        return infos2;
    }

    @Override
    public void quit() {
        YmsdkLog.d("quit engine on parent.");

        // The null checks let quit() run more than once; the engine is stopped before the
        // heartbeat.
        if (mYYReportEngine != null) {
            mYYReportEngine.stop();
        }

        if (mHeartBeatEvent != null) {
            mHeartBeatEvent.quit();
        }

        // Nulling the engine makes a later flush() log and return, and makes reportImmediately
        // drop its event.
        mHeartBeatEvent = null;
        mYYReportEngine = null;

        InfocImpl.release();
        StrategyFactory.release();
    }

    //可以手动批量上报数据
    @Override
    public void flush() {
        // Flushes with no callback.
        flush(null);
    }

    @Override
    public void flush(final FlushCallback callback) {
        if (mYYReportEngine != null) {
            mYYReportEngine.report(new ReportEvent("flush()") {
                @Override
                public void report() {
                    // Reports batches while each returns true and stops at the first false,
                    // calling the callback once. Example: two successes then a failure make three
                    // calls and one callback. If mEventReportManager is null, the loop never runs
                    // and the callback is never called.
                    while (mEventReportManager != null) {

                        boolean result = mEventReportManager.reportEvent();

                        YmsdkLog.d("batch report result: %s", result ? "true" : "false");

                        if (!result) {
                            if (callback != null) {
                                callback.onFlushEnd();
                            }
                            break;
                        }
                    }
                }
            });
        } else {
            // The callback is not called on this path either.
            YmsdkLog.d("sdk has been released,not to report data.");
        }
    }

    //立即上报数据
    public void reportImmediately(String eventName, boolean callback,
            ImmediateReportListener reportListener, List<BasicNameValuePair> expandNData) {
        NetworkReportEvent networkEvent = new NetworkReportEvent(mContext);
        networkEvent.setEventName(eventName);

        // The content is the encoded session part, then, only when extra data is given, the
        // separator and the encoded extra part.
        String namedValueStr = GlobalUtils.encodeUrl(SessionManager.getNamedValueParams());
        if (expandNData != null) {
            namedValueStr += RECODE_SPLIT + GlobalUtils.encodeUrl(expandNData);
            networkEvent.setContent(namedValueStr);
            YmsdkLog.d("set report immediately content: %s ", namedValueStr);
        } else {
            networkEvent.setContent(namedValueStr);
            YmsdkLog.d("set report immediately content: %s ", namedValueStr);
        }

        // The listener is attached before queueing so the engine can report success or failure.
        networkEvent.setReportListener(reportListener);

        // Without an engine the event is dropped and the listener is never called.
        if (mYYReportEngine != null) {
            mYYReportEngine.report(networkEvent);
        }
    }

    public StrategyEnum getStrategy() {
        return mStrategy;
    }

    @Override
    public void resetSession(boolean reportSessionData) {
        //创建新的session
        SessionManager.createSession(mContext);

        // onStartReport passes false, so the start of reporting never sends session data from
        // here.
        if (reportSessionData) {
            // Captured after the new session is created, so the debug output shows the same
            // parameters that reportImmediately reads and sends.
            final List<BasicNameValuePair> namedValueParams = SessionManager
                    .getNamedValueParams();
            //立即上报session数据
            this.reportImmediately("reportSessionData()", true, new ImmediateReportListener() {
                @Override
                public void onReportSuccess() {
                    // Success is logged with Status.SUCCESS and failure with Status.DEBUG, both
                    // under the "/session_data" path and the immediate strategy.
                    mDebugHandler.debug(mYYReportEngine, "/session_data", "session report",
                            GlobalUtils.encodeUrl(namedValueParams),
                            Status.SUCCESS, "session datas report success.",
                            StrategyEnum.STRATEGY_OF_IMMEDITALY);
                }

                @Override
                public void onReportFailed() {
                    mDebugHandler.debug(mYYReportEngine, "/session_data", "session report",
                            GlobalUtils.encodeUrl(namedValueParams),
                            Status.DEBUG, "session datas report failed.",
                            StrategyEnum.STRATEGY_OF_IMMEDITALY);
                }
            }, null);
        }
    }

    @Override
    public void reportSession() {
        //DUMMY METHOD
    }

    @Override
    public void onEngineExcuteFailed(final ReportEvent event) {
        // The retry runs once, on a new thread outside the engine, so its report() body can run
        // alongside queued engine tasks.
        new Thread(new Runnable() {
            @Override
            public void run() {
                event.report();
            }
        }).start();
    }

    public static void resetTime() {
        // Static, so it restarts the clock for all instances, and later offsets and "dur" values
        // count from this moment.
        AbstractReportStrategy.mBeginTime = System.currentTimeMillis();
    }
}
