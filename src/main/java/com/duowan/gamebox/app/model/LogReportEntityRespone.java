/*
 * Serializable wrapper holding a single Meta object, package-private and null until set.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;

public class LogReportEntityRespone implements Serializable{
	
	Meta meta;
	
	public Meta getMeta() {
		return meta;
	}
	public void setMeta(Meta meta) {
		this.meta = meta;
	}
	
}
