/*
 * Bundles three lists for the category page with a hasData flag. The flag is set separately, and
 * no setter updates it from the lists.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of the category page's load: categories, tags and categories with their tags.
 */
public class CategoryLoadEntity implements Serializable {

    /**
     * Stays false until setHasData is called, even when the lists hold items.
     */
    private boolean hasData;
    /**
     * Each of the three lists is null until its setter is called.
     */
    private List<CategoryEntity> categoryEntityList;
    private List<TagsEntity> tagsEntityList;
    private List<CategoryEntity> categoryWithTagsEntityList;

    public boolean isHasData() {
        return hasData;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public List<CategoryEntity> getCategoryEntityList() {
        return categoryEntityList;
    }

    public void setCategoryEntityList(List<CategoryEntity> categoryEntityList) {
        this.categoryEntityList = categoryEntityList;
    }

    public List<TagsEntity> getTagsEntityList() {
        return tagsEntityList;
    }

    public void setTagsEntityList(List<TagsEntity> tagsEntityList) {
        this.tagsEntityList = tagsEntityList;
    }

    public List<CategoryEntity> getCategoryWithTagsEntityList() {
        return categoryWithTagsEntityList;
    }

    public void setCategoryWithTagsEntityList(List<CategoryEntity> categoryWithTagsEntityList) {
        this.categoryWithTagsEntityList = categoryWithTagsEntityList;
    }
}
