/*
 * Passes the extras of each broadcast it receives to a Handler as the data bundle of a new
 * Message, such as the install progress that LpkInstallService sends under LPKACTION.
 */
package com.duowan.gamebox.app.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class LpkInstallBrocast extends BroadcastReceiver {
	
	public static final String LPKACTION = "com.duowan.installpross";
	
	Handler myHadler = null;
	
	/**
	 * With this constructor no handler is set, so received broadcasts are dropped.
	 */
	public LpkInstallBrocast() {
	}
	
	public LpkInstallBrocast(Handler hand) {
		myHadler = hand;
	}
	
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(myHadler != null){
			if(intent!= null){
				Bundle bundle = intent.getExtras();
				Message msg = new Message();
				msg.setData(bundle);
				myHadler.sendMessage(msg);
			}
		}
	}
}
