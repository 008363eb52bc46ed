package com.duowan.gamebox.app.dataprovider;

import android.app.SearchManager;
import android.net.Uri;

public class GameBoxDataSchema$SearchSuggest {

    /**
     * Compares case-insensitively, so "apple" and "Apple" sort together in the suggestion list.
     */
    public static final String DEFAULT_SORT = SearchManager.SUGGEST_COLUMN_TEXT_1
            + " COLLATE NOCASE ASC";
    public static final Uri CONTENT_URI =
            GameBoxDataSchema.BASE_CONTENT_URI.buildUpon().appendPath("search_suggest_query").build();
}
