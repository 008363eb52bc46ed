/*
 * Pairs a Meta status and paging block with the list of games. The list is whatever was set, so it
 * may be null or empty, and Meta tells whether the answer succeeded.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * The "more" page's recommended games.
 */
public class MoreRecommendsEntityResponse implements Serializable {

    private Meta meta;
    private List<MoreRecommendsEntity> data;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<MoreRecommendsEntity> getData() {
        return data;
    }

    public void setData(List<MoreRecommendsEntity> data) {
        this.data = data;
    }
}
