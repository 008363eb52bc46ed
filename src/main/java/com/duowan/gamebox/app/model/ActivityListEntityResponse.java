/*
 * Pairs the meta block with the list of activity entries. data stays null until set, so callers
 * check it before iterating.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * The activity list.
 */
public class ActivityListEntityResponse implements Serializable {

    private Meta meta;
    private List<ActivityListEntity> data;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<ActivityListEntity> getData() {
        return data;
    }

    public void setData(List<ActivityListEntity> data) {
        this.data = data;
    }
}
