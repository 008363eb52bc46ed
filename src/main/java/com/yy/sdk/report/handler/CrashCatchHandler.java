package com.yy.sdk.report.handler;

import android.content.Context;
import android.util.Log;

import com.yy.sdk.report.YYBaseAnalyseAgent;
import com.yy.sdk.report.entity.ExtraInfo;
import com.yy.sdk.report.entity.ReportProtoc;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 崩溃捕获：未捕获的异常作为 "error/crash" 事件存入本地，下次上报时发出，然后交给原来的处理器。
 */
public class CrashCatchHandler implements Thread.UncaughtExceptionHandler {

    private static final String EMPTY_STACK = "empty-stack";

    private final Context mContext;

    private final YYBaseAnalyseAgent mAgent;

    private Thread.UncaughtExceptionHandler mDefaultExceptionHandler;

    public CrashCatchHandler(Context context, YYBaseAnalyseAgent agent) {
        mContext = context;
        mAgent = agent;
    }

    /**
     * Keeps the handler installed before this one, to hand each crash on to it.
     */
    public void fillDefaultHandler() {
        mDefaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String stack = getExceptionStack(throwable);
        Log.e("CrashCatchHandler", "catched error crash: \n " + stack);
        // Stored right here, on the crashing thread: the process may end as soon as this returns.
        ReportProtoc.Event event = ReportHandler.buildEvent(mAgent.session, mContext, "error/crash", "错误/crash",
                System.currentTimeMillis() - mAgent.mStart, 0, new ExtraInfo("content", stack));
        ReportHandler.update(mAgent.session, event);

        if (mDefaultExceptionHandler != null) {
            mDefaultExceptionHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * The stack trace of the throwable followed by those of its causes.
     */
    public static String getExceptionStack(Throwable throwable) {
        if (throwable == null) {
            return EMPTY_STACK;
        }
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        throwable.printStackTrace(pw);
        Throwable cause = throwable.getCause();
        if (cause != null) {
            pw.append("\n");
        }
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();
        return writer.toString();
    }
}
