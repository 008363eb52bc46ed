package com.duowan.gamebox.app.loader;

import android.content.Context;

import com.duowan.gamebox.app.model.HomeLoadEntity;
import com.duowan.gamebox.app.sync.HomeRecommendsFetcher;

/**
 * Pull-to-refresh load of a home tab: always asks the server for the page and its banner. When the
 * server fails, networkFailed is set and no cached rows are offered (hasData stays false).
 */
public class RefreshRecommendsLoader extends CachingLoader<HomeLoadEntity> {

    private final int page;
    private final int size;
    private final String key;
    private final String containerKey;
    private final String type;
    private final String meta;

    public RefreshRecommendsLoader(Context context, int page, int size, String key, String containerKey,
            String type, String meta) {
        super(context);
        this.page = page;
        this.size = size;
        this.key = key;
        this.containerKey = containerKey;
        this.type = type;
        this.meta = meta;
    }

    @Override
    public HomeLoadEntity loadInBackground() {
        HomeRecommendsFetcher fetcher = new HomeRecommendsFetcher(getContext());
        if (!GameRecommendsLoader.fetch(getContext(), fetcher, page, size, key, containerKey, type, meta)) {
            HomeLoadEntity failed = new HomeLoadEntity();
            failed.setNetworkFailed(true);
            return failed;
        }
        return GameRecommendsLoader.read(getContext(), page, size, GameRecommendsLoader.cacheKey(key, containerKey), false);
    }
}
