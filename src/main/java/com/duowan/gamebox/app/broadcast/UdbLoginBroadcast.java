/*
 * Starts a background check on a new thread each time the login-check action arrives, storing the
 * received context on the public field first. One Runnable instance, built with this receiver, is
 * reused for each run.
 */
package com.duowan.gamebox.app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.UdbLoginCheckTask;

public class UdbLoginBroadcast extends BroadcastReceiver {
	public static final String LPKACTION = "com.duowan.udblogin_check";
	public Context context = null;
	Runnable checkTask = new UdbLoginCheckTask(this);
	@Override
	public void onReceive(Context context, Intent intent) {
		this.context=context;
		if(intent!=null && LPKACTION.equals(intent.getAction())){
			new Thread(checkTask).start();
		}
	}
}
