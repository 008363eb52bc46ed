/*
 * Reads categories, tags and categories-with-tags from the content provider. Only when all three
 * are empty does it run the three fetchers, apply their operations as one batch and read again.
 * read() is the single place that builds the result and sets hasData.
 */
package com.duowan.gamebox.app.loader;

import android.content.ContentProviderOperation;
import android.content.Context;

import com.duowan.gamebox.app.dataprovider.GameBoxDataProviderHelper;
import com.duowan.gamebox.app.dataprovider.GameBoxDataSchema;
import com.duowan.gamebox.app.model.CategoryLoadEntity;
import com.duowan.gamebox.app.sync.CategoryFetcher;
import com.duowan.gamebox.app.sync.CategoryTagsFetcher;
import com.duowan.gamebox.app.sync.TagsFetcher;

import java.util.ArrayList;

/**
 * Loads the three grids of the category tab from the provider: categories, tags and categories
 * with their tags. While nothing is stored yet (first start, sync still running), it fetches them
 * itself with the sync's fetchers and stores them.
 */
public class CategoryAndTagsLoader extends CachingLoader<CategoryLoadEntity> {

    public CategoryAndTagsLoader(Context context) {
        super(context);
    }

    @Override
    public CategoryLoadEntity loadInBackground() {
        CategoryLoadEntity entity = read();
        // hasData is false only when all three lists are empty, so one non-empty list skips
        // fetching even if the other two are empty.
        if (!entity.isHasData()) {
            // Operations from all three fetchers go into one list so a single applyBatch writes
            // them, in the order categories, category tags, tags.
            ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>();
            batch.addAll(new CategoryFetcher(getContext()).fetchAndParse());
            batch.addAll(new CategoryTagsFetcher(getContext()).fetchAndParse());
            batch.addAll(new TagsFetcher(getContext()).fetchAndParse());
            try {
                getContext().getContentResolver().applyBatch(GameBoxDataSchema.CONTENT_AUTHORITY, batch);
            } catch (Exception e) {
                // If storing fails, the first, empty read is returned with hasData false, so the
                // caller can tell nothing is stored yet.
                return entity;
            }
            // Reads again after storing so the result and hasData reflect what the provider now
            // holds.
            entity = read();
        }
        return entity;
    }

    private CategoryLoadEntity read() {
        CategoryLoadEntity entity = new CategoryLoadEntity();
        entity.setCategoryEntityList(GameBoxDataProviderHelper.loadCategory(getContext()));
        entity.setTagsEntityList(GameBoxDataProviderHelper.loadTags(getContext()));
        entity.setCategoryWithTagsEntityList(GameBoxDataProviderHelper.loadCategoryWithTags(getContext()));
        // The helper's loaders must return non-null lists, since size is called on each.
        entity.setHasData(entity.getCategoryEntityList().size() > 0 || entity.getTagsEntityList().size() > 0
                || entity.getCategoryWithTagsEntityList().size() > 0);
        return entity;
    }
}
