/*
 * Holds the status and paging block that the response wrappers carry beside their data. It is
 * filled through plain setters and read back through getters, with no checks.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;

/**
 * Paging and status block of a REST answer: code "200" is success.
 */
public class Meta implements Serializable {

    /**
     * Kept as a string, so a success test compares text, not a number.
     */
    private String code;
    private int pageCount;
    private int pageIndex;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
