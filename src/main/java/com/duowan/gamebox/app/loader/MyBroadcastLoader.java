/*
 * Posts a JSON body holding the page number and the value of PrefUtils.getYYUid, parses the answer
 * with Gson and returns its reply list. When the answer has a page block, it updates pageCount and
 * hasData, which callers read after the load.
 */
package com.duowan.gamebox.app.loader;

import android.content.Context;

import com.duowan.gamebox.app.model.MyBroadcastEntity;
import com.duowan.gamebox.app.model.MyBroadcastEntityResponse;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.PrefUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.MyBroadcastResponseType;

/**
 * Loads one page of the replies others wrote to the signed-in user's broadcasts
 * (/broadcast/list_reply_in_mobile.do, newest first). The result is null when the request fails.
 */
public class MyBroadcastLoader extends CachingLoader<List<MyBroadcastEntity>> {

	final int page;
	int pageCount = 1;
	boolean hasData;
	List<MyBroadcastEntity> result;

	public MyBroadcastLoader(Context context, int page) {
		super(context);
		this.page = page;
	}

	@Override
	public List<MyBroadcastEntity> loadInBackground() {
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("page", page);
		body.put("yuid", PrefUtils.getYYUid(getContext()));
		try {
			String json = GameBoxRestClient.postBroadcasts(GameBoxRestClient.MY_BROADCAST, new Gson().toJson(body));
			MyBroadcastEntityResponse response = new Gson().fromJson(json, new MyBroadcastResponseType(this).getType());
			if (response == null) {
				return null;
			}
			if (response.getPage() != null) {
				pageCount = response.getPage().getPageCount();
				// hasData is true while the loaded page index is below the page count. Index 2 of
				// 3 gives true and index 3 of 3 gives false. Without a page block, hasData keeps
				// its previous value, which starts as false.
				hasData = response.getPage().getPageIndex() < pageCount;
			}
			return response.getBroadcastReplys();
		} catch (RuntimeException e) {
			e.printStackTrace();
			return null;
		}
	}

	public int getPageCount() {
		return pageCount;
	}

	/**
	 * Whether pages follow the one loaded.
	 */
	public boolean isHasData() {
		return hasData;
	}
}
