/*
 * Downloads the home tab list from the REST endpoint with the stored access token, parses it with
 * Gson and turns it into a batch of content provider operations for the HomtTabs table.
 * fetchAndParse does not touch the provider itself. The caller must apply the returned list in
 * order, so that the leading delete clears the old rows before the inserts land. A failed fetch or
 * missing data yields an empty batch, which leaves the stored tabs as they were.
 */
package com.duowan.gamebox.app.sync;

import static com.duowan.gamebox.app.util.LogUtils.LOGE;
import static com.duowan.gamebox.app.util.LogUtils.LOGI;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.text.TextUtils;

import com.duowan.gamebox.app.dataprovider.GameBoxDataSchema;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.model.HomeRecommendsEntityResponse;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.Lists;
import com.duowan.gamebox.app.util.LogUtils;
import com.duowan.gamebox.app.util.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class HomeTabsFetcher {

    private static final String TAG = LogUtils.makeLogTag(TopRecommendsFetcher.class);

    private Context mContext;

    /**
     * The context is kept only to read the access token when a fetch runs.
     */
    public HomeTabsFetcher(Context context) {
        mContext = context;
    }

    public ArrayList<ContentProviderOperation> fetchAndParse() {
        ArrayList<ContentProviderOperation> batch = Lists.newArrayList();
        HomeRecommendsEntityResponse remoteResponse = null;
        try {
            String json = GameBoxRestClient.get("/rest/gamebox/home-tabs/list-v2", PrefUtils.getAccessToken(mContext));
            Gson gson = new Gson();
            LOGE(TAG, json);
            Type responseType = new TypeToken<HomeRecommendsEntityResponse>() {
            }.getType();
            remoteResponse = gson.fromJson(json,
                responseType);
            if (null == remoteResponse) {
                throw new IOException("home tabs list was null.");
            }
        } catch (IOException e) {
            LOGE(TAG, "Error fetching home tabs", e);
            return batch;
        }

        // Getting past the try block means the response is non-null, so in practice only a null
        // data list returns here.
        if (null == remoteResponse || remoteResponse.getData() == null) {
            return batch;
        }

        LOGI(TAG, "Updating home tabs data");
        // The delete is queued only when at least one entry came back, so an empty list keeps the
        // old tabs instead of wiping them.
        if (null != remoteResponse && remoteResponse.getData() != null && remoteResponse.getData().size() > 0) {
            batch.add(ContentProviderOperation.newDelete(GameBoxDataSchema.HomtTabs.CONTENT_URI).build());
        }
        // index counts only the rows actually inserted and serves as both recommend_id and seq_no.
        // With three entries where the second lacks meta, the first and third get 1 and 2, in
        // server order.
        int index = 1;
        StringBuilder trackIds = new StringBuilder();
        for (HomeRecommendsEntity entry : remoteResponse.getData()) {
            if (entry.getRecommendType() == null || entry.getMeta() == null) {
                continue;
            }
            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(GameBoxDataSchema.HomtTabs.CONTENT_URI);
            builder.withValue("recommend_id", index);
            builder.withValue("recommend_title", entry.getRecommendTitle());
            builder.withValue("seq_no", index);
            builder.withValue("recommend_type", entry.getRecommendType());
            builder.withValue("meta", entry.getMeta());
            builder.withValue("container_key", entry.getContainerKey());
            builder.withValue("key", entry.getSubKey());
            batch.add(builder.build());
            index += 1;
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
