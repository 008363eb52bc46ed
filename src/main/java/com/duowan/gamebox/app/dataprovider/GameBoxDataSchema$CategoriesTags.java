package com.duowan.gamebox.app.dataprovider;

import android.net.Uri;
import android.provider.BaseColumns;

/***
 * 分类处理
 */
public class GameBoxDataSchema$CategoriesTags implements BaseColumns, GameBoxDataSchema$CategoryColumns {
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gamebox.categorytags";
    public static final String CONTENT_ITEM_TYPE =
            "vnd.android.cursor.item/vnd.gamebox.categorytags";

    public static final Uri CONTENT_URI = GameBoxDataSchema.BASE_CONTENT_URI.buildUpon().appendPath(
            "category_tags").build();

    /**
     * Shares the CategoryColumns names with Categories, so both tables sort by seq_no descending.
     */
    public static final String DEFAULT_SORT = GameBoxDataSchema$CategoryColumns.SEQ_NO + " DESC";

    public static Uri buildQueryAllDataUri() {
        return CONTENT_URI.buildUpon().build();
    }

    public static Uri buildCategoryTagsUri(final String categoryTagsId) {
        return CONTENT_URI.buildUpon().appendPath(categoryTagsId)
                .build();
    }

    /**
     * Segment 0 is "category_tags", so segment 1 is the id appended by buildCategoryTagsUri. It
     * throws when that segment is absent.
     */
    public static String getCategoryTagsId(Uri categoryTagUri) {
        return categoryTagUri.getPathSegments().get(1);
    }
}
