/*
 * Acts as an uncaught-exception handler that turns a crash into a stored event. It builds a report
 * of device and version fields plus the full stack and notifies an optional callback. It then
 * hashes a normalized stack into an event id, saves the URL-encoded report through EventTable and
 * EventPersistManager, and hands the crash on to the previously installed handler.
 * fillDefaultHandler should capture that previous handler before this object is registered; called
 * afterwards, it would capture this object itself.
 */
package com.yy.sdk.report.crash;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.yy.sdk.common.EventPersistManager;
import com.yy.sdk.report.YYReportAgent;
import com.yy.sdk.report.database.CommonInfo;
import com.yy.sdk.report.database.EventTable;
import com.yy.sdk.report.entity.ExtraInfo;
import com.yy.sdk.report.service.strategy.StrategyEnum;
import com.yy.sdk.report.utils.Md5;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.util.Arrays;

public class CrashReport implements Thread.UncaughtExceptionHandler {

    private String mErrorId = "error/crash";
    private String mEmptyStack = "empty-stack";
    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultExceptionHandler;
    /**
     * Set at construction, so each crash event's duration is the time from construction to the
     * crash.
     */
    private long mBeginTime;

    public CrashReport(Context context) {
        mContext = context;
        mBeginTime = System.currentTimeMillis();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String stackTraceContent = "machine:" + CommonInfo.machine + "\n" +
                "verName:" + CommonInfo.iver + "\n" +
                "verCode:" + CommonInfo.verCode + ";\n" +
                getExceptionStack(throwable);

        Log.e("CrashReport", "catched error chrash: \n " + stackTraceContent);
        if (YYReportAgent.mOnErrorCallBack != null) {
            YYReportAgent.mOnErrorCallBack.onError(throwable, stackTraceContent);
        }

        String errorMd5 = getErrorCode(stackTraceContent);
        // The same normalized stack gives the same hash, so repeats of one crash share an event id
        // of the form error/crash/<md5>.
        String eventId = mErrorId + "/" + errorMd5;
        try {
            String key = "content";
            // Encoding happens after hashing and after the callback, which both see the raw text.
            // An encoding failure is caught, skips both saves, and still reaches the forwarding
            // below.
            stackTraceContent = URLEncoder.encode(stackTraceContent, "UTF-8");
            String strValue = TextUtils.isEmpty(stackTraceContent) ? "error crash with no content." : stackTraceContent;
            ExtraInfo extraInfo = new ExtraInfo(key, strValue);
            EventTable.insert(mContext, eventId, "error crash", (System.currentTimeMillis() - mBeginTime),
                    Arrays.asList(extraInfo));
            EventPersistManager.persistEvent(eventId, "save crash", EventPersistManager.Status.DEBUG,
                    StrategyEnum.STRATEGY_OF_HEATBEAT,
                    extraInfo);
        } catch (Exception e) {

            e.printStackTrace();
        }

        // Forwarding comes last so the event is saved before the default handler runs, since that
        // handler normally ends the process.
        if (mDefaultExceptionHandler != null) {
            mDefaultExceptionHandler.uncaughtException(thread, throwable);
        }
    }

    private String getExceptionStack(Throwable throwable) {
        if (throwable != null) {
            // This placeholder is returned if writing the trace throws or runs out of memory.
            String result = mEmptyStack;
            PrintWriter pw = null;
            StringWriter writer = null;
            try {
                writer = new StringWriter();
                pw = new PrintWriter(writer);
                throwable.printStackTrace(pw);
                // After the main trace, each cause in the chain is printed in turn, with one
                // newline before the first.
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    pw.append("\n");
                }
                while (cause != null) {
                    cause.printStackTrace(pw);
                    cause = cause.getCause();
                }
                result = writer.toString();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } finally {
                if (pw != null) {
                    pw.close();
                }
            }

            return result;

        } else {
            return "uncaughtException(Thread thread, Throwable ex)'s param ex is null value.";
        }
    }

    /**
     * Keeps lines that mention the app's package whole but cuts other lines at the first "(". For
     * example, "at android.os.Looper.loop(Looper.java:123)" becomes "at android.os.Looper.loop",
     * so framework line numbers do not change the hash. The device and version header lines are
     * hashed too, so the same crash on another version gets a different id.
     */
    private String getErrorCode(String strStackTrace) {

        String packageName = mContext.getPackageName();
        String[] allLines = strStackTrace.split("\n");
        String errorLines = "";
        for (int i = 0; i < allLines.length; i++) {
            String trimLine = allLines[i];
            if (trimLine.contains(packageName)) {
                errorLines += trimLine;
                errorLines += "\n";
            } else {
                int index = trimLine.indexOf("(");
                if (index >= 0) {
                    errorLines += trimLine.substring(0, index);
                    errorLines += "\n";
                } else {
                    errorLines += trimLine;
                    errorLines += "\n";
                }
            }
        }
        return Md5.encode(errorLines);
    }

    public void fillDefaultHandler() {
        mDefaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

}
