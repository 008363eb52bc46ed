package com.duowan.gamebox.app.dataprovider;

import android.net.Uri;
import android.provider.BaseColumns;

/*首页推荐列表*/
public class GameBoxDataSchema$HomeRecommends implements BaseColumns, GameBoxDataSchema$HomeRecommendColumns {
    public static final String CONTENT_TYPE =
            "vnd.android.cursor.dir/vnd.gamebox.homerecommends";
    public static final String CONTENT_ITEM_TYPE =
            "vnd.android.cursor.item/vnd.gamebox.homerecommends";

    public static final Uri CONTENT_URI = GameBoxDataSchema.BASE_CONTENT_URI.buildUpon().appendPath(
            "home_recommends").build();
    public static final String PAGING = "paging";
    /**
     * SQLite treats "asc" and "ASC" alike. DEFAULT_SORT2 is simply the ascending counterpart of
     * DEFAULT_SORT.
     */
    public static final String DEFAULT_SORT = GameBoxDataSchema$HomeRecommendColumns.SEQ_NO + " DESC";
    public static final String DEFAULT_SORT2 = GameBoxDataSchema$HomeRecommendColumns.SEQ_NO + " asc";

    /**
     * Gives .../home_recommends/paging/{pageKey}. appendPath encodes the key, so a "/" inside it
     * stays in one segment.
     */
    public static Uri buildPagingUri(final String pageKey) {
        return CONTENT_URI.buildUpon().appendPath(PAGING)
                .appendPath(pageKey).build();
    }

    public static Uri buildHomeRecommendUri(final String homeRecommendId) {
        return CONTENT_URI.buildUpon().appendPath(homeRecommendId).build();
    }

    /**
     * Returns segment 1. For a paging URI that is "paging", not an id.
     */
    public static String getHomeRecommendId(Uri homeRecommendUri) {
        return homeRecommendUri.getPathSegments().get(1);
    }
}
