/*
 * Serializable holder for one broadcast post: its author, text, image and time, a count of
 * replies, and an embedded list of reply entities. Every field is written and read only through
 * plain setters and getters, with no checks, so values keep whatever the caller supplies. The
 * numeric fields read as 0, the strings and list as null, and userReprot as false until a setter
 * runs.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;
import java.util.List;

public class BroadcastEntity implements Serializable{
	
	private int id;
	private long yuid ;
	private int bean;
	private String content;
	private String img;
	private String time;
	private String userFace;
	private String userName;
	private boolean userReprot;
	private int replyNumber;
	/**
	 * Two separate counters are kept alongside replyNumber; nothing here ties them to each other
	 * or to the size of haveBeanBroadcastReplys.
	 */
	private int haveBeanBeanNumber;
	private int haveBeanRreplyNumber;
	/**
	 * Package-private, unlike the other fields, so code in this package can read or replace it
	 * without the accessors.
	 */
	List<HaveBeanBroadcastReplysEntity> haveBeanBroadcastReplys;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public long getYuid() {
		return yuid;
	}

	public void setYuid(long yuid) {
		this.yuid = yuid;
	}

	public int getBean() {
		return bean;
	}

	public void setBean(int bean) {
		this.bean = bean;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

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

	public boolean isUserReprot() {
		return userReprot;
	}

	public void setUserReprot(boolean userReprot) {
		this.userReprot = userReprot;
	}

	public int getReplyNumber() {
		return replyNumber;
	}

	public void setReplyNumber(int replyNumber) {
		this.replyNumber = replyNumber;
	}

	public int getHaveBeanBeanNumber() {
		return haveBeanBeanNumber;
	}

	public void setHaveBeanBeanNumber(int haveBeanBeanNumber) {
		this.haveBeanBeanNumber = haveBeanBeanNumber;
	}

	public int getHaveBeanRreplyNumber() {
		return haveBeanRreplyNumber;
	}

	public void setHaveBeanRreplyNumber(int haveBeanRreplyNumber) {
		this.haveBeanRreplyNumber = haveBeanRreplyNumber;
	}

	/**
	 * Hands back the stored list itself, not a copy, so a caller that adds or removes elements
	 * changes this entity's replies.
	 */
	public List<HaveBeanBroadcastReplysEntity> getHaveBeanBroadcastReplys() {
		return haveBeanBroadcastReplys;
	}

	public void setHaveBeanBroadcastReplys(
			List<HaveBeanBroadcastReplysEntity> haveBeanBroadcastReplys) {
		this.haveBeanBroadcastReplys = haveBeanBroadcastReplys;
	}

	
}
