package com.duowan.gamebox.app.loader;

import android.content.Context;

import com.duowan.gamebox.app.dataprovider.GameBoxDataProviderHelper;
import com.duowan.gamebox.app.dataprovider.GameBoxDataSchema;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.sync.HomeTabsFetcher;

import java.util.List;

/**
 * Loads the home tabs stored by the tabs sync. While none are stored yet (first start, sync still
 * running), it fetches them itself with the same fetcher and stores them.
 */
public class HomeTabsLoader extends CachingLoader<List<HomeRecommendsEntity>> {

    public HomeTabsLoader(Context context) {
        super(context);
    }

    @Override
    public List<HomeRecommendsEntity> loadInBackground() {
        List<HomeRecommendsEntity> tabs = GameBoxDataProviderHelper.loadHomeTabs(getContext());
        if (tabs.isEmpty()) {
            try {
                getContext().getContentResolver().applyBatch(GameBoxDataSchema.CONTENT_AUTHORITY,
                        new HomeTabsFetcher(getContext()).fetchAndParse());
            } catch (Exception e) {
                return tabs;
            }
            tabs = GameBoxDataProviderHelper.loadHomeTabs(getContext());
        }
        return tabs;
    }
}
