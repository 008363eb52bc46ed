package com.duowan.gamebox.app.loader;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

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
public class GameDetailLoader extends AsyncTaskLoader<GameDetailEntity> {
    private static final String TAG = LogUtils.makeLogTag(GameDetailLoader.class);

    private final String gameId;
    private GameDetailEntity data;
    private boolean loaded;

    public GameDetailLoader(Context context, String gameId) {
        super(context);
        this.gameId = gameId;
    }

    @Override
    public GameDetailEntity loadInBackground() {
        try {
            String json = GameBoxRestClient.get(GameBoxRestClient.GMAE_DETAIL_URL + gameId, PrefUtils.getAccessToken(getContext()));
            GameDetailEntityResponse response = new Gson().fromJson(json, new GameDetailResponseType(this).getType());
            if (response != null) {
                return response.getData();
            }
        } catch (Exception e) {
            LogUtils.LOGE(TAG, "Error loading game detail " + gameId, e);
        }
        return null;
    }

    @Override
    public void deliverResult(GameDetailEntity result) {
        data = result;
        loaded = true;
        if (isStarted()) {
            super.deliverResult(result);
        }
    }

    @Override
    protected void onStartLoading() {
        if (loaded) {
            deliverResult(data);
        } else {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        data = null;
        loaded = false;
    }
}
