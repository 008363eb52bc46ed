package com.duowan.gamebox.app.dataprovider;

import android.net.Uri;
import android.provider.BaseColumns;

/***
 * 搜索分类表
 */
public class GameBoxDataSchema$Categories implements BaseColumns, GameBoxDataSchema$CategoryColumns {
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gamebox.category";
    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.gamebox.category";

    public static final Uri CONTENT_URI = GameBoxDataSchema.BASE_CONTENT_URI.buildUpon().appendPath(
            "category").build();

    /**
     * Highest seq_no comes first.
     */
    public static final String DEFAULT_SORT = GameBoxDataSchema$CategoryColumns.SEQ_NO + " DESC";

    /**
     * Returns a URI equal to CONTENT_URI, with no extra segment.
     */
    public static Uri buildQueryAllDataUri() {
        return CONTENT_URI.buildUpon().build();
    }

    public static Uri buildCategoryUri(final String categoryId) {
        return CONTENT_URI.buildUpon().appendPath(categoryId).build();
    }

    /**
     * Segment 0 is "category", so segment 1 is the id. For example, .../category/42 gives "42".
     * The bare table URI throws IndexOutOfBoundsException.
     */
    public static String getCategoryId(Uri categoryUri) {
        return categoryUri.getPathSegments().get(1);
    }
}
