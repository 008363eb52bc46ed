/*
 * Requests up to 100 search recommendations in one page, parses them with Gson and builds content
 * provider operations for the SearchRecommends table. The batch holds a delete of all rows, queued
 * only when entries arrived, followed by the inserts, and it must be applied in that order. An
 * IOException, a null response or a null data list gives an empty batch and leaves the stored
 * recommendations in place.
 */
package com.duowan.gamebox.app.sync;

import static com.duowan.gamebox.app.util.LogUtils.LOGE;
import static com.duowan.gamebox.app.util.LogUtils.LOGI;
import static com.duowan.gamebox.app.util.LogUtils.makeLogTag;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.text.TextUtils;

import com.duowan.gamebox.app.dataprovider.GameBoxDataSchema;
import com.duowan.gamebox.app.model.SearchRecommendsEntity;
import com.duowan.gamebox.app.model.SearchRecommendsEntityResponse;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.Lists;
import com.duowan.gamebox.app.util.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class SearchRecommendsFetcher {

    private static final String TAG = makeLogTag(SearchRecommendsFetcher.class);

    private Context mContext;

    public SearchRecommendsFetcher(Context context) {
        mContext = context;
    }

    public ArrayList<ContentProviderOperation> fetchAndParse() {
        ArrayList<ContentProviderOperation> batch = Lists.newArrayList();
        SearchRecommendsEntityResponse remoteResponse = null;
        try {
            // Paging is fixed to one request of pageSize 100 starting at lastId 1, so entries
            // beyond that first page are not fetched.
            String tempUrl = "/rest/gamebox/search-recommends/list-v2" + "?pageSize=100&lastId=1";
            String json = GameBoxRestClient.get(tempUrl, PrefUtils.getAccessToken(mContext));
            Gson gson = new Gson();
            Type responseType = new TypeToken<SearchRecommendsEntityResponse>() { }.getType();
            remoteResponse = gson.fromJson(json, responseType);
            if(null == remoteResponse) {
                throw new IOException("search recommends list was null.");
            }
        } catch (IOException e) {
            LOGE(TAG, "Error fetching search recommends", e);
            return batch;
        }

        LOGI(TAG, "Updating search recommends data");
        // remoteResponse cannot be null here, because a null parse throws inside the try and
        // returns above.
        if(remoteResponse.getData() == null) return batch;
        if(null != remoteResponse
        		&&remoteResponse.getData() != null
        		&& remoteResponse.getData().size() > 0) {
            batch.add(ContentProviderOperation.newDelete(GameBoxDataSchema.SearchRecommends.CONTENT_URI).build());
		}
        StringBuilder trackIds = new StringBuilder();
        
        for(SearchRecommendsEntity entry: remoteResponse.getData()) {
            // Entries lacking a tag title or meta are dropped and produce no insert.
            if(entry.getTagTitle() == null || entry.getMeta() == null) continue;
            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(GameBoxDataSchema.SearchRecommends.CONTENT_URI);
            // The id, batch and seq_no values are copied from the server as they are. Nothing is
            // renumbered locally, so the stored order is the server's own.
            builder.withValue("recommend_id", entry.getRecommendId());
            builder.withValue("recommend_type", entry.getRecommendType());
            builder.withValue("batch_id", entry.getBatchId());
            builder.withValue("seq_no", entry.getSeqNo());
            builder.withValue("tag_color", entry.getTagColor());
            builder.withValue("tag_title", entry.getTagTitle());
            builder.withValue("meta", entry.getMeta());
            builder.withValue("img_url", entry.getImgUrl());
            batch.add(builder.build());
            
        }
        return batch;
    }

    /* Appends s to builder if s is not empty. */

    private static void appendIfNotEmpty(StringBuilder builder, String s) {
        if (!TextUtils.isEmpty(s)) {
            builder.append(s);
        }
    }
}
