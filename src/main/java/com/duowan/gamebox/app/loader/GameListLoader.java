/*
 * Builds a search URL from the key, type, sort order, page size and page number, sends a GET with
 * the stored access token, and parses the JSON with Gson into a list of games. An exception before
 * the data is taken, or a response without data, yields the empty list created first. A parsed
 * response with data also updates the page count that getPageCount returns.
 */
package com.duowan.gamebox.app.loader;

import android.content.Context;

import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.model.HomeRecommendsEntityResponse;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.LogUtils;
import com.duowan.gamebox.app.util.PrefUtils;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import unnamed.GameListResponseType;

/**
 * Loads one page of the game search (key, type and sort order) from the REST API. The page count
 * the server reports is kept for the paging of the list.
 */
public class GameListLoader extends CachingLoader<List<HomeRecommendsEntity>> {
    private static final String TAG = LogUtils.makeLogTag(GameListLoader.class);

    private final String key;
    private final String sort;
    private final int page;
    private final int size;
    private final String type;
    /**
     * Keeps the last page count read from a response with data; until one is read it is 1, so
     * callers see a single page.
     */
    private int pageCount = 1;

    public GameListLoader(Context context, String key, String sort, int page, int size, String type) {
        super(context);
        this.key = key;
        this.sort = sort;
        this.page = page;
        this.size = size;
        this.type = type;
    }

    @Override
    public List<HomeRecommendsEntity> loadInBackground() {
        List<HomeRecommendsEntity> list = new ArrayList<HomeRecommendsEntity>();
        try {
            // Only key is percent-encoded as UTF-8, while type and sort go into the query as
            // given. For example, key "a b", size 20 and page 2 end in
            // ?key=a+b&type=…&sort=…&pagesize=20&pagenumber=2.
            String url = GameBoxRestClient.SEARCH_URL + "?key=" + URLEncoder.encode(key, "UTF-8")
                    + "&type=" + type + "&sort=" + sort + "&pagesize=" + size + "&pagenumber=" + page;
            String json = GameBoxRestClient.get(url, PrefUtils.getAccessToken(getContext()));
            HomeRecommendsEntityResponse response = new Gson().fromJson(json, new GameListResponseType(this).getType());
            if (response != null && response.getData() != null) {
                // The list is replaced before the meta is read, so if reading the page count
                // throws, the catch still returns the parsed games and pageCount keeps its old
                // value.
                list = response.getData();
                pageCount = response.getMeta().getPageCount();
            }
        } catch (Exception e) {
            LogUtils.LOGE(TAG, "Error loading game list " + key, e);
        }
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }
}
