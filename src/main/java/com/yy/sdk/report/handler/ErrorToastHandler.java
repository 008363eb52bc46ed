/*
 * Shows a long toast on the main thread naming a required report field that was left empty, but
 * only while ReportLog.DEBUG is on. toast() stores the context and posts an empty message whose
 * what is one of the error codes, and handleMessage later maps that code to its text. Since
 * mContext is shared, a pending message is shown with whichever context the most recent toast()
 * call stored.
 */
package com.yy.sdk.report.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.yy.sdk.common.ReportLog;

/**
 * 常量值不能为空handler
 */
public class ErrorToastHandler extends Handler {

    /**
     * Written by toast() and read only later in handleMessage, so a second toast() before the
     * first message runs replaces it.
     */
    private Context mContext;

    /**
     * Codes travel as Message.what; each maps to one toast text and any other value shows nothing.
     */
    public static final int PRODUCT = 1;
    public static final int EVENTID = 2;
    public static final int SESSIONID = 3;
    public static final int DATATYPE = 4;
    public static final int CHANNEL = 5;
    public static final int REFERRENCE = 6;

    public ErrorToastHandler() {
        // Binding to the main looper lets toast() be called from any thread while Toast still runs
        // on the UI thread.
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Outside debug builds every message is consumed without any output.
        if (ReportLog.DEBUG) {
            switch (msg.what) {
            case PRODUCT:
                Toast.makeText(mContext, "Product cannot be null", Toast.LENGTH_LONG).show();
                break;
            case EVENTID:
                Toast.makeText(mContext, "EventId cannot be null", Toast.LENGTH_LONG).show();
                break;
            case SESSIONID:
                Toast.makeText(mContext, "SessionId cannot be null", Toast.LENGTH_LONG).show();
                break;
            case DATATYPE:
                Toast.makeText(mContext, "DataType cannot be null", Toast.LENGTH_LONG).show();
                break;
            case CHANNEL:
                Toast.makeText(mContext, "Channel cannot be null", Toast.LENGTH_LONG).show();
                break;
            case REFERRENCE:
                Toast.makeText(mContext, "ExternalResource cannot be null", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
            }
        }
    }

    public void toast(Context context, int error) {
        this.mContext = context;
        // For example toast(ctx, CHANNEL) posts what 5, which later shows "Channel cannot be
        // null".
        sendEmptyMessage(error);
    }
}
