package com.duowan.gamebox.app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

/**
 * Receives "com.duowan.gamebox.app.nickname" (the nickname was fetched and stored) and tells the
 * handler, which shows it.
 */
public class NickNameBroadcastReceiver extends BroadcastReceiver {

    private final Handler handler;

    public NickNameBroadcastReceiver(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handler.sendEmptyMessage(0);
    }
}
