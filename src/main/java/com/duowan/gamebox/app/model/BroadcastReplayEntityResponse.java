package com.duowan.gamebox.app.model;

import java.util.List;

/**
 * One page of the replies under a broadcast (/broadcast/list_reply.do).
 */
public class BroadcastReplayEntityResponse {

	private List<HaveBeanBroadcastReplysEntity> broadcastReplys;
	private Page page;

	public List<HaveBeanBroadcastReplysEntity> getBroadcastReplys() {
		return broadcastReplys;
	}

	public Page getPage() {
		return page;
	}
}
