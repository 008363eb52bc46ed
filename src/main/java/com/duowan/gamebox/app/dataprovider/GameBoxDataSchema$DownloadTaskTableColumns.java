package com.duowan.gamebox.app.dataprovider;

import android.net.Uri;
import android.provider.BaseColumns;

public class GameBoxDataSchema$DownloadTaskTableColumns implements BaseColumns, GameBoxDataSchema$DownloadTaskColumns {
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gamebox.downloadtasks";
    public static final String CONTENT_ITEM_TYPE =
            "vnd.android.cursor.item/vnd.gamebox.downloadtasks";
    public static final Uri CONTENT_URI =
            GameBoxDataSchema.BASE_CONTENT_URI.buildUpon().appendPath("download_tasks").build();

    public static final String DEFAULT_SORT = GameBoxDataSchema$DownloadTaskColumns.DOWNLOAD_ID + " DESC";

    /**
     * Appends "all_query", the same value as PATH_GET_ALL in GameBoxDataSchema.
     */
    public static Uri buildQuerySyncUri() {
        return CONTENT_URI.buildUpon().appendPath("all_query").build();
    }

    public static Uri buildDownloasTaskUri(final String downloadId) {
        return CONTENT_URI.buildUpon().appendPath(downloadId).build();
    }

    /**
     * The literal segment is the column name itself, giving .../download_tasks/game_id/{gameId}.
     */
    public static Uri buildQueryAllDataGameIdUri(final String gameId) {
        return CONTENT_URI.buildUpon().appendPath(GAME_ID).appendPath(gameId).build();
    }

    /**
     * Segment 1 is the id only for buildDownloasTaskUri URIs. Other builders put "all_query" or
     * "game_id" there.
     */
    public static String getDownloadId(Uri downloadTaskUri) {
        return downloadTaskUri.getPathSegments().get(1);
    }
}
