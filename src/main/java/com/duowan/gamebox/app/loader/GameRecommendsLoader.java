package com.duowan.gamebox.app.loader;

import android.content.ContentProviderOperation;
import android.content.Context;

import com.duowan.gamebox.app.dataprovider.GameBoxDataProviderHelper;
import com.duowan.gamebox.app.dataprovider.GameBoxDataSchema;
import com.duowan.gamebox.app.model.HomeLoadEntity;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.sync.HomeRecommendsFetcher;
import com.duowan.gamebox.app.sync.TopRecommendsFetcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one page of a home tab and, on page 1, its banner, cached in the provider under the tab's
 * key (its subKey, else its containerKey). The home key "1_bjtj" is the home list
 * (home-recommends/list and top/list); any other tab lists game/search with the tab's type and meta
 * and the banner top/list/{containerKey}. The server is asked first and its rows replace the cache;
 * when it fails, networkFailed is set and the cached rows of that page are returned.
 */
public class GameRecommendsLoader extends CachingLoader<HomeLoadEntity> {

    static final String HOME_KEY = "1_bjtj";

    private final int page;
    private final int size;
    private final String key;
    private final String containerKey;
    private final String type;
    private final String meta;
    private boolean hasMoreData = false;

    public GameRecommendsLoader(Context context, int page, int size, String key, String containerKey,
            String type, String meta) {
        super(context);
        this.page = page;
        this.size = size;
        this.key = key;
        this.containerKey = containerKey;
        this.type = type;
        this.meta = meta;
    }

    /** Whether the server reported more pages after this one. */
    public boolean isHasMoreData() {
        return hasMoreData;
    }

    @Override
    public HomeLoadEntity loadInBackground() {
        HomeRecommendsFetcher fetcher = new HomeRecommendsFetcher(getContext());
        boolean fetched = fetch(getContext(), fetcher, page, size, key, containerKey, type, meta);
        hasMoreData = fetched && page < fetcher.getPageCount();
        return read(getContext(), page, size, cacheKey(key, containerKey), !fetched);
    }

    /** The provider key a tab's rows are stored under. */
    static String cacheKey(String key, String containerKey) {
        return key != null ? key : containerKey;
    }

    /**
     * Fetches the page (and on page 1 the banner) and stores it in the provider. Returns false when
     * the server gave no rows for the page.
     */
    static boolean fetch(Context context, HomeRecommendsFetcher fetcher, int page, int size, String key,
            String containerKey, String type, String meta) {
        String cacheKey = cacheKey(key, containerKey);
        boolean home = HOME_KEY.equals(cacheKey);
        ArrayList<ContentProviderOperation> batch = home ? fetcher.fetchAndParse(page, size)
                : fetcher.fetchAndParse(page, size, cacheKey, type, meta);
        boolean fetched = batch.size() > 0;
        if (page == 1) {
            TopRecommendsFetcher top = new TopRecommendsFetcher(context);
            batch.addAll(home ? top.fetchAndParse() : top.fetchAndParse(cacheKey, containerKey));
        }
        try {
            context.getContentResolver().applyBatch(GameBoxDataSchema.CONTENT_AUTHORITY, batch);
        } catch (Exception e) {
            return false;
        }
        return fetched;
    }

    /** Reads the page (and on page 1 the banner) back from the provider. */
    static HomeLoadEntity read(Context context, int page, int size, String cacheKey, boolean networkFailed) {
        HomeLoadEntity entity = new HomeLoadEntity();
        List<HomeRecommendsEntity> games = GameBoxDataProviderHelper.loadHomeRecommend(context, page, size, cacheKey);
        entity.setGameRecommends(games);
        if (page == 1) {
            entity.setTopRecommends(GameBoxDataProviderHelper.loadTopRecommend(context, cacheKey));
        }
        entity.setNetworkFailed(networkFailed);
        entity.setHasData(games.size() > 0);
        return entity;
    }
}
