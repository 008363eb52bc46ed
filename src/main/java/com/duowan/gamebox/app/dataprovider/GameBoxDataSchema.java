package com.duowan.gamebox.app.dataprovider;

import android.net.Uri;

/**
 * Schema(模型)持久化类
 */
public class GameBoxDataSchema {

    /**
     * Must match the authority the provider is registered under; every URI in this schema starts
     * from it.
     */
    public static final String CONTENT_AUTHORITY = "com.duowan.gamebox.app.gameboxDataProvider";
    /**
     * Negative sentinels for update markers: -2 means never updated, -1 means the time is not
     * known.
     */
    public static final long UPDATED_NEVER = -2;
    public static final long UPDATED_UNKNOWN = -1;
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    private static final String PATH_GET_ALL = "all_query";
    private static final String PATH_SEARCH_SUGGEST = "search_suggest_query";
    private static final String PATH_SEARCH_INDEX = "search_index";
    private static final String PATH_SYNC_TABLES = "sync_table";
    private static final String PATH_CATEGORY = "category";
    private static final String PATH_CATEGORY_TAGS = "category_tags";
    private static final String PATH_CHANNEL_RECOMMENDS = "channel_recommends";
    private static final String PATH_HOME_RECOMMENDS = "home_recommends";
    private static final String PATH_HOME_TABS = "home_tabs";
    private static final String PATH_SEARCH_RECOMMENDS = "search_recommends";
    private static final String PATH_TAGS = "tags";
    private static final String PATH_TOP_RECOMMENDS = "top_recommends";
    private static final String PATH_MORE_ACTIVITY = "more_activity";
    private static final String PATH_DOWNLOAD_TASKS = "download_tasks";

    /**
     * Holds constants only and is never instantiated.
     */
    private GameBoxDataSchema() {
    }
}
