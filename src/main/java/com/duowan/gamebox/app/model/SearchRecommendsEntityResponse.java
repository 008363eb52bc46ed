/*
 * Wraps a Meta block and a list of SearchRecommendsEntity entries with plain accessors. The list
 * is whatever was set and may be null or empty.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * The search page's recommended words.
 */
public class SearchRecommendsEntityResponse implements Serializable {

    private Meta meta;
    private List<SearchRecommendsEntity> data;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<SearchRecommendsEntity> getData() {
        return data;
    }

    public void setData(List<SearchRecommendsEntity> data) {
        this.data = data;
    }
}
