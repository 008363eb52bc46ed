/*
 * Sends a GET to the more-recommends URL with the stored access token, parses the JSON with Gson
 * and returns the response's data list.
 */
package com.duowan.gamebox.app.loader;

import android.content.Context;

import com.duowan.gamebox.app.model.MoreRecommendsEntity;
import com.duowan.gamebox.app.model.MoreRecommendsEntityResponse;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.PrefUtils;
import com.google.gson.Gson;

import java.util.List;

import unnamed.MoreRecommendsResponseType;

/**
 * Loads the games recommended at the foot of the More tab (more-recommends/list). Gives null when
 * the server gives nothing usable.
 */
public class MoreRecommendsLoader extends CachingLoader<List<MoreRecommendsEntity>> {

    public MoreRecommendsLoader(Context context) {
        super(context);
    }

    @Override
    public List<MoreRecommendsEntity> loadInBackground() {
        // The request runs outside the try, so only parsing errors become null here; anything the
        // GET call throws reaches the caller instead.
        String json = GameBoxRestClient.get(GameBoxRestClient.MORE_RECOMMEND_URL, PrefUtils.getAccessToken(getContext()));
        try {
            MoreRecommendsEntityResponse response = new Gson().fromJson(json, new MoreRecommendsResponseType(this).getType());
            return response == null ? null : response.getData();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
