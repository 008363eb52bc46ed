package com.duowan.gamebox.app.dataprovider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Rows use ActivityColumns and are listed by seq_no ascending by default.
 */
public class GameBoxDataSchema$MoreActivities implements BaseColumns, GameBoxDataSchema$ActivityColumns {
    public static final String CONTENT_TYPE =
            "vnd.android.cursor.dir/vnd.gamebox.activity";
    public static final String CONTENT_ITEM_TYPE =
            "vnd.android.cursor.item/vnd.gamebox.activities";

    public static final Uri CONTENT_URI = GameBoxDataSchema.BASE_CONTENT_URI.buildUpon().appendPath(
            "more_activity").build();
    /**默认采用升序排列*/
    public static final String DEFAULT_SORT = GameBoxDataSchema$ActivityColumns.SEQ_NO + " ASC";


    public static Uri buildQueryAllDataUri() {
        return CONTENT_URI.buildUpon().build();
    }


    public static Uri buildActivityUri(final String activityid) {
        return CONTENT_URI.buildUpon().appendPath(activityid).build();
    }


    /**
     * Reads segment 1, so getActivityId on the URI above returns "7". The bare table URI throws.
     */
    public static String getActivityId(Uri activityUri) {
        return activityUri.getPathSegments().get(1);
    }
}
