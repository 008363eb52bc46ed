/*
 * Fetches one game's detail with an authenticated GET on GMAE_DETAIL_URL followed by the game id,
 * parses the reply with Gson into a GameDetailEntityResponse and returns its data. Exceptions are
 * logged and give null, as does an empty response. Since CachingLoader keeps only non-null
 * results, a null detail is fetched again on the next start.
 */
package com.duowan.gamebox.app.loader;

import android.content.Context;

import com.duowan.gamebox.app.model.GameDetailEntity;
import com.duowan.gamebox.app.model.GameDetailEntityResponse;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.LogUtils;
import com.duowan.gamebox.app.util.PrefUtils;
import com.google.gson.Gson;

import unnamed.GameDetailResponseType;

/**
 * Loads one game's detail from the REST API; null when the game is unknown or the request fails.
 */
public class GameDetailLoader extends CachingLoader<GameDetailEntity> {
    private static final String TAG = LogUtils.makeLogTag(GameDetailLoader.class);

    private final String gameId;

    public GameDetailLoader(Context context, String gameId) {
        super(context);
        this.gameId = gameId;
    }

    @Override
    public GameDetailEntity loadInBackground() {
        try {
            // The URL is the base URL with the id appended as is.
            String json = GameBoxRestClient.get(GameBoxRestClient.GMAE_DETAIL_URL + gameId, PrefUtils.getAccessToken(getContext()));
            GameDetailEntityResponse response = new Gson().fromJson(json, new GameDetailResponseType(this).getType());
            if (response != null) {
                // A non-null response returns getData unchanged, which may itself be null.
                return response.getData();
            }
        } catch (Exception e) {
            LogUtils.LOGE(TAG, "Error loading game detail " + gameId, e);
        }
        return null;
    }
}
