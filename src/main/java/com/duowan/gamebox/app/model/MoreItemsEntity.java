/*
 * One row in a list of menu items, holding a label, an id, a resource id, a tips string and two
 * flags. The constructor requires id, text, resId and the divider flag; sendTips stays null and
 * isAppNew stays false until set.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;

public class MoreItemsEntity implements Serializable {

    private String text;
    private int id;
    private int resId;
    private String sendTips;
    private boolean isAppNew;
    private boolean isDivider;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSendTips() {
        return sendTips;
    }

    public void setSendTips(String sendTips) {
        this.sendTips = sendTips;
    }

    /**
     * The accessor pair is isAppNew and setAppNew while the field is isAppNew, so tools that map
     * property names from accessors see a property named appNew.
     */
    public boolean isAppNew() {
        return isAppNew;
    }

    public void setAppNew(boolean isAppNew) {
        this.isAppNew = isAppNew;
    }

    public boolean isDivider() {
        return isDivider;
    }

    public void setDivider(boolean isDivider) {
        this.isDivider = isDivider;
    }

    /**
     * There is no no-argument constructor, so each instance must be built with these four values;
     * the text may still be null.
     */
    public MoreItemsEntity(int id, String text, int resId, boolean isDivider) {
        this.id = id;
        this.text = text;
        this.resId = resId;
        this.isDivider = isDivider;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

}
