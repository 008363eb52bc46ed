/*
 * Downloads a list of top recommendations from the game box REST service and turns it into a batch
 * of content provider operations that replace the stored rows for one key. Each fetchAndParse call
 * sends a GET with the saved access token and parses the JSON with Gson into a response whose data
 * list drives the batch. The batch is one delete of all rows with the key, followed by one insert
 * per entry that has both an image URL and meta. The batch is only built and returned; running it
 * is up to the caller. After any fetch or parse failure the caller gets an empty list, so the
 * existing rows stay as they are.
 */
package com.duowan.gamebox.app.sync;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.text.TextUtils;

import com.duowan.gamebox.app.dataprovider.GameBoxDataSchema.TopRecommends;
import com.duowan.gamebox.app.model.TopRecommendsEntity;
import com.duowan.gamebox.app.model.TopRecommendsEntityResponse;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.Lists;
import com.duowan.gamebox.app.util.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import static com.duowan.gamebox.app.util.LogUtils.LOGE;
import static com.duowan.gamebox.app.util.LogUtils.LOGI;
import static com.duowan.gamebox.app.util.LogUtils.makeLogTag;

public class TopRecommendsFetcher {
    private static final String TAG = makeLogTag(TopRecommendsFetcher.class);
    /**
     * Used only to read the access token from preferences for each request.
     */
    private Context mContext;

    public TopRecommendsFetcher(Context context) {
        mContext = context;
    }

    /**
     * Requests the default list and stores its rows under the fixed key "1_bjtj". The delete comes
     * before the inserts, so when the batch runs in order the old rows go before the new ones are
     * written.
     */
    public ArrayList<ContentProviderOperation> fetchAndParse() {
        // Fetch the items
        String recommendsJson;
        TopRecommendsEntityResponse response = null;
        ArrayList<ContentProviderOperation> proposalCPOs = Lists.newArrayList();
        try {

            String url = "/rest/gamebox/top/list";
            String accessToken = PrefUtils.getAccessToken(mContext);
            recommendsJson = GameBoxRestClient.get(url, accessToken);

            // Parse JSON into TopRecommendsEntityResponse
            Gson gson = new Gson();
            Type collectionType = new TypeToken<TopRecommendsEntityResponse>() {
            }.getType();
            // Gson returns null for an empty body. Turning that into an IOException sends it down
            // the same logged, empty-result path as a network error.
            response = gson.fromJson(recommendsJson, collectionType);
            if (response == null) {
                throw new IOException("Top recommends list was null.");
            }
        } catch (IOException ex) {
            LOGE(TAG, "Error fetching top recommends", ex);
            // An empty list queues no delete, so the rows already stored are kept.
            return proposalCPOs;
        } catch (JsonParseException ex) {
            LOGE(TAG, "Error parsing top recommends", ex);
            return proposalCPOs;
        }

        // A response with no data list also gives an empty batch.
        if (response == null || response.getData() == null) {
            return proposalCPOs;
        }
        LOGI(TAG, "Updating top recommends data");

        // The delete is queued only when at least one entry came back, so an empty list never
        // clears the stored rows.
        if (response != null && response.getData() != null && response.getData().size() > 0) {
            proposalCPOs.add(ContentProviderOperation.newDelete(TopRecommends.CONTENT_URI)
                    .withSelection("key=?", new String[]{"1_bjtj"}).build());
        }

        StringBuilder argList = new StringBuilder();
        for (TopRecommendsEntity eachData : response.getData()) {
            // Entries lacking an image URL or meta are skipped. For example, 3 entries with one
            // missing meta give 1 delete plus 2 inserts. If every entry is skipped, the delete
            // still runs and the key ends up with no rows.
            if (eachData.getImgUrl() == null || eachData.getMeta() == null) {
                continue;
            } else {
                proposalCPOs.add(ContentProviderOperation.newInsert(TopRecommends.CONTENT_URI)
                        .withValue("recommend_id", eachData.getRecommendId())
                        .withValue("recommend_date", eachData.getRecommendDate())
                        .withValue("recommend_type", eachData.getRecommendType())
                        .withValue("recommend_title", eachData.getRecommendTitle())
                        .withValue("seq_no", eachData.getSeqNo())
                        .withValue("meta", eachData.getMeta())
                        .withValue("img_url", eachData.getImgUrl())
                        .withValue("key", "1_bjtj")
                        .build());
            }
        }

        return proposalCPOs;
    }

    //指定加载数据的key
    public ArrayList<ContentProviderOperation> fetchAndParse(String key, String url_key) {
        // Follows the same flow as the no-argument version. Here url_key fills the last path
        // segment and key is both the delete selection and the stored key column; for example,
        // url_key "abc" requests /rest/gamebox/top/list/abc.
        String recommendsJson;
        TopRecommendsEntityResponse response = null;
        ArrayList<ContentProviderOperation> proposalCPOs = Lists.newArrayList();
        try {

            // url_key must not be null, because String.replace throws NullPointerException for a
            // null replacement and nothing here catches it.
            String url = "/rest/gamebox/top/list/{key}".replace("{key}", url_key);

            String accessToken = PrefUtils.getAccessToken(mContext);
            recommendsJson = GameBoxRestClient.get(url, accessToken);

            // Parse JSON into TopRecommendsEntityResponse
            Gson gson = new Gson();
            Type collectionType = new TypeToken<TopRecommendsEntityResponse>() {
            }.getType();
            response = gson.fromJson(recommendsJson, collectionType);
            if (response == null) {
                throw new IOException("Top recommends list was null.");
            }
        } catch (IOException ex) {
            LOGE(TAG, "Error fetching top recommends", ex);
            return proposalCPOs;
        } catch (JsonParseException ex) {
            LOGE(TAG, "Error parsing top recommends", ex);
            return proposalCPOs;
        }

        if (response == null || response.getData() == null) {
            return proposalCPOs;
        }
        LOGI(TAG, "Updating top recommends data");
        // Convert items into content provider operations


        if (response != null && response.getData() != null && response.getData().size() > 0) {
            // Selecting on the caller's key limits the delete to that key's rows, leaving rows
            // stored under other keys untouched.
            proposalCPOs.add(ContentProviderOperation.newDelete(TopRecommends.CONTENT_URI)
                    .withSelection("key=?", new String[]{key}).build());
        }

        StringBuilder argList = new StringBuilder();
        for (TopRecommendsEntity eachData : response.getData()) {
            if (eachData.getImgUrl() == null || eachData.getMeta() == null) {
                continue;
            } else {
                proposalCPOs.add(ContentProviderOperation.newInsert(TopRecommends.CONTENT_URI)
                        .withValue("recommend_id", eachData.getRecommendId())
                        .withValue("recommend_date", eachData.getRecommendDate())
                        .withValue("recommend_type", eachData.getRecommendType())
                        .withValue("recommend_title", eachData.getRecommendTitle())
                        .withValue("seq_no", eachData.getSeqNo())
                        .withValue("meta", eachData.getMeta())
                        .withValue("img_url", eachData.getImgUrl())
                        .withValue("key", key)
                        .build());
            }
        }

        return proposalCPOs;
    }

    /**
     * Appends str only when it is neither null nor empty.
     */
    private static void appendIfNotEmpty(StringBuilder sb, String str) {
        if (!TextUtils.isEmpty(str)) {
            sb.append(str);
        }
    }
}
