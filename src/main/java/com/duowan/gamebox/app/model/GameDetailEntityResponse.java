/*
 * Pairs the meta block with one GameDetailEntity, and data is null until set. Java serialization
 * writes both fields, so Meta must be serializable for that to succeed.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;

/**
 * Answer of the game detail request.
 */
public class GameDetailEntityResponse implements Serializable {

    private Meta meta;
    private GameDetailEntity data;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public GameDetailEntity getData() {
        return data;
    }

    public void setData(GameDetailEntity data) {
        this.data = data;
    }
}
