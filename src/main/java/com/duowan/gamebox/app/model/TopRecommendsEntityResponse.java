/*
 * Wraps a Meta block and a list of TopRecommendsEntity banners. The list is whatever was set and
 * may be null or empty.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * The top banner list.
 */
public class TopRecommendsEntityResponse implements Serializable {

    private Meta meta;
    private List<TopRecommendsEntity> data;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<TopRecommendsEntity> getData() {
        return data;
    }

    public void setData(List<TopRecommendsEntity> data) {
        this.data = data;
    }
}
