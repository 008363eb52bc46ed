/*
 * Read-only holder: private fields with getters and no setters or constructor, so values arrive
 * only through reflection or deserialization. id reads 0 until then.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;
import java.util.Date;

/**
 * The broadcast a reply in "my broadcasts" was written under.
 */
public class Broadcast implements Serializable {

	private int id;
	private String content;
	private String userName;
	private String image;
	private Date createTime;

	public int getId() {
		return id;
	}

	public String getContent() {
		return content;
	}

	public String getUserName() {
		return userName;
	}

	public String getImage() {
		return image;
	}

	public Date getCreateTime() {
		return createTime;
	}
}
