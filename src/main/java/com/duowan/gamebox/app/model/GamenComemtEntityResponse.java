package com.duowan.gamebox.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a game's comments.
 */
public class GamenComemtEntityResponse implements Serializable {

    private Meta meta;
    private List<CommentsListEntity> data;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<CommentsListEntity> getData() {
        return data;
    }

    public void setData(List<CommentsListEntity> data) {
        this.data = data;
    }
}
