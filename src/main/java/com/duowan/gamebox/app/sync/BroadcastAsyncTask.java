package com.duowan.gamebox.app.sync;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.duowan.gamebox.app.model.BroadcastPushEntityRespone;
import com.duowan.gamebox.app.model.BrocastReportEntity;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.PrefUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Broadcast hall requests to client.example, one per mode: 0 publish, 1 reply (with K豆 when bean
 * > 0), 2 fetch the nickname after sign-in, 3 report, 4 count the replies to the user's
 * broadcasts. Every request carries the signed-in user's yuid.
 * <p>
 * Results reach the handler on the main thread: modes 0 and 1 as what=mode, arg1=1 and obj the
 * BroadcastPushEntityRespone (arg1=0, obj null when the request failed); mode 3 as what=3,
 * arg1=the broadcast id (-1 on failure), arg2=its list position, obj the BrocastReportEntity; mode 4
 * as what=4, obj the answer as a Map {success, count}, sent only when an answer came. Mode 2 stores
 * the nickname and announces it with the broadcast com.duowan.gamebox.app.nickname.
 */
public class BroadcastAsyncTask extends AsyncTask<Void, Void, Object> {

	final int mode;
	final Context context;
	final Handler handler;
	String content;
	int bean;
	String target;
	int id;
	int position;

	public BroadcastAsyncTask(int mode, Context context, Handler handler) {
		this.mode = mode;
		this.context = context;
		this.handler = handler;
	}

	public BroadcastAsyncTask(int mode, Context context, Handler handler, String content, int bean) {
		this(mode, context, handler);
		this.content = content;
		this.bean = bean;
	}

	public BroadcastAsyncTask(int mode, Context context, Handler handler, String content, int bean,
			String target, int id) {
		this(mode, context, handler, content, bean);
		this.target = target;
		this.id = id;
	}

	public BroadcastAsyncTask(int mode, Context context, Handler handler, int id, int position) {
		this(mode, context, handler);
		this.id = id;
		this.position = position;
	}

	@Override
	protected Object doInBackground(Void... params) {
		Gson gson = new Gson();
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("yuid", PrefUtils.getYYUid(context));
		try {
			switch (mode) {
			case 0:
			case 1:
				body.put("userName", PrefUtils.getNickName(context));
				body.put("userFace", PrefUtils.getPhoto());
				body.put("content", content);
				body.put("bean", bean);
				if (mode == 1) {
					body.put("target", target);
					body.put("id", id);
				}
				String pushed = GameBoxRestClient.postBroadcasts(mode == 0 ? GameBoxRestClient.BROADCAST_PUSH
						: GameBoxRestClient.PUSH_REPLAY, gson.toJson(body));
				return gson.fromJson(pushed, BroadcastPushEntityRespone.class);
			case 2:
				Map<?, ?> nick = gson.fromJson(GameBoxRestClient.getGetNickName(), Map.class);
				return nick == null ? null : nick.get("nickName");
			case 3:
				body.put("id", id);
				return gson.fromJson(GameBoxRestClient.postBroadcasts(GameBoxRestClient.REPORT_BROADCAST,
						gson.toJson(body)), BrocastReportEntity.class);
			case 4:
				return gson.fromJson(GameBoxRestClient.postBroadcasts(GameBoxRestClient.MY_BROADCAST_COUNT,
						gson.toJson(body)), Map.class);
			default:
				return null;
			}
		} catch (RuntimeException e) {
			// An answer that is not JSON counts as no answer.
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		if (mode == 2) {
			if (result != null) {
				PrefUtils.setNickName(context, result.toString());
				context.sendBroadcast(new Intent("com.duowan.gamebox.app.nickname"));
			}
			return;
		}
		if (mode == 4) {
			if (result != null) {
				handler.sendMessage(handler.obtainMessage(4, result));
			}
			return;
		}
		Message msg = handler.obtainMessage(mode, result);
		if (mode == 3) {
			msg.arg1 = result == null ? -1 : id;
			msg.arg2 = position;
		} else {
			msg.arg1 = result == null ? 0 : 1;
		}
		handler.sendMessage(msg);
	}
}
