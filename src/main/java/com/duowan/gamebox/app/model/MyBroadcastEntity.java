package com.duowan.gamebox.app.model;

import java.io.Serializable;

/**
 * A reply written to one of the user's broadcasts, with the broadcast it answers.
 */
public class MyBroadcastEntity implements Serializable {

	private String userFace;
	private String userName;
	private String time;
	private String content;
	private int bean;
	private Broadcast broadcast;

	public String getUserFace() {
		return userFace;
	}

	public String getUserName() {
		return userName;
	}

	public String getTime() {
		return time;
	}

	public String getContent() {
		return content;
	}

	public int getBean() {
		return bean;
	}

	public Broadcast getBroadcast() {
		return broadcast;
	}
}
