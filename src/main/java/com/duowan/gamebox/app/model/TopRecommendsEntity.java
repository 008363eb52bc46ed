/*
 * Holds one banner entry as eight strings with plain accessors. It has the same id, type, title,
 * seqNo, meta and imgUrl shape as TagsEntity, and no logic.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;

/**
 * One top banner.
 */
public class TopRecommendsEntity implements Serializable {

    private String recommendId;
    /**
     * The date stays a string; no parsing or format check happens here.
     */
    private String recommendDate;
    /**
     * The type is text, and its values are not interpreted by this class.
     */
    private String recommendType;
    private String recommendTitle;
    /**
     * As in TagsEntity, a string sequence number sorts as text, so "10" comes before "9" unless it
     * is parsed first.
     */
    private String seqNo;
    /**
     * A plain string, unrelated to the Meta class.
     */
    private String meta;
    private String imgUrl;
    /**
     * Extra key kept as given; nothing here reads it.
     */
    private String subKey;

    public String getRecommendId() {
        return recommendId;
    }

    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }

    public String getRecommendDate() {
        return recommendDate;
    }

    public void setRecommendDate(String recommendDate) {
        this.recommendDate = recommendDate;
    }

    public String getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    public String getRecommendTitle() {
        return recommendTitle;
    }

    public void setRecommendTitle(String recommendTitle) {
        this.recommendTitle = recommendTitle;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSubKey() {
        return subKey;
    }

    public void setSubKey(String subKey) {
        this.subKey = subKey;
    }
}
