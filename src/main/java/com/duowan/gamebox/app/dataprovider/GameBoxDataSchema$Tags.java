package com.duowan.gamebox.app.dataprovider;

import android.net.Uri;
import android.provider.BaseColumns;

public class GameBoxDataSchema$Tags implements BaseColumns, GameBoxDataSchema$TagsColumns {
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gamebox.tags";
    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.gamebox.tags";

    public static final Uri CONTENT_URI = GameBoxDataSchema.BASE_CONTENT_URI.buildUpon()
            .appendPath("tags").build();

    public static final String DEFAULT_SORT = GameBoxDataSchema$TagsColumns.SEQ_NO + " DESC";
    public static final String BATCH = "batch";

    /**
     * Gives .../tags/batch/{batch}. BATCH is a literal segment, not a column.
     */
    public static Uri buildQueryAllDataUri(final String batch) {
        return CONTENT_URI.buildUpon().appendPath(BATCH)
                .appendPath(batch).build();
    }

    /**
     * Returns the bare table URI, with no "all_query" segment.
     */
    public static Uri buildQueryAllDataUri() {
        return CONTENT_URI.buildUpon().build();
    }

    public static Uri buildTagUri(final String tagId) {
        return CONTENT_URI.buildUpon().appendPath(tagId).build();
    }

    /**
     * Segment 1 is the id only for buildTagUri URIs. For batch URIs it is "batch".
     */
    public static String getTagId(Uri tagUri) {
        return tagUri.getPathSegments().get(1);
    }
}
