/*
 * Downloads the tag ranking list from the REST server and turns it into content-provider
 * operations for the Tags table. The caller, SyncHelper, applies them. When the response has at
 * least one tag, the list is one delete of all existing rows followed by one insert per usable
 * tag. A network or parse failure, or a missing data list, gives an empty list, so stored tags
 * stay untouched.
 */
package com.duowan.gamebox.app.sync;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.text.TextUtils;

import com.duowan.gamebox.app.dataprovider.GameBoxDataSchema;
import com.duowan.gamebox.app.model.TagsEntity;
import com.duowan.gamebox.app.model.TagsEntityResponse;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.Lists;
import com.duowan.gamebox.app.util.LogUtils;
import com.duowan.gamebox.app.util.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;

public class TagsFetcher {

	private static final String TAG = LogUtils.makeLogTag(TagsFetcher.class);

	private Context mContext;

	public TagsFetcher(Context context) {
		mContext = context;
	}

	public ArrayList<ContentProviderOperation> fetchAndParse() {
		ArrayList<ContentProviderOperation> batch = Lists.newArrayList();
		TagsEntityResponse tagsResponses = null;

		// Attempt to load entries
		try {
			Gson gson = new Gson();

			String json = GameBoxRestClient.get("/rest/gamebox/tag-rank/list",
					PrefUtils.getAccessToken(mContext));

			TypeToken<TagsEntityResponse> listType = new TypeToken<TagsEntityResponse>() {
			};

			tagsResponses = gson.fromJson(json, listType.getType());

			// A null parse result, such as from an empty body, is turned into an IOException so
			// that it takes the same logged, empty-batch path as a network error.
			if (tagsResponses == null) {
				// Response was empty
				throw new IOException("Tags list was null.");
			}
		} catch (IOException e) {
			LogUtils.LOGE(TAG, "Error fetching Tags", e);
			return batch;
		} catch (JsonParseException e) {
			LogUtils.LOGE(TAG, "Error parsing Tags", e);
			return batch;
		}

		LogUtils.LOGI(TAG, "Updating Tags");

		if (tagsResponses == null || tagsResponses.getData() == null) {
			return batch;
		}

		// The delete is added only when the server sent at least one tag, so an empty list does
		// not wipe stored tags. If every tag is then skipped below, the batch still clears the
		// table.
		if (tagsResponses != null && tagsResponses.getData() != null
				&& tagsResponses.getData().size() > 0) {
			// Clear out the old tags
			batch.add(ContentProviderOperation.newDelete(
					GameBoxDataSchema.Tags.CONTENT_URI).build());

		}

		@SuppressWarnings("unused")
		StringBuilder meta = new StringBuilder();
		// Walk through whole response
		for (TagsEntity tag : tagsResponses.getData()) {

			// Sanity check that we have valid data
			if (tag.getTagTitle() == null || tag.getMeta() == null) {
				// Tags without a title or meta are dropped instead of inserted with null columns.
				continue;
			}

			// Insert into database
			batch.add(ContentProviderOperation
					.newInsert(GameBoxDataSchema.Tags.CONTENT_URI)
					.withValue("tag_id", tag.getTagId())
					.withValue("tag_color", tag.getTagColor())
					.withValue("tag_title", tag.getTagTitle())
					.withValue("tag_type", tag.getTagType())
					.withValue("img_url",tag.getImgUrl())
					.withValue("meta", tag.getMeta())
					.build());

		}



		return batch;
	}

	/**
	 * Appends value only when it is neither null nor empty.
	 */
	private static void appendIfNotEmpty(StringBuilder builder, String value) {
		if (TextUtils.isEmpty(value)) {
			return;
		}
		builder.append(value);
	}
}
