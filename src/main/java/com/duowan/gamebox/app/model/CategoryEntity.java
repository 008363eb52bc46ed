/*
 * Plain holder of one category's fields and its tag list. Each setter stores its argument
 * unchecked, and each field starts null.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * One game category, with its tags where the category list carries them.
 */
public class CategoryEntity implements Serializable {

    private String categoryId;
    private String categoryTitle;
    private String categoryType;
    private String imgUrl;
    private String meta;
    /**
     * seqNo is kept as text, so String comparison puts "10" before "9"; numeric order needs the
     * value parsed first.
     */
    private String seqNo;
    /**
     * Null when not set, which is distinct from an empty list.
     */
    private List<TagsEntity> tags;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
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

    public List<TagsEntity> getTags() {
        return tags;
    }

    public void setTags(List<TagsEntity> tags) {
        this.tags = tags;
    }
}
