package com.duowan.gamebox.app.loader;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.duowan.gamebox.app.dataprovider.GameBoxDataProviderHelper;
import com.duowan.gamebox.app.model.SearchRecommendsEntity;

import java.util.List;

/**
 * Loads the hot search words and recommended games that the sync stored in the provider.
 */
public class SearchRecommendsLoader extends AsyncTaskLoader<List<SearchRecommendsEntity>> {
    private List<SearchRecommendsEntity> data;

    public SearchRecommendsLoader(Context context) {
        super(context);
    }

    @Override
    public List<SearchRecommendsEntity> loadInBackground() {
        return GameBoxDataProviderHelper.loadSearchRecommend(getContext());
    }

    @Override
    public void deliverResult(List<SearchRecommendsEntity> result) {
        data = result;
        if (isStarted()) {
            super.deliverResult(result);
        }
    }

    @Override
    protected void onStartLoading() {
        if (data != null) {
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
    }
}
