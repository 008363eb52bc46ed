/*
 * Describes one tag as seven strings with getters and setters and no logic. Every value, numbers
 * and colours included, stays text.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;

/**
 * One game tag.
 */
public class TagsEntity implements Serializable {

    private String tagId;
    private String tagTitle;
    private String tagType;
    /**
     * Colour value as given, with no parsing or check here.
     */
    private String tagColor;
    private String imgUrl;
    /**
     * A plain string, not the Meta paging block that the response classes use.
     */
    private String meta;
    /**
     * The sequence number is kept as a string, so sorting on it as text would put "10" before "9".
     */
    private String seqNo;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagTitle() {
        return tagTitle;
    }

    public void setTagTitle(String tagTitle) {
        this.tagTitle = tagTitle;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public String getTagColor() {
        return tagColor;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }
}
