package com.duowan.gamebox.app.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import com.duowan.gamebox.app.util.NetworkHelper;
import com.yy.android.udbopensdk.OpenUdbSdk;

/**
 * Runs one SDK step off the UI thread. Mode 0 logs in with a password and mode 1 with the name
 * only. Modes 2 and 3 load the saved login list into accountList or savedAccounts.
 */
public class UdbLoginActivity$LoginTask extends AsyncTask<Void, Void, Void> {
	final UdbLoginActivity activity;
	Context context;
	String username;
	String password;
	int mode;
	
	public UdbLoginActivity$LoginTask(UdbLoginActivity activity, Context context, String username,
			String password, int mode) {
		super();
		
		this.activity = activity;
		this.context = context;
		this.username = username;
		this.password = password;
		this.mode = mode;
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		try {
			switch (mode) {
			case 0:
				Log.e("UDBLogin", "start login ------------------------------------------");
				OpenUdbSdk.INSTANCE.staticLogin(username, password,
						this.activity.resultListener);
				break;
			case 1:
				OpenUdbSdk.INSTANCE.staticLogin(username, this.activity.resultListener);
				break;
			case 2:
				this.activity.accountList = OpenUdbSdk.INSTANCE.getSelfLoginList();
				if (this.activity.handler != null) {
					// arg1 repeats the mode so the handler can tell the two list results apart.
					// Only mode 2 passes the username in obj.
					Message msg = new Message();
					msg.arg1 = 2;
					msg.obj = username;
					this.activity.handler.sendMessage(msg);
				}
				break;
			case 3:
				this.activity.savedAccounts = OpenUdbSdk.INSTANCE.getSelfLoginList();
				if (this.activity.handler != null) {
					Message msg = new Message();
					msg.arg1 = 3;
					this.activity.handler.sendMessage(msg);
				}
				break;
			}
		} catch (Exception e) {

		}
		return null;
	}
	
	@Override
	protected void onPreExecute() {
		// With no network the task is cancelled before the background step, so no login runs and
		// no handler message is sent.
		if (!NetworkHelper.isNetworkAvailable(context, false)) {
			cancel(true);
		}
	}
	
	@Override
	protected void onPostExecute(Void result) {

	}
}
