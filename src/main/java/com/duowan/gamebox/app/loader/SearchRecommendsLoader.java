package com.duowan.gamebox.app.loader;

import android.content.Context;

import com.duowan.gamebox.app.dataprovider.GameBoxDataProviderHelper;
import com.duowan.gamebox.app.model.SearchRecommendsEntity;

import java.util.List;

/**
 * Loads the hot search words and recommended games that the sync stored in the provider.
 */
public class SearchRecommendsLoader extends CachingLoader<List<SearchRecommendsEntity>> {

    public SearchRecommendsLoader(Context context) {
        super(context);
    }

    @Override
    public List<SearchRecommendsEntity> loadInBackground() {
        return GameBoxDataProviderHelper.loadSearchRecommend(getContext());
    }
}
