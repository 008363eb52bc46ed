package com.duowan.gamebox.app.dataprovider;

import android.net.Uri;
import android.provider.BaseColumns;

/***
 * 频道主推，如果网游，单机的主推
 */
public class GameBoxDataSchema$ChannelRecommends implements BaseColumns, GameBoxDataSchema$HomeRecommendColumns {
    /**
     * Uses HomeRecommendColumns, so rows have the same columns as HomeRecommends.
     */
    public static final String CONTENT_TYPE =
            "vnd.android.cursor.dir/vnd.gamebox.channelrecommends";
    public static final String CONTENT_ITEM_TYPE =
            "vnd.android.cursor.item/vnd.gamebox.channelrecommends";

    public static final Uri CONTENT_URI = GameBoxDataSchema.BASE_CONTENT_URI.buildUpon().appendPath(
            "channel_recommends").build();
    /**
     * A literal segment that marks paged queries: .../channel_recommends/paging/{pageKey}.
     */
    public static final String PAGING = "paging";
    public static final String DEFAULT_SORT = GameBoxDataSchema$HomeRecommendColumns.SEQ_NO + " DESC";

    public static Uri buildPagingUri(final String pageKey) {
        return CONTENT_URI.buildUpon().appendPath(PAGING)
                .appendPath(pageKey).build();
    }

    public static Uri buildChannelRecommendUri(final String channelRecommendId) {
        return CONTENT_URI.buildUpon().appendPath(channelRecommendId).build();
    }

    /**
     * Segment 1 is the id only for URIs from buildChannelRecommendUri. For a paging URI it is the
     * literal "paging".
     */
    public static String getChannelRecommendId(Uri channelRecommendUri) {
        return channelRecommendUri.getPathSegments().get(1);
    }
}
