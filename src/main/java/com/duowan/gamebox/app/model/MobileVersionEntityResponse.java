package com.duowan.gamebox.app.model;

import java.io.Serializable;

/**
 * Answer of the version check: data is null when there is no update.
 */
public class MobileVersionEntityResponse implements Serializable {

    private Meta meta;
    private MobileVersionEntity data;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public MobileVersionEntity getData() {
        return data;
    }

    public void setData(MobileVersionEntity data) {
        this.data = data;
    }
}
