/*
 * Pairs the meta block with one CommentsListEntity. data is null until set, so callers check it
 * before reading the comment.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;

/**
 * Answer of a comment post: the stored comment.
 */
public class ComemtResultEntityResponse implements Serializable {

    private Meta meta;
    private CommentsListEntity data;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public CommentsListEntity getData() {
        return data;
    }

    public void setData(CommentsListEntity data) {
        this.data = data;
    }
}
