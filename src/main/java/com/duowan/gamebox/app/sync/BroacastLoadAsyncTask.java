package com.duowan.gamebox.app.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.duowan.gamebox.app.loader.BroadcastLoader;
import com.duowan.gamebox.app.model.BroadcastEntity;
import com.duowan.gamebox.app.util.CommonHelper;

import java.util.List;

/**
 * Loads the first page of the broadcast hall for the More tab's ticker: the broadcasts go to
 * CommonHelper.broadcastEntities, then the handler gets message 2.
 */
public class BroacastLoadAsyncTask extends AsyncTask<Void, Void, List<BroadcastEntity>> {

	final Handler handler;
	final Context context;

	public BroacastLoadAsyncTask(Handler handler, Context context) {
		this.handler = handler;
		this.context = context;
	}

	@Override
	protected List<BroadcastEntity> doInBackground(Void... params) {
		return new BroadcastLoader(context, 1).loadInBackground();
	}

	@Override
	protected void onPostExecute(List<BroadcastEntity> result) {
		if (result != null) {
			CommonHelper.broadcastEntities.clear();
			CommonHelper.broadcastEntities.addAll(result);
		}
		handler.sendEmptyMessage(2);
	}
}
