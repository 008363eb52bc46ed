package com.duowan.gamebox.app.model;

/**
 * Answer to a broadcast report: errorCode 1 reported, -2 already reported by this user, 2 the
 * broadcast was deleted after its third report; anything else failed.
 */
public class BrocastReportEntity {

	private int errorCode;

	public int getErrorCode() {
		return errorCode;
	}
}
