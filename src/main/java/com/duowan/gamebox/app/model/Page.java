/*
 * Holds four paging counters with plain getters and setters. They are independent ints, so nothing
 * keeps pageCount consistent with totalCount and pageSize.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;

/**
 * Paging block of a broadcast list answer.
 */
public class Page implements Serializable {

    /**
     * No base is fixed here; whether the first page is 0 or 1 depends on the answer that fills it.
     */
    private int pageIndex;
    private int pageSize;
    private int pageCount;
    private int totalCount;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
