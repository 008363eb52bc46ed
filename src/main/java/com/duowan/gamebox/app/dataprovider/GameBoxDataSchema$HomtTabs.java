package com.duowan.gamebox.app.dataprovider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Tabs sort by seq_no ascending, unlike the descending default of most other tables here.
 */
public class GameBoxDataSchema$HomtTabs implements BaseColumns, GameBoxDataSchema$HomeTabsColumns {
    public static final String CONTENT_TYPE =
            "vnd.android.cursor.dir/vnd.gamebox.hometabs";
    public static final String CONTENT_ITEM_TYPE =
            "vnd.android.cursor.item/vnd.gamebox.hometabs";

    public static final Uri CONTENT_URI = GameBoxDataSchema.BASE_CONTENT_URI.buildUpon().appendPath(
            "home_tabs").build();
    /**默认采用升序排列*/
    public static final String DEFAULT_SORT = GameBoxDataSchema$HomeTabsColumns.SEQ_NO + " ASC";


    public static Uri buildQueryAllDataUri() {
        return CONTENT_URI.buildUpon().build();
    }


    public static Uri buildHomeTabsUri(final String homeTabsId) {
        return CONTENT_URI.buildUpon().appendPath(homeTabsId).build();
    }


    /**
     * Segment 0 is "home_tabs" and segment 1 is the id. The bare table URI throws
     * IndexOutOfBoundsException.
     */
    public static String getHomeTabsId(Uri homeTabsUri) {
        return homeTabsUri.getPathSegments().get(1);
    }
}
