/*
 * Fetches one page of replies to a broadcast. It posts the page number and broadcast id as JSON to
 * LIST_REPLAY, parses the answer with Gson into a BroadcastReplayEntityResponse and returns its
 * reply list. The server's page count is stored for getPageCount. A null result on failure is not
 * cached by CachingLoader, so the next start tries again.
 */
package com.duowan.gamebox.app.loader;

import android.content.Context;

import com.duowan.gamebox.app.model.HaveBeanBroadcastReplysEntity;
import com.duowan.gamebox.app.model.BroadcastReplayEntityResponse;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BroadcastReplayResponseType;

/**
 * Loads one page of the replies under a broadcast (/broadcast/list_reply.do, oldest first). The
 * result is null when the request fails.
 */
public class BroadcastReplayLoader extends CachingLoader<List<HaveBeanBroadcastReplysEntity>> {

	final int page;
	final int broadcastId;
	/**
	 * Defaults to 1 and is overwritten only when the response carries page info.
	 */
	int pageCount = 1;
	List<HaveBeanBroadcastReplysEntity> result;

	public BroadcastReplayLoader(Context context, int page, int broadcastId) {
		super(context);
		this.page = page;
		this.broadcastId = broadcastId;
	}

	@Override
	public List<HaveBeanBroadcastReplysEntity> loadInBackground() {
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("page", page);
		body.put("broadcastId", broadcastId);
		try {
			String json = GameBoxRestClient.postBroadcasts(GameBoxRestClient.LIST_REPLAY, new Gson().toJson(body));
			BroadcastReplayEntityResponse response = new Gson().fromJson(json, new BroadcastReplayResponseType(this).getType());
			if (response == null) {
				return null;
			}
			if (response.getPage() != null) {
				pageCount = response.getPage().getPageCount();
			}
			return response.getBroadcastReplys();
		} catch (RuntimeException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Reflects the last completed load, or 1 before any.
	 */
	public int getPageCount() {
		return pageCount;
	}
}
