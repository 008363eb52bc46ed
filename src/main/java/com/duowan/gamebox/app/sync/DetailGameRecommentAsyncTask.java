/*
 * Loads the recommendations for one game's detail page on a background thread and hands the list
 * to the UI through the Handler passed in at construction. doInBackground builds the request from
 * the game id, parses the reply with Gson and posts a Message whose obj is the data list. A
 * message is sent only when the list has at least one item, so the receiver never sees an empty or
 * failed result.
 */
package com.duowan.gamebox.app.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.duowan.gamebox.app.model.HomeRecommendsEntityResponse;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 详情页中的游戏广告推荐--------根据游戏ID
 */
public class DetailGameRecommentAsyncTask extends AsyncTask<Void, Void, Void> {
    Context mContext;
    String gameId;
    /**
     * Kept as a field, so the parsed response stays on the task after the run.
     */
    HomeRecommendsEntityResponse response;
    Handler myHandler;

    public DetailGameRecommentAsyncTask(String gameId, Context context, Handler hander) {
        mContext = context;
        this.gameId = gameId;
        myHandler = hander;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // The game id replaces the {gameid} placeholder in the path exactly as given.
            String url = "/rest/gamebox/game/recommendation/{gameid}".replace("{gameid}", gameId);
            String json = GameBoxRestClient.get(url, PrefUtils.getAccessToken(mContext));
            Gson gson = new Gson();
            Type collectionType = new TypeToken<HomeRecommendsEntityResponse>() {
            }.getType();
            response = gson.fromJson(json, collectionType);
            if (response != null && response.getData() != null && response.getData().size() > 0) {
                // The message leaves what at 0, and the receiving handler gets the recommendation
                // list as obj.
                Message message = new Message();
                message.obj = response.getData();
                myHandler.sendMessage(message);
            }
        } catch (Exception e) {
            // Network and JSON errors alike end here: they are printed, and no message is sent.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
    }

}
