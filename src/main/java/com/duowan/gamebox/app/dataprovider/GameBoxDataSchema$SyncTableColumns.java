package com.duowan.gamebox.app.dataprovider;

import android.net.Uri;
import android.provider.BaseColumns;

public class GameBoxDataSchema$SyncTableColumns implements BaseColumns, GameBoxDataSchema$SyncColumns {
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gamebox.synctable";
    public static final String CONTENT_ITEM_TYPE =
            "vnd.android.cursor.item/vnd.gamebox.synctable";

    public static final Uri CONTENT_URI =
            GameBoxDataSchema.BASE_CONTENT_URI.buildUpon().appendPath("sync_table").build();

    /**
     * Appends "all_query". This table has no id-based builder and no default sort.
     */
    public static Uri buildQuerySyncUri() {
        return CONTENT_URI.buildUpon().appendPath("all_query").build();
    }
}
