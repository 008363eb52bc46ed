/*
 * Implements the analytics agent API on top of a task engine: most calls wrap their work in a Task
 * added to TaskEngine, so session updates and event building happen in queue order away from the
 * caller's thread. Session metadata lives in one shared builder; each setter task merges the
 * current session into it, changes one field and publishes a new immutable session through the
 * volatile field that event tasks read. Lifecycle callbacks drive page timing, the heartbeat,
 * scheduled reporting and a session timeout that rotates the session id. initParams fills the
 * builder in the constructor before any task runs, and setChannel, setExternalSource and
 * setProduct must be queued before setDefaultStrategy.
 */
package com.yy.sdk.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.duowan.system.hardware.DeviceScreen;
import com.yy.sdk.common.CommonTools;
import com.yy.sdk.common.ReportLog;
import com.yy.sdk.common.UuidManager;
import com.yy.sdk.report.engine.Task;
import com.yy.sdk.report.engine.TaskEngine;
import com.yy.sdk.report.entity.AppInfoEx;
import com.yy.sdk.report.entity.ExtraInfo;
import com.yy.sdk.report.entity.ReportProtoc;
import com.yy.sdk.report.entity.ReportProtoc.Event;
import com.yy.sdk.report.entity.ReportProtoc.SessionData;
import com.yy.sdk.report.entity.StrategyEnum;
import com.yy.sdk.report.handler.AdviewTracker;
import com.yy.sdk.report.handler.CrashCatchHandler;
import com.yy.sdk.report.handler.JSMethodHandler;
import com.yy.sdk.report.handler.ReportHandler;
import com.yy.sdk.report.interf.FlushCallback;
import com.yy.sdk.report.interf.IAnalyseAgent;
import com.yy.sdk.report.schedual.HeartBeatProducer;
import com.yy.sdk.report.schedual.SchedualReportor;
import com.yy.sdk.report.schedual.SchedualTimeOut;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * 实现 {@link IAnalyseAgent} 的API层。大部分方法通过
 * {@link TaskEngine#add} 将操作封装为一个任务来进行异步执行。
 *
 */
@SuppressLint("SetJavaScriptEnabled")
public abstract class YYBaseAnalyseAgent implements IAnalyseAgent {

    /**
     * With the immediate strategy, onEvent, onEventValue and onPageEnd call ReportHandler.doReport
     * right after storing the event; with any other strategy they only store it through
     * ReportHandler.update.
     */
    protected StrategyEnum strategy = StrategyEnum.STRATEGY_OF_IMMEDITALY;

    protected SchedualTimeOut mSchedualTimeOut;

    /**
     * Page start times keyed by page name. The map is synchronized because onPageStart writes it
     * on the caller's thread while the onPageEnd task reads it on the engine's thread.
     */
    protected Map<String, Long> mEventDur = Collections.synchronizedMap(new HashMap<String, Long>());

    /**
     * Name of the page that ended most recently; onPageEnd attaches it as parent_eid of the next
     * pageview and then overwrites it.
     */
    String mParent = "";

    /**
     * Baseline for the time offsets stored in events (now minus mStart). It is reset when
     * createNewSession runs and in onResume after a timeout.
     */
    public long mStart;

    protected TaskEngine mTaskEngine;

    protected Context mContext;

    protected static final String JS_INTERFACE = "duowanreport";

    /**
     * Static, so the instance whose task ran last is the one installed as the default uncaught
     * exception handler.
     */
    static CrashCatchHandler mCrashReport;

    /**
     * Gate for collectInstalledApps; changed only through setAppsReportEnable.
     */
    public boolean appsEnable = false;

    protected HeartBeatProducer mHeartbeat;

    /**
     * 用于构建基本的session数据。
     */
    protected ReportProtoc.SessionData$Builder sessionBuilder;

    /**
     * Immutable snapshot read by event tasks and replaced only as a whole, so a reader always sees
     * a fully built session. It is volatile so the caller-thread checks in setPassport, setUdbId
     * and setYYUid see the latest published value.
     */
    public volatile ReportProtoc.SessionData session;

    /**
     * 用于实现调度上报机制。
     */
    protected static SchedualReportor mSchedualReportor;

    /**
     * 标志session 是否超时
     */
    boolean mSessionTimeOut;

    /**
     * Order matters: ReportHandler is built before any task can use it, initParams fills and
     * publishes the first session synchronously so later tasks never read a null session, and
     * crash handling is installed only when the engine runs the queued task.
     */
    public YYBaseAnalyseAgent(final Context context) {
        mContext = context;
        mStart = System.currentTimeMillis();
        // 初始化上报handler
        ReportHandler.build(mContext);
        mTaskEngine = TaskEngine.buildEngine();
        sessionBuilder = SessionData.newBuilder();
        session = sessionBuilder.build();

        // On timeout the flag makes onResume restart the time base; pending data is reported, a
        // new session id is queued, and the heartbeat and scheduled reporter are flagged as timed
        // out before quit is called on each.
        mSchedualTimeOut = new SchedualTimeOut(context) {
            @Override
            public void onTimeOut() {
                mSessionTimeOut = true;
                ReportHandler.doReport();
                ReportLog.d("On Time Out,Application exit.");
                createNewSession("SchedualTimeOut()");
                if (null != mHeartbeat) {
                    mHeartbeat.setSessionTimeOut(true);
                    mHeartbeat.quit();
                }
                if (null != mSchedualReportor) {
                    mSchedualReportor.setSessionTimeOut(true);
                    mSchedualReportor.quit();
                }
                // The toast is posted to the main looper because it must be shown from there; it
                // appears only when ReportLog.DEBUG is set.
                if (ReportLog.DEBUG)
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, "Session Time Out", Toast.LENGTH_LONG).show();
                            ReportLog.d("On Time Out,toast message.");
                        }
                    });
            }
        };

        // Runs on the constructor's thread, before the crash-handler task is queued.
        initParams(context);
        mTaskEngine.add(new Task("initParams()") {
            @Override
            public void execute() {
                mCrashReport = new CrashCatchHandler(context, YYBaseAnalyseAgent.this);
                // fillDefaultHandler is called while the previous default handler is still
                // installed, before setDefaultUncaughtExceptionHandler replaces it.
                mCrashReport.fillDefaultHandler();
                Thread.setDefaultUncaughtExceptionHandler(mCrashReport);
                ReportHandler.setDebugMode();
            }
        });
    }

    @Override
    public void setReportInterval(int reportFrequency) {
        // Writes a static field, so the interval is shared by every agent instance, not just this
        // one.
        SchedualReportor.reportFrequency = reportFrequency;;
    }

    @Override
    public void setHeatbeatInterval(int heartbeatFrequencey) {
        HeartBeatProducer.heartbeatFrequencey = heartbeatFrequencey;
    }

    @Override
    public void setSessionTimeOut(int sessionTimeOut) {
        SchedualTimeOut.SESSION_TIME_OUT = sessionTimeOut;
    }

    @Override
    public void setDefaultStrategy(StrategyEnum strategy) {
        // The strategy is stored at once, while the checks below run later as a task; setter tasks
        // queued before it have therefore already been applied when the checks read the session.
        this.strategy = strategy;

        // 检测channel,rso,session.pro
        mTaskEngine.add(new Task("Assert channel,rso,product and start heartbeat.") {
            @Override
            public void execute() {
                // A missing channel, source or product makes the task throw a RuntimeException on
                // the engine's thread rather than in the caller, and the heartbeat is then not
                // started. Null and empty values are treated alike.
                if (null == session.getCha() || TextUtils.isEmpty(session.getCha()))
                    throw new RuntimeException("please  setChannel()  before setDefaultStrategy()");
                if (null == session.getRso() || TextUtils.isEmpty(session.getRso()))
                    throw new RuntimeException(
                            "please  setExternalSource() before  setDefaultStrategy()");
                if (null == session.getPro() || TextUtils.isEmpty(session.getPro())) {
                    ReportLog.d("get product %s ", session.getPro());
                    throw new RuntimeException("please  setProduct() before setDefaultStrategy()");
                }
                // The heartbeat producer is created once and reused on later calls.
                if (null == mHeartbeat)
                    mHeartbeat = new HeartBeatProducer(mContext, YYBaseAnalyseAgent.this);
                mHeartbeat.start();
            }
        });

        // mSchedualReportor is static, so the scheduled strategy reuses one reporter across
        // instances; any other strategy quits it and clears the reference, so a later switch
        // builds a fresh one.
        if (StrategyEnum.STRATEGY_OF_SCHEDUAL == strategy) {
            if (null == mSchedualReportor) {
                mSchedualReportor = new SchedualReportor(mContext);
            }
            mSchedualReportor.start();
        } else {
            if (null != mSchedualReportor) {
                mSchedualReportor.quit();
                mSchedualReportor = null;
            }
            mTaskEngine.add(new Task("setDefaultStrategy()") {
                @Override
                public void execute() {
                    ReportHandler.buildEvent(session, mContext, "error/" + "",
                            null, 0, 0);
                }
            });
        }
    }

    /**
     * 该方法会启动一个异步任务来构建事件。
     */
    @Override
    public void onEvent(final Context context, final String eventId, final String eveDesc,
            final ExtraInfo... infos) {
        mTaskEngine.add(new Task("onEvent():" + eventId) {
            @Override
            public void execute() {
                // The event time is the offset from mStart, so it restarts at zero with each new
                // session. The count passed here is 0; onEventValue passes its num instead.
                Event event = ReportHandler.buildEvent(session, context, eventId, eveDesc,
                        System.currentTimeMillis() - mStart, 0, infos);
                ReportHandler.update(session, event);
                if (strategy == StrategyEnum.STRATEGY_OF_IMMEDITALY) {
                    ReportHandler.doReport();
                }
            }
        });

    }

    @Override
    public void onEventValue(final Context context, final String eventId, final String eveDesc,
            final int num, final ExtraInfo... infos) {
        mTaskEngine.add(new Task("onEvent():" + eventId) {
            @Override
            public void execute() {
                Event event = ReportHandler.buildEvent(session, context, eventId, eveDesc,
                        System.currentTimeMillis() - mStart, num, infos);
                ReportHandler.update(session, event);
                if (strategy == StrategyEnum.STRATEGY_OF_IMMEDITALY) {
                    ReportHandler.doReport();
                }
            }
        });
    }

    /**
     * 设置渠道编号。
     *
     * @param channel
     *            渠道编号。
     */
    @Override
    public void setChannel(final String channel) {
        mTaskEngine.add(new Task("setChannel()") {
            @Override
            public void execute() {
                // Every setter repeats this merge, set, build sequence inside a task and publishes
                // by replacing session, which later tasks then read.
                sessionBuilder.mergeFrom(session);
                sessionBuilder.setCha(channel);
                session = sessionBuilder.build();
            }
        });
    }

    /**
     * 设置渠道描述
     */
    @Override
    public void setChannelDesc(final String desc) {
        mTaskEngine.add(new Task("setChannelDesc()") {
            @Override
            public void execute() {
                sessionBuilder.mergeFrom(session);
                sessionBuilder.setChannelDesc(desc);
                session = sessionBuilder.build();
            }
        });
    }

    @Override
    public void setPassport(final String passport) {
        // The check reads the published session on the caller's thread, so it sees only values whose setter
        // tasks have already run. An empty earlier passport or the same value keeps the session.
        // Any other value, null included, queues a new session ahead of the task that stores it.
        if (!TextUtils.isEmpty(session.getPas())
                && !session.getPas().equals(passport)) {
            ReportLog.d("setPassport -> createSession() be called");
            createNewSession("setPassport()");
        }
        mTaskEngine.add(new Task("setPassport()") {
            @Override
            public void execute() {
                sessionBuilder.mergeFrom(session);
                sessionBuilder.setPas(passport);
                session = sessionBuilder.build();
            }
        });
    }

    @Override
    public void setUdbId(final String udbId) {
        // Same rule as setPassport, for the udb id: a different non-empty earlier id rotates the
        // session id before the new one is stored.
        if (!TextUtils.isEmpty(session.getUdbid())
                && !session.getUdbid().equals(udbId)) {
            ReportLog.d("setUdbId->createSession() be called");
            createNewSession("setUdbId()");
        }
        mTaskEngine.add(new Task("setUdbId()") {
            @Override
            public void execute() {
                sessionBuilder.mergeFrom(session);
                sessionBuilder.setUdbid(udbId);
                session = sessionBuilder.build();
            }
        });
    }

    /**
     * 设置产品类型。
     */
    @Override
    public void setProduct(final String product) {
        mTaskEngine.add(new Task("setProduct()") {
            @Override
            public void execute() {
                sessionBuilder.mergeFrom(session);
                sessionBuilder.setPro(product);
                session = sessionBuilder.build();
            }
        });
    }

    @Override
    public void setGameCode(String gameCode) {
    }

    @Override
    public void setGameServiceZone(String gameServiceZone) {
    }

    @Override
    public void onError(final String eid, final String errortype, final String error) {
        mTaskEngine.add(new Task("onError()") {
            @Override
            public void execute() {
                // Example: eid "net" and errortype "io" give event id "error/net" with description
                // "错误/io", and the error text goes in a "content" extra. Unlike onEvent, no report
                // is triggered here whatever the strategy.
                Event event = ReportHandler.buildEvent(session, mContext, "error/" + eid,
                        errortype == null ? null : "错误/" + errortype, System.currentTimeMillis()
                                - mStart, 0, new ExtraInfo("content", error));
                ReportHandler.update(session, event);
            }
        });
    }

    @Override
    public void onError(final String eid, final String errortype, final Throwable e) {

        // A null throwable is dropped without queuing anything; otherwise the stack text from
        // getExceptionStack becomes the "content" extra.
        if (null != e) {
            mTaskEngine.add(new Task("onError()") {
                @Override
                public void execute() {
                    Event event = ReportHandler.buildEvent(session, mContext, "error/" + eid,
                            errortype == null ? null : "错误/" + errortype, System.currentTimeMillis()
                                    - mStart, 0, new ExtraInfo("content",
                                    CrashCatchHandler.getExceptionStack(e)));
                    ReportHandler.update(session, event);
                }
            });
        }
    }

    @Override
    public void setExternalSource(final String source) {
        mTaskEngine.add(new Task("setExternalSource()") {
            @Override
            public void execute() {
                sessionBuilder.mergeFrom(session);
                sessionBuilder.setRso(source);
                session = sessionBuilder.build();
            }
        });
    }

    @Override
    public void setExternalSourceDesc(final String desc) {
        mTaskEngine.add(new Task("setExternalSourceDesc()") {
            @Override
            public void execute() {
                sessionBuilder.mergeFrom(session);
                sessionBuilder.setRsoDesc(desc);
                session = sessionBuilder.build();
            }
        });
    }

    @Override
    public void flush(final FlushCallback callback) {
        mTaskEngine.add(new Task("flush()") {
            @Override
            public void execute() {
                // Because it runs as a task, events from tasks queued before flush are already
                // stored when ReportHandler.flush runs.
                ReportHandler.flush(callback);
            }
        });
    }

    /**
     * 设置APP值。
     */
    @Override
    public void setAppKey(final String appKey) {
        mTaskEngine.add(new Task("setAppKey()") {
            @Override
            public void execute() {
                sessionBuilder.mergeFrom(session);
                sessionBuilder.setAppkey(appKey);
                session = sessionBuilder.build();
            }
        });
    }

    /**
     * 已有的yyuid发生变化时会使session会话失效。
     */
    @Override
    public void setYYUid(final String yyuid) {
        // A change from one non-empty yyuid to another rotates the session id; the first yyuid
        // set, or the same one again, keeps the session.
        if (!TextUtils.isEmpty(session.getYyuid())
                && !session.getYyuid().equals(yyuid)) {
            ReportLog.d("setYYuid->createSession() be called");
            createNewSession("setYYUid()");
        }

        mTaskEngine.add(new Task("setYYUid()") {
            @Override
            public void execute() {
                sessionBuilder.mergeFrom(session);
                sessionBuilder.setYyuid(yyuid);
                session = sessionBuilder.build();
                ReportLog.d("yyuid was set %s " + yyuid);
            }
        });
    }

    @Override
    public void setReference(String reference) {
    }

    @Override
    public void setRefDescription(String refDescription) {
    }

    /**
     * Queued rather than run directly, so when a caller then queues a setter, the new id is
     * assigned before the new value is stored. The id is a random UUID with its dashes removed, 32
     * hex characters, and mStart is reset so event offsets restart.
     */
    protected void createNewSession(String caller) {
        mTaskEngine.add(new Task("createNewSession() be called by " + caller) {
            @Override
            public void execute() {
                sessionBuilder.mergeFrom(session);
                String sessionId = UUID.randomUUID().toString().replace("-", "");
                sessionBuilder.setSessionId(sessionId);
                mStart = System.currentTimeMillis();
                session = sessionBuilder.build();
            }
        });
    }

    @Override
    public void setLongitude(String longitude) {
        // Not queued: the value goes straight to ReportHandler on the caller's thread.
        ReportHandler.setLongitude(longitude);
    }

    @Override
    public void setLatitude(String latitude) {
        ReportHandler.setLatitude(latitude);
    }

    @Override
    public void setWebView(Context context, WebView webView) {
        // Enables JavaScript and exposes a JSMethodHandler under the name in JS_INTERFACE, so page
        // scripts can call into this agent.
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JSMethodHandler(context, this), JS_INTERFACE);
    }

    @Override
    public void onResume(Context context) {

        // After a timeout the time base restarts here as well, and clearing the flag makes this
        // happen once per timeout.
        if (mSessionTimeOut) {
            mSessionTimeOut = false;
            mStart = System.currentTimeMillis();
        }

        if (null != mHeartbeat) {
            mHeartbeat.onResume();
        }

        if (null != mSchedualReportor) {
            mSchedualReportor.onResume();
        }

        // Tasks that read mContext when they run, such as onPageEnd, onError and
        // collectInstalledApps, use whichever context was set last.
        mContext = context;

        // 页面开始
        onPageStart(getPageName(context));

        /* 添加Session超时机制 */
        mSchedualTimeOut.onResume();

        // Called on every resume; collectInstalledApps itself limits collection to once a day.
        collectInstalledApps();
    }

    @Override
    public void onPause(Context context) {

        if (null != mHeartbeat) {
            mHeartbeat.onPause();
        }

        if (null != mSchedualReportor) {
            mSchedualReportor.onPause();
        }

        mContext = context;
        // A "heartbeat" event is queued on each pause, ahead of the pageview for the page being
        // left.
        onEvent(context, "heartbeat", "");


        // 页面结束
        onPageEnd(getPageName(context));

        /* 添加Session超时机制 */
        mSchedualTimeOut.onPause();
    }

    private String getPageName(Context context) {
        String name = context.getClass().getName();
        // Example: "com.app.MainActivity" gives "MainActivity"; a name with no dot is returned
        // whole, since lastIndexOf gives -1 and the substring starts at 0.
        return name.substring(name.lastIndexOf('.') + 1);
    }

    @Override
    public void onPageStart(String pageName) {
        // Recorded on the caller's thread at call time rather than queued, so the start time is
        // exact; a second start for the same name overwrites the first.
        mEventDur.put(pageName, System.currentTimeMillis());
    }

    @Override
    public void onPageEnd(final String pageName) {
        mTaskEngine.add(new Task("onPageEnd()") {
            @Override
            public void execute() {
                Long ms = mEventDur.get(pageName);
                // A page with no recorded start gets a duration of 0. Example: a start at 1000 ms
                // and this task at 4500 ms give "dur" = "3500".
                Long st = ms == null ? System.currentTimeMillis() : ms;
                long duration = System.currentTimeMillis() - st;
                ExtraInfo info = new ExtraInfo();
                info.setKey("dur");
                info.setValue(String.valueOf(duration));

                ExtraInfo extPar = null;
                // Chains pageviews: ending A and then B gives B's event a parent_eid of
                // "pageview/A", while the first page ended has none.
                if (!TextUtils.isEmpty(mParent)) {
                    extPar = new ExtraInfo();
                    extPar.setKey("parent_eid");
                    extPar.setValue("pageview/" + mParent);
                }
                mParent = pageName;


                Event event = extPar == null ? ReportHandler.buildEvent(session, mContext,
                        "pageview/" + pageName, null, System.currentTimeMillis() - mStart, 0, info)
                        : ReportHandler.buildEvent(session, mContext, "pageview/" + pageName, null,
                                System.currentTimeMillis() - mStart, 0, info, extPar);
                ReportHandler.update(session, event);
                if (strategy == StrategyEnum.STRATEGY_OF_IMMEDITALY) {
                    ReportHandler.doReport();
                }
            }
        });
    }

    /**
     * 获取分辨率
     */
    private String getScreenResolution(Context context) {
        int height = DeviceScreen.getWidthPixels(context);
        int width = DeviceScreen.getHeightPixels(context);
        // Whichever dimension is larger comes first, joined with '.': 1080 and 1920 give
        // "1920.1080" in either order.
        return ((height >= width) ? (String.valueOf(height) + "." + String.valueOf(width))
                : (String.valueOf(width) + "." + String.valueOf(height)));
    }

    @Override
    public void setAppsReportEnable(boolean enabled) {
        if (enabled) {
            this.appsEnable = true;
        } else {
            this.appsEnable = false;
        }
    }

    /**
     * Runs synchronously in the constructor, before any task, and ends by publishing the first
     * session.
     */
    protected void initParams(Context context) {

        PackageInfo pi = null;
        PackageManager pm = context.getPackageManager();
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            sessionBuilder.setIve(pi.versionName);
            sessionBuilder.setUve(String.valueOf(pi.versionCode));
        } catch (Exception e) {
            e.printStackTrace();
            ReportLog.e("error:%s", "NameNotFoundException");
        }

        sessionBuilder.setMid(UuidManager.fetchUUid(context));
        sessionBuilder.setSre(getScreenResolution(context));
        sessionBuilder.setOs("android " + android.os.Build.VERSION.RELEASE);
        sessionBuilder.setMachine(android.os.Build.MODEL);
        sessionBuilder.setNetType(CommonTools.getNetworkType(mContext));

        // 使用本地生成的sessionId
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        // Same 32-character id format as createNewSession.
        sessionBuilder.setSessionId(sessionId);
        sessionBuilder.setAct("/session_data");
        sessionBuilder.setSdkVer("2.0.4");

        // 数据为分析默认为pas
        sessionBuilder.setDty("pas");
        // 屏幕色深
        int BitsOfPixel = 2 << (((WindowManager) (mContext.getSystemService(Context.WINDOW_SERVICE)))
                .getDefaultDisplay().getPixelFormat() - 1);
        // The value is 2 shifted left by the pixel format minus one; a format of 3 gives 2 << 2 =
        // 8.
        sessionBuilder.setSco(String.valueOf(BitsOfPixel));
        // 手机平台
        sessionBuilder.setPlatform("yy_mobile");
        Locale locale = Locale.getDefault();
        sessionBuilder.setLla(locale.getLanguage());

        // The builder is filled directly here because no task has run yet; publishing makes
        // session non-null before any task reads it.
        session = sessionBuilder.build();
    }

    public StrategyEnum getStrategy() {
        return strategy;
    }

    public String getDataType() {
        // Constant matching the dty value set in initParams.
        return "pas";
    }

    @Override
    public void setPlatform(final String platform) {
        mTaskEngine.add(new Task("setPlatform()") {
            @Override
            public void execute() {
                sessionBuilder.mergeFrom(session);
                sessionBuilder.setPlatform(platform);
                session = sessionBuilder.build();

            }
        });
    }

    /**
     * 每天最多收集一次用户安装的APP，使用 {@link TaskEngine#add} 异步执行统计操作。
     */
    protected void collectInstalledApps() {

        // Skipped when disabled or already collected today; notifyDataChange runs on the caller's
        // thread before the task is queued.
        if (appsEnable) {
            if (CommonTools.hasCollectedToday(mContext)) {
                ReportLog.d("aready collected installed apps info today.");
            } else {
                CommonTools.notifyDataChange(mContext);
                mTaskEngine.add(new Task() {
                    @Override
                    public void execute() {
                        List<AppInfoEx> appList = CommonTools.getInstalled(mContext);
                        List<Event> events = new ArrayList<Event>();
                        // Only non-system apps become events, with id "installed_apps/user/" plus
                        // the package name. All of them are stored in one update, with no
                        // immediate report.
                        for (AppInfoEx app : appList) {
                            if (!app.isSystem()) {
                                String appPackageName = "installed_apps/user/"
                                        + app.getPackageName();
                                events.add(ReportHandler.buildEvent(session, mContext,
                                        appPackageName, "已安装应用/用户安装" + "/" + app.getAppName(),
                                        System.currentTimeMillis() - mStart, 0));
                                ReportLog.d("app->appPackageName:" + app.getPackageName());
                            }
                        }
                        ReportHandler.update(session, events.toArray(new Event[events.size()]));
                    }
                });
                // The AdviewTracker runs on its own new thread, outside the task engine, once for
                // each collection.
                new Thread(new AdviewTracker(mContext)).start();
            }
        }
    }
}
