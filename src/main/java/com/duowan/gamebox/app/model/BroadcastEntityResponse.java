package com.duowan.gamebox.app.model;

import java.util.List;

/**
 * One page of the broadcast hall (/broadcast/list.do).
 */
public class BroadcastEntityResponse {

	private List<BroadcastEntity> broadcasts;
	private Page page;

	public List<BroadcastEntity> getBroadcasts() {
		return broadcasts;
	}

	public Page getPage() {
		return page;
	}
}
