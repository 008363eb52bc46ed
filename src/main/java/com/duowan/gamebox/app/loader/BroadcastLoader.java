/*
 * Fetches one page of broadcasts on a background thread. It posts a JSON body with the page number
 * and the user's YY uid to GET_BROADCAST, parses the reply with Gson into a
 * BroadcastEntityResponse and returns its broadcast list. It also records the server's page count,
 * which the caller reads through getPageCount once the load finishes. Because CachingLoader
 * redelivers only non-null results, a failed load is fetched again on the next start.
 */
package com.duowan.gamebox.app.loader;

import android.content.Context;

import com.duowan.gamebox.app.model.BroadcastEntity;
import com.duowan.gamebox.app.model.BroadcastEntityResponse;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.PrefUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BroadcastResponseType;

/**
 * Loads one page of the broadcast hall (/broadcast/list.do, newest first). The result is null when
 * the request fails.
 */
public class BroadcastLoader extends CachingLoader<List<BroadcastEntity>> {

	final int page;
	/**
	 * Stays 1 when the response has no page info or the load fails.
	 */
	int pageCount = 1;
	List<BroadcastEntity> result;

	public BroadcastLoader(Context context, int page) {
		super(context);
		this.page = page;
	}

	@Override
	public List<BroadcastEntity> loadInBackground() {
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("page", page);
		body.put("yuid", PrefUtils.getYYUid(getContext()));
		try {
			String json = GameBoxRestClient.postBroadcasts(GameBoxRestClient.GET_BROADCAST, new Gson().toJson(body));
			BroadcastEntityResponse response = new Gson().fromJson(json, new BroadcastResponseType(this).getType());
			if (response == null) {
				return null;
			}
			if (response.getPage() != null) {
				pageCount = response.getPage().getPageCount();
			}
			return response.getBroadcasts();
		} catch (RuntimeException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Holds the page count only after loadInBackground has run; before that it reads 1.
	 */
	public int getPageCount() {
		return pageCount;
	}
}
