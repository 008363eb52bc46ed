/*
 * A static facade for an Android event-reporting SDK. Each reporting call checks the global enable
 * flag and, where it takes an event id, requires it to be non-null and to match a shared regex. It
 * then hands the work to a strategy from StrategyFactory, built for either the default strategy or
 * one the caller passes. Setters write session and identity values into CommonInfo static fields,
 * intervals into HeartBeatEvent, and the background grace period into HomeKeyReceiver. The first
 * enabled onStartReport(Context) also installs a CrashReport as the process-wide uncaught
 * exception handler. onResume and onPause register and unregister a system-dialog broadcast
 * receiver and are meant to be called in pairs.
 */
package com.yy.sdk.report;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.yy.sdk.common.EventPersistManager;
import com.yy.sdk.common.YmsdkLog;
import com.yy.sdk.report.crash.CrashReport;
import com.yy.sdk.report.database.CommonInfo;
import com.yy.sdk.report.entity.ExtraInfo;
import com.yy.sdk.report.receiver.HomeKeyReceiver;
import com.yy.sdk.report.sender.SessionManager;
import com.yy.sdk.report.service.event.FlushCallback;
import com.yy.sdk.report.service.event.HeartBeatEvent;
import com.yy.sdk.report.service.listener.OnErrorCallBack;
import com.yy.sdk.report.service.strategy.AbstractReportStrategy;
import com.yy.sdk.report.service.strategy.StrategyEnum;
import com.yy.sdk.report.service.strategy.realize.StrategyFactory;
import com.yy.sdk.report.utils.GlobalUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YYReportAgent {
    /**
     * Strategy used by every overload that takes no StrategyEnum argument; it starts as
     * STRATEGY_OF_STARTUP until setDefaultStrategy replaces it.
     */
    private static StrategyEnum strategy = StrategyEnum.STRATEGY_OF_STARTUP;
    /**
     * When false, the guarded reporting methods only log and never reach a strategy. flush,
     * reportSession and the setters do not check this flag.
     */
    private static boolean mReportEnable = true;
    private static HomeKeyReceiver mHomeKey;
    /**
     * Records whether mHomeKey is currently registered, so onPause unregisters at most once after
     * a registration. Android throws IllegalArgumentException when unregistering a receiver that
     * is not registered.
     */
    private static boolean mHomeKeyRegistered;
    /**
     * Created lazily by the first enabled onStartReport(Context), so the crash handler is
     * installed only once per process.
     */
    private static CrashReport mCrashReport;
    public static OnErrorCallBack mOnErrorCallBack;
    /**
     * The class allows letters, digits, '/', '_' and '-'; the doubled slash only repeats '/'. The
     * anchors and '+' require the whole string to match and be non-empty. For example,
     * "page/home_1" matches, while "page home" (space) and "" fail. The pattern is compiled once,
     * and each call gets its own Matcher.
     */
    private static Pattern pattern = Pattern.compile("^[a-zA-Z0-9//_-]+$");

    /** 
     * 开始新会话
     */
    public static void resetSession(Context context) {
        // Timing is reset and a fresh session id is assigned before the start report below runs,
        // so that report happens with the new id in place.
        AbstractReportStrategy.resetTime();
        CommonInfo.sessionId = GlobalUtils.getUUID();
        // This overload takes an explicit strategy and never installs the crash handler. When
        // reporting is disabled it only logs.
        onStartReport(context, StrategyEnum.STRATEGY_OF_IMMEDITALY);
    }

    /** 
     * 设置上报间隔
     */
    public static void setReportInterval(int reportFrequency) {
        HeartBeatEvent.reportFrequency = reportFrequency;
    }

    /** 
     * 设置心跳上报间隔
     */
    public static void setHeartBeatInterval(int heartbeatFrequencey) {
        HeartBeatEvent.heartbeatFrequencey = heartbeatFrequencey;
    }

    /**
     * A null argument is logged and ignored, so the previous default stays in effect.
     */
    public static void setDefaultStrategy(StrategyEnum strategy) {
        if (strategy == null) {
            YmsdkLog.e("setDefaultStrategy():strategy connot be null value.");
        } else {
            YYReportAgent.strategy = strategy;
        }
    }

    public static StrategyEnum getDefaultStrategy() {
        return strategy;
    }

    public static void onStartReport(Context context) {
        if (!mReportEnable) {
            YmsdkLog.e("report sdk disabled,not to report event.please call setReportEnable(true) to open...");
        } else {
            // A strategy is requested from the factory on every call, not held in a field here.
            StrategyFactory.build(context, strategy).onStartReport(context);
            if (mCrashReport == null) {
                mCrashReport = new CrashReport(context);
                // Called before setDefaultUncaughtExceptionHandler, so it runs while the
                // previously installed handler is still the default.
                mCrashReport.fillDefaultHandler();
                Thread.setDefaultUncaughtExceptionHandler(mCrashReport);
            }
        }
    }

    /**
     * Unlike the single-argument overload, this path never creates or installs CrashReport. A null
     * strategyType is logged and nothing is started.
     */
    public static void onStartReport(Context context, StrategyEnum strategyType) {
        if (!mReportEnable) {
            YmsdkLog.e("report sdk disabled,not to report event.please call setReportEnable(true) to open...");
        } else {
            if (strategyType == null) {
                YmsdkLog.e("onStartReport():the params of StrategyEnum cound't be null value.");
            } else {
                StrategyFactory.build(context, strategyType).onStartReport(context);
            }
        }
    }

    public static void onEndReport(Context context, FlushCallback callback) {
        if (!mReportEnable) {
            YmsdkLog.e("report sdk disabled,not to report event.please call setReportEnable(true) to open...");
        } else {
            StrategyFactory.build(context, strategy).onEndReport(context, callback);
        }
    }

    /**
     * Delegates with a null FlushCallback.
     */
    public static void onEndReport(Context context) {
        onEndReport(context, null);
    }

    /**
     * Checks run in order: enable flag, then null id, then regex. The null check must come first
     * because Pattern.matcher throws NullPointerException on null input.
     */
    public static void onEvent(Context context, String eventId, String label, ExtraInfo... extras) {
        if (!mReportEnable) {
            YmsdkLog.e("report sdk disabled,not to report event.please call setReportEnable(true) to open...");
        } else {
            if (eventId == null) {
                YmsdkLog.e("onEvent():event id cound't be null.");
            } else {
                Matcher matcher = pattern.matcher(eventId);
                if (matcher.matches()) {
                    StrategyFactory.build(context, strategy).onEvent(context, eventId, label, extras);
                } else {
                    // An id that fails the regex is dropped after logging and reaches no strategy.
                    YmsdkLog.e("onEvent():%s", String.format("the param of [%s] must be conformed with the regular of [a-zA-Z0-9//_-]+", eventId));
                }
            }
        }
    }

    /**
     * The event id is checked before strategyType, so when both are null only the id error is
     * logged.
     */
    public static void onEvent(Context context, String eventId, String label, StrategyEnum strategyType, ExtraInfo... extras) {
        if (!mReportEnable) {
            YmsdkLog.e("report sdk disabled,not to report event.please call setReportEnable(true) to open...");
        } else {
            if (eventId == null) {
                YmsdkLog.e("onEvent(): event id cound't be null.");
            } else if (strategyType == null) {
                YmsdkLog.e("onEvent(): %s", "the params of StrategyEnum cound't be null value.");
            } else {
                if (pattern.matcher(eventId).matches()) {
                    StrategyFactory.build(context, strategyType).onEvent(context, eventId, label, extras);
                } else {
                    YmsdkLog.e("onEvent(): %s", String.format("the param of [%s] must be conformed with the regular of [a-zA-Z0-9//_-]+", eventId));
                }
            }
        }
    }

    /**
     * Same guards as onEvent. A begin with no label is dispatched to the default strategy.
     */
    public static void onEventBegin(Context context, String eventId) {
        if (!mReportEnable) {
            YmsdkLog.e("report sdk disabled,not to report event.please call setReportEnable(true) to open...");
        } else {
            if (eventId == null) {
                YmsdkLog.e("onEventBegin(): event id cound't be null.");
            } else {
                if (pattern.matcher(eventId).matches()) {
                    StrategyFactory.build(context, strategy).onEventBegin(context, eventId);
                } else {
                    YmsdkLog.e("onEventBegin(): %s", String.format("the param of [%s] must be conformed with the regular of [a-zA-Z0-9//_-]+", eventId));
                }
            }
        }
    }

    /**
     * Same guards, forwarding the label along with the id.
     */
    public static void onEventBegin(Context context, String eventId, String label) {
        if (!mReportEnable) {
            YmsdkLog.e("report sdk disabled,not to report event.please call setReportEnable(true) to open...");
        } else {
            if (eventId == null) {
                YmsdkLog.e("event id cound't be null.");
            } else {
                if (pattern.matcher(eventId).matches()) {
                    StrategyFactory.build(context, strategy).onEventBegin(context, eventId, label);
                } else {
                    YmsdkLog.e(String.format("the param of [%s] must be conformed with the regular of [a-zA-Z0-9//_-]+", eventId));
                }
            }
        }
    }

    /**
     * Closes an event on the default strategy, with the same enable, null and regex guards as the
     * begin calls.
     */
    public static void onEventEnd(Context context, String eventId, String label, ExtraInfo... extras) {
        if (!mReportEnable) {
            YmsdkLog.e("report sdk disabled,not to report event.please call setReportEnable(true) to open...");
        } else {
            if (eventId == null) {
                YmsdkLog.e("onEventEnd():event id cound't be null.");
            } else {
                if (pattern.matcher(eventId).matches()) {
                    StrategyFactory.build(context, strategy).onEventEnd(context, eventId, label, extras);
                } else {
                    YmsdkLog.e(String.format("the param of [%s] must be conformed with the regular of [a-zA-Z0-9//_-]+", eventId));
                }
            }
        }
    }

    /**
     * Same as the default-strategy end, except that the caller's strategyType is used and must be
     * non-null.
     */
    public static void onEventEnd(Context context, String eventId, String label, StrategyEnum strategyType, ExtraInfo... extras) {
        if (!mReportEnable) {
            YmsdkLog.e("onEventEnd():report sdk disabled,not to report event.please call setReportEnable(true) to open...");
        } else {
            if (eventId == null) {
                YmsdkLog.e("onEventEnd(): event id cound't be null.");
            } else if (strategyType == null) {
                YmsdkLog.e("onEventEnd(): the params of StrategyEnum cound't be null value.");
            } else {
                if (pattern.matcher(eventId).matches()) {
                    StrategyFactory.build(context, strategyType).onEventEnd(context, eventId, label, extras);
                } else {
                    YmsdkLog.e("onEventEnd(): %s", String.format("the param of [%s] must be conformed with the regular of [a-zA-Z0-9//_-]+", eventId));
                }
            }
        }
    }

    /**
     * Adds a string value to the end call. The value and label are passed through unvalidated.
     */
    public static void onEventEnd(Context context, String eventId, String label, String value, ExtraInfo... extras) {
        if (!mReportEnable) {
            YmsdkLog.e("report sdk disabled,not to report event.please call setReportEnable(true) to open...");
        } else {
            if (eventId == null) {
                YmsdkLog.e("onEventEnd(),error info: event id cound't be null.");
            } else {
                if (pattern.matcher(eventId).matches()) {
                    StrategyFactory.build(context, strategy).onEventEnd(context, eventId, label, value, extras);
                } else {
                    YmsdkLog.e("onEventEnd(),error info: %s", String.format("the param of [%s] must be conformed with the regular of [a-zA-Z0-9//_-]+", eventId));
                }
            }
        }
    }

    /**
     * Combines the value variant with an explicit, non-null strategyType. The id check comes
     * first.
     */
    public static void onEventEnd(Context context, String eventId, String label, String value, StrategyEnum strategyType, ExtraInfo... extras) {
        if (!mReportEnable) {
            YmsdkLog.e("report sdk disabled,not to report event.please call setReportEnable(true) to open...");
        } else {
            if (eventId == null) {
                YmsdkLog.e("onEventEnd().event id cound't be null.");
            } else if (strategyType == null) {
                YmsdkLog.e("onEventEnd().the params of StrategyEnum cound't be null value.");
            } else {
                if (pattern.matcher(eventId).matches()) {
                    StrategyFactory.build(context, strategyType).onEventEnd(context, eventId, label, value, extras);
                } else {
                    YmsdkLog.e("onEventEnd() occured exception: %s", String.format("the param of [%s] must be conformed with the regular of [a-zA-Z0-9//_-]+", eventId));
                }
            }
        }
    }

    /**
     * No enable check here. A session is created first, then reported at once through the
     * immediate strategy.
     */
    public static void reportSession(Context context) {
        SessionManager.createSession(context);
        StrategyFactory.build(context, StrategyEnum.STRATEGY_OF_IMMEDITALY).reportSession();
    }

    private static final String ERROR_CRASH = "error/crash";
    private static final String EVENTID_ERROR_INFO = "the param of [%s] must be conformed with the regular of [a-zA-Z0-9//_-]+";

    public static void setChannel(String channel) {

        // Uses the same regex as event ids. On a mismatch CommonInfo.channel keeps its previous
        // value.
        if (pattern.matcher(channel).matches()) {
            CommonInfo.channel = channel;
        } else {
            YmsdkLog.e("setChannel() occured exception: %s", String.format(EVENTID_ERROR_INFO, channel));
        }
    }

    public static void setPassport(String mPas) {

        // Accepts lengths 0 to 19. A 20-character value is rejected, and so is null, which the
        // first operand catches before length() runs.
        if (mPas == null || mPas.length() >= 20) {
            YmsdkLog.e("setPassport() occured exception: %s", "passport value can't be null and it's length must be less than 20.");
        } else {
            CommonInfo.mPas = mPas;
        }
    }

    public static void setProduct(String product) {
        // Narrower than the shared pattern because '/' is excluded. For example, "app/x" passes as
        // an event id but fails here. It is compiled on every call.
        Pattern mPattern = Pattern.compile("^[a-zA-Z0-9_-]+$");

        if (mPattern.matcher(product).matches()) {
            CommonInfo.product = product;
        } else {
            YmsdkLog.e("setProduct() occured exception: %s", "the product name" + " must be conformed with the regular of [a-zA-Z_0-9]+");
        }
    }

    public static void setExternalSource(String mRso) {
        // Same regex as channel. A rejected value leaves CommonInfo.mRso unchanged.
        if (pattern.matcher(mRso).matches()) {
            CommonInfo.mRso = mRso;
        } else {
            YmsdkLog.e("setExternalSource() occured exception: %s", String.format(EVENTID_ERROR_INFO, mRso));
        }
    }

    public static void setExternalSourceDesc(String mRsoDesc) {

        // Stored with no validation; any string, including null, is accepted.
        CommonInfo.mRsoDesc = mRsoDesc;
    }

    public static void setDataType(String mDty) {

        // The comparison is exact and case-sensitive, so "GAS" is rejected. Calling equals on the
        // literals makes a null argument simply fail the test.
        if (!"gas".equals(mDty) && !"pas".equals(mDty)) {
            YmsdkLog.e("setDataType() occured exception: %s", String.format("dataType must be one which of %s and %s", "gas", "pas"));
        } else {
            CommonInfo.mDty = mDty;
        }

    }

    public static void setGameCodeName(String mGam) {

        // Stored as given, without checks.
        CommonInfo.mGam = mGam;
    }

    public static void setGameServiceZone(String mGse) {

        // Stored as given, without checks.
        CommonInfo.mGse = mGse;
    }

    public static void setDebugMode(boolean debugMode) {
        // One switch drives both the persist manager's debug flag and log output.
        EventPersistManager.debugMode = debugMode;
        YmsdkLog.setLogEnable(debugMode);
    }

    public static void setSessionType(String mSeeeionData) {

        // Only the exact strings "game" and "global" are stored. Anything else is logged and
        // leaves the old value.
        if ("game".equals(mSeeeionData) || "global".equals(mSeeeionData)) {
            CommonInfo.mSeeeionData = mSeeeionData;
        } else {
            YmsdkLog.e(String.format("sessionType must be one which of 'global' and 'game'."));
        }
    }

    public static void onResume(Context context) {
        /** 标记当前在前台 */
        HomeKeyReceiver.mActivate = true;
        if (!mReportEnable) {
            YmsdkLog.e("report sdk disabled,not to report event.please call setReportEnable(true) to open...");
        } else {
            // One receiver instance is reused across resume/pause cycles.
            if (mHomeKey == null) {
                mHomeKey = new HomeKeyReceiver();
            }
            IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            // The flag is set true after every registration, whatever its previous value.
            context.registerReceiver(mHomeKey, filter);
            mHomeKeyRegistered = true;
        }
    }

    /**
     * Unlike the other guarded methods, the disabled branch only logs and does not return. A
     * receiver registered while reporting was enabled is still released here.
     */
    public static void onPause(Context context) {
        if (!mReportEnable) {
            YmsdkLog.e("report sdk disabled,not to report event.please call setReportEnable(true) to open...");
        }
        // If no receiver is currently registered, nothing is unregistered.
        if (mHomeKey != null && mHomeKeyRegistered) {
            context.unregisterReceiver(mHomeKey);
            mHomeKeyRegistered = false;
        }
    }

    /**
     * Affects only later calls. An already installed crash handler or registered receiver stays in
     * place.
     */
    public static void setReportEnable(boolean enable) {
        YYReportAgent.mReportEnable = enable;
    }

    /** 
     * 上报本地未上传的数据，一次性上传
     */
    public static void flush(Context context, FlushCallback callback) {

        // No enable check: stored data is flushed through the default strategy, and the callback
        // is passed on.
        StrategyFactory.build(context, strategy).flush(callback);
    }

    /** 
     * 上报本地未上传的数据，一次性上传
     */
    public static void flush(Context context) {
        // Same flush with no callback, again without checking the enable flag.
        StrategyFactory.build(context, strategy).flush();
    }

    /** 
     * 设置应用退到后台后会话可延续的秒数
     */
    public static void setSessionContinueSeconds(int durSeconds) {
        // Held on HomeKeyReceiver, which is where the background grace period is applied.
        HomeKeyReceiver.durSeconds = durSeconds;
    }

    public static void setYYUid(String mYYUid) {
        // Stored as given, with no format or null check.
        CommonInfo.mYYUid = mYYUid;
    }

    public static void setOnErrorCallBack(OnErrorCallBack mOnErrorCallBack) {

        // Kept in a public static field, so other classes can read the callback directly.
        YYReportAgent.mOnErrorCallBack = mOnErrorCallBack;
    }

}
