/*
 * Response for a paged list of broadcast replies: an error code, a success flag, the list, a Page
 * object and an int yuidParm. Unlike most classes in this package it does not implement
 * Serializable.
 */
package com.duowan.gamebox.app.model;

import java.util.List;

public class MyBroadcastEntityResponse {

	private int errorCode;
	private List<MyBroadcastEntity> broadcastReplys;
	private int yuidParm;
	private Page page;
	private boolean success;
	
	
	public int getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
	/**
	 * Returns the stored list, or null if never set; the page and list are set through separate
	 * setters, so they need not agree.
	 */
	public List<MyBroadcastEntity> getBroadcastReplys() {
		return broadcastReplys;
	}
	public void setBroadcastReplys(List<MyBroadcastEntity> broadcastReplys) {
		this.broadcastReplys = broadcastReplys;
	}
	public int getYuidParm() {
		return yuidParm;
	}
	public void setYuidParm(int yuidParm) {
		this.yuidParm = yuidParm;
	}
	public Page getPage() {
		return page;
	}
	public void setPage(Page page) {
		this.page = page;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	
}
