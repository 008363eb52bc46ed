/*
 * Fetches the activity list for channel v2 with the stored access token, parses it with Gson and
 * converts it into content provider operations on the MoreActivities table. The returned batch
 * starts with a delete of all rows when any entries arrived, followed by one insert per usable
 * entry, so it must be applied in order. Network failures, malformed JSON and a missing data list
 * all give back an empty batch and leave the stored rows alone.
 */
package com.duowan.gamebox.app.sync;

import static com.duowan.gamebox.app.util.LogUtils.LOGE;
import static com.duowan.gamebox.app.util.LogUtils.LOGI;
import static com.duowan.gamebox.app.util.LogUtils.makeLogTag;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.text.TextUtils;

import com.duowan.gamebox.app.dataprovider.GameBoxDataSchema;
import com.duowan.gamebox.app.model.ActivityListEntity;
import com.duowan.gamebox.app.model.ActivityListEntityResponse;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.Lists;
import com.duowan.gamebox.app.util.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class MoreActivityFetcher {

    private static final String TAG = makeLogTag(MoreActivityFetcher.class);

    private Context mContext;

    public MoreActivityFetcher(Context context) {
        mContext = context;
    }

    public ArrayList<ContentProviderOperation> fetchAndParse() {
        ArrayList<ContentProviderOperation> batch = Lists.newArrayList();
        ActivityListEntityResponse  remoteResponse=null;
        try {
        	String json = GameBoxRestClient.get("/rest/gamebox/activity/list?channel=v2", PrefUtils.getAccessToken(mContext));
            Gson gson = new Gson();
            LOGE(TAG, json);
            Type responseType = new TypeToken<ActivityListEntityResponse>() {}.getType();
            remoteResponse = gson.fromJson(json,
                    responseType);
            if(null == remoteResponse) {
                throw new IOException(" activity list was null.");
            }
        } catch (IOException e) {
            LOGE(TAG, "Error fetching  activity", e);
            return batch;
        } catch (JsonParseException e) {
            LOGE(TAG, "Error fetching  activity", e);
            return batch;
        }

        if(null == remoteResponse
                || remoteResponse.getData() == null) return batch;

        LOGI(TAG, "Updating activity data");
        // An empty list queues no delete, which keeps the previous activities.
        if(null != remoteResponse
        		&&remoteResponse.getData() != null
        		&& remoteResponse.getData().size() > 0) {
            batch.add(ContentProviderOperation.newDelete(GameBoxDataSchema.MoreActivities.CONTENT_URI).build());
		}
        int index = 1;
        StringBuilder trackIds = new StringBuilder();
        for(ActivityListEntity entry: remoteResponse.getData()) {
            // Entries without a title or target are skipped and don't use up a seq_no, so the kept
            // rows stay numbered 1, 2, 3 in order.
            if(entry.getTitle() == null || entry.getTarget() == null) continue;
            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(GameBoxDataSchema.MoreActivities.CONTENT_URI);
            // Unlike seq_no, activity_id keeps the server's id and is not renumbered.
            builder.withValue("activity_id", entry.getId());
            builder.withValue("title", entry.getTitle());
            builder.withValue("seq_no",index);
            builder.withValue("channel", entry.getChannel());
            // A missing icon URL is stored as an empty string instead of null. The other optional
            // fields are written as they come.
            builder.withValue("icon_url", entry.getIconUrl()==null?"":entry.getIconUrl());
            builder.withValue("param_title", entry.getParamTitle());
            builder.withValue("param_value", entry.getParamValue());
            builder.withValue("sub_title", entry.getSubTitle());
            builder.withValue("target", entry.getTarget());
            builder.withValue("target_type", entry.getTargetType());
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
