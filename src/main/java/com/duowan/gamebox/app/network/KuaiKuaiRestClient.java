/*
 * Issues one asynchronous GET through GameBoxRestClient's shared client, with no query parameters,
 * expecting a JSON array in reply.
 */
package com.duowan.gamebox.app.network;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;

public class KuaiKuaiRestClient {
    public void getPublicTimeline() {
        GameBoxRestClient.get("statuses/public_timeline.json", null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(JSONArray timeline) {
            }
        });
    }
}
