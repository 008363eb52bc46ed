/*
 * Serializable result of a broadcast submit: a success flag, an error code, the remaining bean
 * count and the mute type as a string. The only behaviour is toString, which prints all four for
 * logging.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;

public class BroadcastPushEntityRespone implements Serializable{
	private boolean success;
	private int errorCode;
	private int endBean;// 剩余游豆
	private String forbidType;//禁言类型

	public String getForbidType() {
		return forbidType;
	}

	public void setForbidType(String forbidType) {
		this.forbidType = forbidType;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getEndBean() {
		return endBean;
	}

	public void setEndBean(int endBean) {
		this.endBean = endBean;
	}

	@Override
	public String toString() {
		// forbidType is wrapped in single quotes, so an unset value prints as forbidType='null',
		// while an empty string prints as forbidType=''.
		return "BroadcastPushEntityRespone{" +
				"success=" + success +
				", errorCode=" + errorCode +
				", endBean=" + endBean +
				", forbidType='" + forbidType + '\'' +
				'}';
	}
}
