package com.duowan.gamebox.app.dataprovider;

import android.net.Uri;

/***
 * 搜索索引
 */
public class GameBoxDataSchema$SearchIndex {
    /**
     * Only a URI is declared here, with no columns, MIME types or sort order.
     */
    public static final Uri CONTENT_URI =
            GameBoxDataSchema.BASE_CONTENT_URI.buildUpon().appendPath("search_index").build();
}
