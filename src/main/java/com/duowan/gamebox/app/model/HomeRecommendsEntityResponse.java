package com.duowan.gamebox.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of home recommendations (also game lists and search results).
 */
public class HomeRecommendsEntityResponse implements Serializable {

    private Meta meta;
    private List<HomeRecommendsEntity> data;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<HomeRecommendsEntity> getData() {
        return data;
    }

    public void setData(List<HomeRecommendsEntity> data) {
        this.data = data;
    }
}
