package com.duowan.gamebox.app.model;

import java.io.Serializable;

/**
 * One reply under a broadcast; bean is the number of K豆 the replier gave the author (0 for a plain
 * reply).
 */
public class HaveBeanBroadcastReplysEntity implements Serializable {

	private String userFace;
	private String userName;
	private String content;
	private String time;
	private int bean;

	public String getUserFace() {
		return userFace;
	}

	public void setUserFace(String userFace) {
		this.userFace = userFace;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getBean() {
		return bean;
	}

	public void setBean(int bean) {
		this.bean = bean;
	}
}
