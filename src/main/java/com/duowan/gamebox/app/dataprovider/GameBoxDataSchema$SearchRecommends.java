package com.duowan.gamebox.app.dataprovider;

import android.net.Uri;
import android.provider.BaseColumns;

/***
 * 搜索推荐
 */
public class GameBoxDataSchema$SearchRecommends implements BaseColumns, GameBoxDataSchema$SearchRecommendColumns {
    public static final String CONTENT_TYPE =
            "vnd.android.cursor.dir/vnd.gamebox.searchrecommends";
    public static final String CONTENT_ITEM_TYPE =
            "vnd.android.cursor.item/vnd.gamebox.searchrecommends";

    public static final Uri CONTENT_URI =
            GameBoxDataSchema.BASE_CONTENT_URI.buildUpon().appendPath("search_recommends").build();

    public static final String DEFAULT_SORT = GameBoxDataSchema$SearchRecommendColumns.SEQ_NO + " ASC";


    public static final String BATCH = "batch";

    /**
     * Appends "all_query", unlike Tags.buildQueryAllDataUri(), which returns the bare table URI.
     */
    public static Uri buildQueryAllDataUri() {
        return CONTENT_URI.buildUpon().appendPath("all_query").build();
    }

    /**
     * Gives .../search_recommends/batch/{batch}.
     */
    public static Uri buildQueryAllDataUri(final String batch) {
        return CONTENT_URI.buildUpon().appendPath(BATCH).appendPath(batch).build();
    }

    public static Uri builSearchRecommendUri(final String searchRecommendId) {
        return CONTENT_URI.buildUpon().appendPath(searchRecommendId).build();
    }

    /**
     * Segment 1 is the id only for builSearchRecommendUri URIs. Other builders put "all_query" or
     * "batch" there.
     */
    public static String getSearchRecommendId(Uri searchRecommendUri) {
        return searchRecommendUri.getPathSegments().get(1);
    }
}
