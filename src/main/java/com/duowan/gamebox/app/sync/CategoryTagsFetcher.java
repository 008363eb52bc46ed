/*
 * Gets the list with the stored access token and builds the batch through
 * CategoryFetcher.toOperations with withTags true, so each inserted row also holds its tags as
 * JSON; the returned operations still have to be applied by the caller.
 */
package com.duowan.gamebox.app.sync;

import android.content.ContentProviderOperation;
import android.content.Context;

import com.duowan.gamebox.app.dataprovider.GameBoxDataSchema;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.PrefUtils;

import java.util.ArrayList;

/**
 * Fetches the categories with their tags (the picture category list) into the category_tags table.
 */
public class CategoryTagsFetcher {

	private Context mContext;

	public CategoryTagsFetcher(Context context) {
		mContext = context;
	}

	public ArrayList<ContentProviderOperation> fetchAndParse() {
		String json = GameBoxRestClient.get(GameBoxRestClient.CATEGORY_WITH_TAGS_URL, PrefUtils.getAccessToken(mContext));
		return CategoryFetcher.toOperations(json, GameBoxDataSchema.CategoriesTags.CONTENT_URI, true);
	}
}
