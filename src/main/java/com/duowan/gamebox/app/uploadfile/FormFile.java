/*
 * Holds one file part for a multipart upload. Its content comes either from a File, opened as an
 * input stream when the object is built, or from an in-memory byte array. It also carries the file
 * name, the form field name and a content type that defaults to application/octet-stream.
 */
package com.duowan.gamebox.app.uploadfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class FormFile {

	private File file;

	private byte[] data;

	private InputStream inStream;

	private String filname;

	private String parameterName;

	private String contentType = "application/octet-stream";

	/**
	 * Opens the stream at once, so a missing file fails here with an IllegalArgumentException
	 * wrapping the cause. The stream is not closed by this class.
	 */
	public FormFile(String filname, File file, String parameterName, String contentType) {
		super();
		
		this.filname = filname;
		this.parameterName = parameterName;
		this.file = file;
		try {
			this.inStream = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			throw new IllegalArgumentException("File not found: " + file, e);
		}
		// A null argument keeps the octet-stream default rather than clearing it.
		if (contentType != null)
			this.contentType = contentType;
	}

	/**
	 * This form leaves file and inStream null, so a consumer must check which source is set.
	 */
	public FormFile(String filname, byte[] data, String parameterName, String contentType) {
		this.data = data;
		this.filname = filname;
		this.parameterName = parameterName;
		if (contentType != null)
			this.contentType = contentType;
	}

	public File getFile() {
		return file;
	}

	public InputStream getInStream() {
		return inStream;
	}

	public byte[] getData() {
		return data;
	}

	public String getFilname() {
		return filname;
	}

	public void setFilname(String filname) {
		this.filname = filname;
	}

	public String getParameterName() {
		return parameterName;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

}
