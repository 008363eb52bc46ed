package com.duowan.gamebox.app.model;

/**
 * Paging of a broadcast list: pageIndex counts from 1.
 */
public class Page {

	private int pageIndex;
	private int pageCount;

	public int getPageIndex() {
		return pageIndex;
	}

	public int getPageCount() {
		return pageCount;
	}
}
