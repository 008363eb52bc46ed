package com.duowan.gamebox.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a game's comments.
 */
public class GamenComemtEntityResponse implements Serializable {

    private Meta meta;
    private List<CommentsListEntity> data;
    /** Star counts R1..R5 of all the game's comments. */
    private CommentStart data2;
    /** Number of the game's comments. */
    private int total;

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

    public CommentStart getData2() {
        return data2;
    }

    public void setData2(CommentStart data2) {
        this.data2 = data2;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
