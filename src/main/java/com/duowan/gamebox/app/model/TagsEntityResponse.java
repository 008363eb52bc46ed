/*
 * Wraps a Meta block and a list of TagsEntity entries. The list may be null or empty.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * The tag ranking list.
 */
public class TagsEntityResponse implements Serializable {

    private Meta meta;
    private List<TagsEntity> data;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<TagsEntity> getData() {
        return data;
    }

    public void setData(List<TagsEntity> data) {
        this.data = data;
    }
}
