package com.duowan.gamebox.app.loader;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.duowan.gamebox.app.dataprovider.GameBoxDataProviderHelper;
import com.duowan.gamebox.app.dataprovider.GameBoxDataSchema;
import com.duowan.gamebox.app.model.HomeLoadEntity;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.sync.HomeRecommendsFetcher;
import com.duowan.gamebox.app.sync.TopRecommendsFetcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one page of a home tab: its games (game/search with the tab's meta and type, cached under
 * the tab key) and, on page 1, its banner (top/list/{containerKey}, cached under the same key).
 * The server is asked first and its rows replace the cache; when it fails, networkFailed is set and
 * the cached rows of that page are returned.
 */
public class GameRecommendsLoader extends AsyncTaskLoader<HomeLoadEntity> {

    private final int page;
    private final int size;
    private final String key;
    private final String containerKey;
    private final String type;
    private final String meta;
    private boolean hasMoreData = false;
    private HomeLoadEntity result;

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
        return read(getContext(), page, size, key, !fetched);
    }

    /**
     * Fetches the page (and on page 1 the banner) and stores it in the provider. Returns false when
     * the server gave no games for the page.
     */
    static boolean fetch(Context context, HomeRecommendsFetcher fetcher, int page, int size, String key,
            String containerKey, String type, String meta) {
        ArrayList<ContentProviderOperation> batch = fetcher.fetchAndParse(page, size, key, type, meta);
        boolean fetched = batch.size() > 0;
        if (page == 1 && containerKey != null) {
            batch.addAll(new TopRecommendsFetcher(context).fetchAndParse(key, containerKey));
        }
        try {
            context.getContentResolver().applyBatch(GameBoxDataSchema.CONTENT_AUTHORITY, batch);
        } catch (Exception e) {
            return false;
        }
        return fetched;
    }

    /** Reads the page (and on page 1 the banner) back from the provider. */
    static HomeLoadEntity read(Context context, int page, int size, String key, boolean networkFailed) {
        HomeLoadEntity entity = new HomeLoadEntity();
        List<HomeRecommendsEntity> games = GameBoxDataProviderHelper.loadHomeRecommend(context, page, size, key);
        entity.setGameRecommends(games);
        if (page == 1) {
            entity.setTopRecommends(GameBoxDataProviderHelper.loadTopRecommend(context, key));
        }
        entity.setNetworkFailed(networkFailed);
        entity.setHasData(games.size() > 0);
        return entity;
    }

    @Override
    protected void onStartLoading() {
        if (result != null) {
            deliverResult(result);
        } else {
            forceLoad();
        }
    }

    @Override
    public void deliverResult(HomeLoadEntity data) {
        result = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onReset() {
        cancelLoad();
        result = null;
    }
}
