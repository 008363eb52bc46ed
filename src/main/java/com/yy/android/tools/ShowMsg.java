/*
 * Shows a short toast from any thread by posting it to the main looper.
 */
package com.yy.android.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 在主线程弹出提示。
 */
public class ShowMsg {

    public static void showMsg(final Context context, final String msg) {
        // The toast appears when the main thread runs the post, which may be after showMsg
        // returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
