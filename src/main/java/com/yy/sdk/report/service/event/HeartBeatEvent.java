package com.yy.sdk.report.service.event;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.yy.sdk.common.EventPersistManager;
import com.yy.sdk.common.YmsdkLog;
import com.yy.sdk.report.YYReportAgent;
import com.yy.sdk.report.collector.InfocImpl;
import com.yy.sdk.report.database.EventTable;
import com.yy.sdk.report.sender.SessionManager;
import com.yy.sdk.report.service.EventReportManager;
import com.yy.sdk.report.service.listener.ImmediateReportListener;
import com.yy.sdk.report.service.strategy.AbstractReportStrategy;
import com.yy.sdk.report.utils.GlobalUtils;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class HeartBeatEvent extends ReportEvent {
    private static final int ACTION_HEART_BEAT = 0x01;
    private static final int ACTION_CHECK_REPORT = 0x02;
    private static final int ACTION_OF_QUIT = 0x03;

    public static int heartbeatFrequencey = 2;//心跳间隔，单位分钟
    public static int reportFrequency = 5;//上报检测间隔，单位分钟
    public static int UNIT_OF_TIME_MINUTE = 1 * 60 * 1000;
    boolean mCheckEnable;

    Context mContext;
    EventReportManager mEventReportManager;

    boolean mQuit;
    private AbstractReportStrategy mReporter;
    HeatbeatHandler mHandler;
    private long startTime;

    public HeartBeatEvent(Context context, AbstractReportStrategy reporter, boolean _mCheckEnable) {
    	mCheckEnable = _mCheckEnable;
        mContext = context;
        mReporter = reporter;
        startTime = System.currentTimeMillis();
        mEventReportManager = new EventReportManager(mContext, mReporter.getStrategy());
    }

    @Override
    public void report() {
        // start thread
        HandlerThread st = new HandlerThread("HeartBeatEvent");
        st.start();
        mHandler = new HeatbeatHandler(HeartBeatEvent.this,st.getLooper());
        if(mCheckEnable) {
        	mHandler.sendEmptyMessage(ACTION_CHECK_REPORT);
        }
        mHandler.sendEmptyMessageDelayed(ACTION_HEART_BEAT, heartbeatFrequencey * UNIT_OF_TIME_MINUTE);
    }

    final void heartbeat() {
        YmsdkLog.d("heart beat envet produced.");
        final long duration = System.currentTimeMillis() - startTime;
        final List<BasicNameValuePair> httpPackage = InfocImpl.getEventContent("heartbeat","heartbeat",duration);

        mReporter.reportImmediately("heartbeat()", false, new ImmediateReportListener() {
            @Override
            public void onReportFailed() {
                EventTable.insert(mContext, "heartbeat", null, duration , null);
            }
        },httpPackage);

        mHandler.removeMessages(ACTION_HEART_BEAT);
        mHandler.sendEmptyMessageDelayed(ACTION_HEART_BEAT, heartbeatFrequencey * UNIT_OF_TIME_MINUTE);

        if(EventPersistManager.debugMode) {

            String globalParamStr = GlobalUtils.encodeUrl(SessionManager.getNamedValueParams());
            String httpPackageStr = GlobalUtils.encodeUrl(httpPackage);
            EventPersistManager.persistEvent("heartbeat",globalParamStr + "\u0001" + httpPackageStr
                    , EventPersistManager.Status.DEBUG,YYReportAgent.getDefaultStrategy());

        }
    }

    @Override
    public void quit() {
        mHandler.sendEmptyMessage(ACTION_OF_QUIT);
    }

    public static boolean isApplicationBroughtToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    static class HeatbeatHandler extends Handler {
        final HeartBeatEvent heartBeatEvent;
        public HeatbeatHandler(HeartBeatEvent heartBeatEvent,Looper looper) {
            super(looper);
            this.heartBeatEvent = heartBeatEvent;
        }
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (msg.what != HeartBeatEvent.ACTION_OF_QUIT && HeartBeatEvent.isApplicationBroughtToBackground(heartBeatEvent.mContext)) {
                YmsdkLog.d("app is brought to background,not to produce beatheart envent.");
                if (!heartBeatEvent.mQuit) {
                    sendEmptyMessageDelayed(msg.what, (msg.what == HeartBeatEvent.ACTION_HEART_BEAT ? HeartBeatEvent.heartbeatFrequencey : HeartBeatEvent.reportFrequency) * HeartBeatEvent.UNIT_OF_TIME_MINUTE);
                }
            } else if (!heartBeatEvent.mQuit && heartBeatEvent.mHandler != null) {
                switch (msg.what) {
                    case HeartBeatEvent.ACTION_HEART_BEAT:
                        this.heartBeatEvent.heartbeat();
                        break;
                    case HeartBeatEvent.ACTION_CHECK_REPORT:
                    	if(heartBeatEvent.mCheckEnable) {
    	                	if(heartBeatEvent.mEventReportManager.reportEvent()) {
    	                		heartBeatEvent.mHandler.sendEmptyMessageDelayed(HeartBeatEvent.ACTION_CHECK_REPORT, 10 * 1000);
    	                	} else {
    	                		heartBeatEvent.mHandler.sendEmptyMessageDelayed(HeartBeatEvent.ACTION_CHECK_REPORT, HeartBeatEvent.reportFrequency * HeartBeatEvent.UNIT_OF_TIME_MINUTE);
    	                	}
    	                    YmsdkLog.d("heartbeat frequence: %d and reportFrequency: %d ", HeartBeatEvent.heartbeatFrequencey, HeartBeatEvent.reportFrequency);
                    	}
                        break;
                    case HeartBeatEvent.ACTION_OF_QUIT:
                        this.heartBeatEvent.mQuit = true;
                        this.heartBeatEvent.mHandler.removeMessages(HeartBeatEvent.ACTION_HEART_BEAT);
                        this.heartBeatEvent.mHandler.removeMessages(HeartBeatEvent.ACTION_CHECK_REPORT);
                        this.heartBeatEvent.mEventReportManager = null;
                        this.heartBeatEvent.mHandler = null;
                        getLooper().quit();
                        break;
                }
            } else {
                YmsdkLog.d("HeartBeatEvent quit at  HeatbeatHandler.java");
            }
        }

    }
}
