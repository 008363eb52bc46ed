/*
 * Fetches the names of recommended games on a background thread and saves them in preferences. The
 * host is read from the gamebox.fixed_ip system property, with a built-in default. The reply is
 * parsed as a flat JSON object of strings, and its gameNames entry is URL-decoded as UTF-8 and
 * stored through PrefUtils. If gameNames is missing, decode throws and the outer catch prints the
 * error, so nothing is written.
 */
package com.duowan.gamebox.app.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.Map;

/**
 * 游戏推荐
 */
public class GameRecommandsAsyncTask extends AsyncTask<Void, Void, Void> {
    Context mContext;

    public GameRecommandsAsyncTask(Context context) {
        mContext = context;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            String gamesUrl = "http://" + System.getProperty("gamebox.fixed_ip", "172.17.1.47") + "/comment/getCommendGames.do?";
            String json = GameBoxRestClient.postUrl(gamesUrl);
            // A null reply from postUrl skips parsing and leaves the stored value as it was.
            if (json != null) {
                Log.i("keng", json);
                Gson gson = new Gson();
                Type collectionType = new TypeToken<Map<String, String>>() {
                }.getType();
                // A value that is a nested object or array makes Gson throw, which ends the task
                // through the outer catch.
                Map<String, String> map = gson.fromJson(json, collectionType);
                if (map != null) {
                    String recommendGame = map.get("gameNames");
                    try {
                        // Standard form decoding applies: for example "a%2Cb+c" becomes "a,b c".
                        recommendGame = URLDecoder.decode(recommendGame, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    PrefUtils.setRecommedGame(mContext, recommendGame);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
