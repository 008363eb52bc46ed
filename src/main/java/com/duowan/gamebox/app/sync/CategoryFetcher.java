package com.duowan.gamebox.app.sync;

import android.content.ContentProviderOperation;
import android.content.Context;

import com.duowan.gamebox.app.dataprovider.GameBoxDataSchema;
import com.duowan.gamebox.app.model.CategoryEntity;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.Lists;
import com.duowan.gamebox.app.util.LogUtils;
import com.duowan.gamebox.app.util.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the category list and turns it into a delete of the category table followed by one
 * insert per category.
 */
public class CategoryFetcher {

	private static final String TAG = LogUtils.makeLogTag(CategoryFetcher.class);

	private Context mContext;

	public CategoryFetcher(Context context) {
		mContext = context;
	}

	public ArrayList<ContentProviderOperation> fetchAndParse() {
		String json = GameBoxRestClient.get(GameBoxRestClient.CATEGORY_URL, PrefUtils.getAccessToken(mContext));
		return toOperations(json, GameBoxDataSchema.Categories.CONTENT_URI, false);
	}

	/**
	 * The batch for a category list answer: nothing when it holds no category (the stored rows
	 * stay), else a delete of all rows then the inserts; with {@code withTags} each row keeps its
	 * tags as JSON.
	 */
	static ArrayList<ContentProviderOperation> toOperations(String json, android.net.Uri uri, boolean withTags) {
		ArrayList<ContentProviderOperation> batch = Lists.newArrayList();
		Gson gson = new Gson();
		CategoryList response;
		try {
			response = gson.fromJson(json, new TypeToken<CategoryList>() {
			}.getType());
		} catch (JsonParseException e) {
			LogUtils.LOGE(TAG, "Category list could not be parsed", e);
			return batch;
		}
		if (response == null || response.data == null || response.data.isEmpty()) {
			LogUtils.LOGE(TAG, "Category list was empty");
			return batch;
		}
		batch.add(ContentProviderOperation.newDelete(uri).build());
		for (CategoryEntity category : response.data) {
			if (category.getCategoryTitle() == null || category.getMeta() == null) {
				continue;
			}
			ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(uri)
					.withValue("category_id", category.getCategoryId())
					.withValue("seq_no", category.getSeqNo())
					.withValue("category_title", category.getCategoryTitle())
					.withValue("category_type", category.getCategoryType())
					.withValue("img_url", category.getImgUrl())
					.withValue("meta", category.getMeta());
			if (withTags) {
				builder.withValue("tags", gson.toJson(category.getTags()));
			}
			batch.add(builder.build());
		}
		return batch;
	}

	/** The answer of the category lists: {data:[category]}. */
	static class CategoryList {
		List<CategoryEntity> data;
	}
}
