package com.duowan.gamebox.app.dataprovider;

import android.net.Uri;
import android.provider.BaseColumns;

public class GameBoxDataSchema$TopRecommends implements BaseColumns, GameBoxDataSchema$TopRecommendColumns {
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gamebox.toprecommends";
    public static final String CONTENT_ITEM_TYPE =
            "vnd.android.cursor.item/vnd.gamebox.toprecommends";

    public static final Uri CONTENT_URI =
            GameBoxDataSchema.BASE_CONTENT_URI.buildUpon().appendPath("top_recommends").build();

    public static final String DEFAULT_SORT = GameBoxDataSchema$TopRecommendColumns.SEQ_NO + " DESC";


    public static Uri buildQueryAllDataUri() {
        return CONTENT_URI.buildUpon().build();
    }

    public static Uri buildTopRecommendsUri(final String topRecommendId) {
        return CONTENT_URI.buildUpon().appendPath(topRecommendId).build();
    }

    /**
     * Gives .../top_recommends/key/{recommendKey}. The middle build()/buildUpon() pair does not
     * change the result.
     */
    public static Uri buildTopRecommendsWithKeyUri(final String recommendKey) {
        return CONTENT_URI.buildUpon().appendPath(GameBoxDataSchema$TopRecommendColumns.KEY).build()
                .buildUpon().appendPath(recommendKey).build();
    }

    /**
     * Segment 1 is the id only for buildTopRecommendsUri URIs. For key URIs it is the literal
     * "key".
     */
    public static String getTopRecommendId(Uri categoryUri) {
        return categoryUri.getPathSegments().get(1);
    }
}
