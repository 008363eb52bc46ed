/*
 * Defines the data contract for a content provider under one authority. Each nested class pairs a
 * table's column names with the table's content URI, its MIME types and a default ORDER BY clause.
 * The column names come from a column interface plus BaseColumns' _ID and _COUNT. Builder methods
 * extend a table's CONTENT_URI with path segments, and the matching get...Id methods read back the
 * second segment, so callers should parse only URIs shaped like the builders' output. Everything
 * is static constants and pure URI building, with no shared mutable state and no required call
 * order.
 */
package com.duowan.gamebox.app.dataprovider;

import android.net.Uri;
import android.provider.BaseColumns;
import android.app.SearchManager;

/**
 * Schema(模型)持久化类
 */
public class GameBoxDataSchema {

    public static final String CONTENT_AUTHORITY = "com.duowan.gamebox.app.gameboxDataProvider";
    /**
     * Negative sentinel kept apart from UPDATED_UNKNOWN (-1) by value alone.
     */
    public static final long UPDATED_NEVER = -2;
    public static final long UPDATED_UNKNOWN = -1;
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    /**
     * Segment names per table. The nested classes spell the same text as literals, so renaming a
     * segment means changing both this constant and the matching literal.
     */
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
     * Private constructor: the class holds only static members and is never instantiated.
     */
    private GameBoxDataSchema() {
    }

    /**
    * {@code GameBoxDataSchema} 更多活动实体接口类
    */
    public interface ActivityColumns {
        /**
         * Interface fields are implicitly public static final, and MoreActivities inherits them
         * together with _ID and _COUNT.
         */
        String ACTIVITY_ID = "activity_id";

        String TITLE = "title";

        String SUB_TITLE = "sub_title";

        String ICON_URL = "icon_url";

        String CHANNEL = "channel";

        String TARGET_TYPE = "target_type";

        String TARGET = "target";

        String PARAM_TITLE="param_title";

        String PARAM_VALUE="param_value";

        /**
         * Ordering key; MoreActivities.DEFAULT_SORT sorts on it ascending.
         */
        String SEQ_NO= "seq_no";

    }

    /***
     * 搜索分类表
     */
    public static class Categories implements BaseColumns, CategoryColumns {
        /**
         * By Android convention the dir type describes a cursor of many rows and the item type a
         * single row, as returned from a provider's getType.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gamebox.category";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.gamebox.category";

        public static final Uri CONTENT_URI = GameBoxDataSchema.BASE_CONTENT_URI.buildUpon().appendPath(
                "category").build();

        /**
         * SQL ORDER BY fragment: rows with the highest seq_no come first.
         */
        public static final String DEFAULT_SORT = CategoryColumns.SEQ_NO + " DESC";

        public static Uri buildQueryAllDataUri() {
            // buildUpon().build() gives a new Uri equal to CONTENT_URI, with no extra segment.
            return CONTENT_URI.buildUpon().build();
        }

        public static Uri buildCategoryUri(final String categoryId) {
            // appendPath encodes the id, so an id such as a/b stays one segment (a%2Fb) and
            // getCategoryId decodes it back.
            return CONTENT_URI.buildUpon().appendPath(categoryId).build();
        }

        public static String getCategoryId(Uri categoryUri) {
            return categoryUri.getPathSegments().get(1);
        }
    }

    /***
     * 分类处理
     */
    public static class CategoriesTags implements BaseColumns, CategoryColumns {
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gamebox.categorytags";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.gamebox.categorytags";

        /**
         * Shares CategoryColumns with Categories, so both tables use the same column names and
         * differ only in URI and MIME type.
         */
        public static final Uri CONTENT_URI = GameBoxDataSchema.BASE_CONTENT_URI.buildUpon().appendPath(
                "category_tags").build();

        public static final String DEFAULT_SORT = CategoryColumns.SEQ_NO + " DESC";

        public static Uri buildQueryAllDataUri() {
            return CONTENT_URI.buildUpon().build();
        }

        public static Uri buildCategoryTagsUri(final String categoryTagsId) {
            return CONTENT_URI.buildUpon().appendPath(categoryTagsId)
                    .build();
        }

        public static String getCategoryTagsId(Uri categoryTagUri) {
            // Same index-1 rule as getCategoryId; the URI must carry an id after "category_tags".
            return categoryTagUri.getPathSegments().get(1);
        }
    }

    /**
     * 分镇中心游戏分类目录
     */
    interface CategoryColumns {
        /**
         * Package-private, but its constants reach outside code through the public classes that
         * implement it, such as Categories.CATEGORY_ID.
         */
        String CATEGORY_ID = "category_id";
        String CATEGORY_TITLE = "category_title";
        String CATEGORY_TYPE = "category_type";
        String IMG_URL = "img_url";
        String META = "meta";
        String TAGS = "tags";
        String SEQ_NO = "seq_no";
    }

    /***
     * 频道主推，如果网游，单机的主推
     */
    public static class ChannelRecommends implements BaseColumns, HomeRecommendColumns {
        /**
         * Uses HomeRecommendColumns, so its rows have the same column set as HomeRecommends.
         */
        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.gamebox.channelrecommends";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.gamebox.channelrecommends";

        public static final Uri CONTENT_URI = GameBoxDataSchema.BASE_CONTENT_URI.buildUpon().appendPath(
                "channel_recommends").build();
        /**
         * Fixed segment that marks a paging request in front of the page key.
         */
        public static final String PAGING = "paging";
        public static final String DEFAULT_SORT = HomeRecommendColumns.SEQ_NO + " DESC";

        public static Uri buildPagingUri(final String pageKey) {
            return CONTENT_URI.buildUpon().appendPath(PAGING)
                    .appendPath(pageKey).build();
        }

        public static Uri buildChannelRecommendUri(final String channelRecommendId) {
            return CONTENT_URI.buildUpon().appendPath(channelRecommendId).build();
        }

        public static String getChannelRecommendId(Uri channelRecommendUri) {
            // Reads index 1, so on a URI from buildPagingUri it returns the literal "paging", not
            // an id.
            return channelRecommendUri.getPathSegments().get(1);
        }
    }

    interface DownloadTaskColumns {
        String DOWNLOAD_ID = "download_id";
        String PACKAGE_TYPE = "pkg_type";
        String GAME_ID = "game_id";
        String PACKAGE_NAME = "package_name";
        String IMG_URL = "img_url";
    }

    /**
     * Column set comes from DownloadTaskColumns, with _ID from BaseColumns.
     */
    public static class DownloadTaskTableColumns implements BaseColumns, DownloadTaskColumns {
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gamebox.downloadtasks";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.gamebox.downloadtasks";
        public static final Uri CONTENT_URI =
                GameBoxDataSchema.BASE_CONTENT_URI.buildUpon().appendPath("download_tasks").build();

        /**
         * Newest first, assuming higher download_id values are newer.
         */
        public static final String DEFAULT_SORT = DownloadTaskColumns.DOWNLOAD_ID + " DESC";

        public static Uri buildQuerySyncUri() {
            return CONTENT_URI.buildUpon().appendPath("all_query").build();
        }

        public static Uri buildDownloasTaskUri(final String downloadId) {
            return CONTENT_URI.buildUpon().appendPath(downloadId).build();
        }

        public static Uri buildQueryAllDataGameIdUri(final String gameId) {
            return CONTENT_URI.buildUpon().appendPath(GAME_ID).appendPath(gameId).build();
        }

        public static String getDownloadId(Uri downloadTaskUri) {
            // Index 1 holds the id only for URIs from buildDownloasTaskUri; on a game-id URI it
            // returns "game_id".
            return downloadTaskUri.getPathSegments().get(1);
        }
    }

    interface HomeRecommendColumns {
        String RECOMMEND_ID = "recommend_id";
        String RECOMMEND_TITLE = "recommend_title";
        String RECOMMEND_TYPE = "recommend_type";
        String RECOMMEND_DESC_TYPE = "recommend_desc_type";
        String META = "meta";
        String KEY = "key";
        String IMG_URL = "img_url";
        String SEQ_NO = "seq_no";
        String RECOMMEND_CONTENTS = "recommend_contents";
        String COMPANY_NAME = "company_name";
        String GAME_TYPE = "game_type";
        String RECOMMEND_DESC = "recommend_desc";
        String GAME_SIZE = "game_size";
        String DOWNLOAD_COUNT = "download_count";
        String RATE_SCORE = "rate_score";
        String BUTTON_TEXT = "button_text";
        String PACKAGE_NAME = "package_name";
        String APK_URL = "apk_url";
        String PAGE_SIZE = "page_size";
        String RECOMMEND_DATE = "recommend_date";
        /**
         * Same value as TopRecommendColumns.DEFAULT_KEY; the two are separate constants, so
         * changing one leaves the other as it was.
         */
        String DEFAULT_KEY = "1_bjtj";
    }

    public static class HomeRecommends implements BaseColumns, HomeRecommendColumns {
        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.gamebox.homerecommends";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.gamebox.homerecommends";

        public static final Uri CONTENT_URI = GameBoxDataSchema.BASE_CONTENT_URI.buildUpon().appendPath(
                "home_recommends").build();
        public static final String PAGING = "paging";
        public static final String DEFAULT_SORT = HomeRecommendColumns.SEQ_NO + " DESC";
        /**
         * Ascending counterpart of DEFAULT_SORT. SQLite reads keywords without regard to case, so
         * the lowercase asc works the same.
         */
        public static final String DEFAULT_SORT2 = HomeRecommendColumns.SEQ_NO + " asc";

        public static Uri buildPagingUri(final String pageKey) {
            return CONTENT_URI.buildUpon().appendPath(PAGING)
                    .appendPath(pageKey).build();
        }

        public static Uri buildHomeRecommendUri(final String homeRecommendId) {
            return CONTENT_URI.buildUpon().appendPath(homeRecommendId).build();
        }

        public static String getHomeRecommendId(Uri homeRecommendUri) {
            return homeRecommendUri.getPathSegments().get(1);
        }
    }

    /***
     * 首页顶部标签
     */
    interface HomeTabsColumns {
        String KEY = "key";
        String RECOMMEND_TYPE = "recommend_type";
        String RECOMMEND_ID = "recommend_id";
        /**
         * TITLE maps to the column recommend_title, the same text as
         * HomeRecommendColumns.RECOMMEND_TITLE.
         */
        String TITLE = "recommend_title";
        String CONTAINER_KEY = "container_key";
        String META = "meta";
        String SEQ_NO = "seq_no";
    }

    /**
     * Pairs HomeTabsColumns with the home_tabs URI and sorts tabs by seq_no, lowest first.
     */
    public static class HomtTabs implements BaseColumns, HomeTabsColumns {
        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.gamebox.hometabs";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.gamebox.hometabs";

        public static final Uri CONTENT_URI = GameBoxDataSchema.BASE_CONTENT_URI.buildUpon().appendPath(
                "home_tabs").build();
        /**默认采用升序排列*/
        public static final String DEFAULT_SORT = HomeTabsColumns.SEQ_NO + " ASC";


        public static Uri buildQueryAllDataUri() {
            // Returns a Uri equal to CONTENT_URI.
            return CONTENT_URI.buildUpon().build();
        }


        public static Uri buildHomeTabsUri(final String homeTabsId) {
            return CONTENT_URI.buildUpon().appendPath(homeTabsId).build();
        }


        public static String getHomeTabsId(Uri homeTabsUri) {
            return homeTabsUri.getPathSegments().get(1);
        }
    }

    /**
     * Implements the public ActivityColumns, so its column constants are reachable both through
     * this class and through the interface.
     */
    public static class MoreActivities implements BaseColumns, ActivityColumns {
        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.gamebox.activity";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.gamebox.activities";

        public static final Uri CONTENT_URI = GameBoxDataSchema.BASE_CONTENT_URI.buildUpon().appendPath(
                "more_activity").build();
        /**默认采用升序排列*/
        public static final String DEFAULT_SORT = ActivityColumns.SEQ_NO + " ASC";


        public static Uri buildQueryAllDataUri() {
            return CONTENT_URI.buildUpon().build();
        }


        public static Uri buildActivityUri(final String activityid) {
            // The id is encoded as a single path segment.
            return CONTENT_URI.buildUpon().appendPath(activityid).build();
        }


        public static String getActivityId(Uri activityUri) {
            // Returns the decoded second segment; it throws on the bare CONTENT_URI.
            return activityUri.getPathSegments().get(1);
        }
    }

    /***
     * 搜索索引
     */
    public static class SearchIndex {
        /**
         * Exposes only a URI, with no column names, MIME types or sort order.
         */
        public static final Uri CONTENT_URI =
                GameBoxDataSchema.BASE_CONTENT_URI.buildUpon().appendPath("search_index").build();
    }

    interface SearchRecommendColumns {
        String RECOMMEND_ID = "recommend_id";
        /**
         * Stored in the column tag_title, the same name as TagsColumns.TAG_TITLE, not
         * recommend_title.
         */
        String RECOMMEND_TITLE = "tag_title";
        String RECOMMEND_TYPE = "recommend_type";
        String TAG_COLOR = "tag_color";
        String META = "meta";
        String IMG_URL = "img_url";
        String SEQ_NO = "seq_no";
        String BATCH_ID = "batch_id";
    }

    /***
     * 搜索推荐
     */
    public static class SearchRecommends implements BaseColumns, SearchRecommendColumns {
        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/vnd.gamebox.searchrecommends";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.gamebox.searchrecommends";

        public static final Uri CONTENT_URI =
                GameBoxDataSchema.BASE_CONTENT_URI.buildUpon().appendPath("search_recommends").build();

        public static final String DEFAULT_SORT = SearchRecommendColumns.SEQ_NO + " ASC";


        /**
         * Fixed segment placed in front of a batch value by buildQueryAllDataUri(String).
         */
        public static final String BATCH = "batch";

        public static Uri buildQueryAllDataUri() {
            return CONTENT_URI.buildUpon().appendPath("all_query").build();
        }

        public static Uri buildQueryAllDataUri(final String batch) {
            return CONTENT_URI.buildUpon().appendPath(BATCH).appendPath(batch).build();
        }

        public static Uri builSearchRecommendUri(final String searchRecommendId) {
            return CONTENT_URI.buildUpon().appendPath(searchRecommendId).build();
        }

        public static String getSearchRecommendId(Uri searchRecommendUri) {
            // On the all_query or batch URIs, index 1 returns "all_query" or "batch" rather than
            // an id.
            return searchRecommendUri.getPathSegments().get(1);
        }
    }

    public static class SearchSuggest {

        /**
         * Orders suggestions by their first text column. COLLATE NOCASE makes SQLite compare ASCII
         * letters without regard to case, so "apple" and "Apple" sort together.
         */
        public static final String DEFAULT_SORT = SearchManager.SUGGEST_COLUMN_TEXT_1
                + " COLLATE NOCASE ASC";
        public static final Uri CONTENT_URI =
                GameBoxDataSchema.BASE_CONTENT_URI.buildUpon().appendPath("search_suggest_query").build();
    }

    /**
     * Column names in the sync table: one per-table update marker each, plus
     * HOME_LAST_RECOMMEND_ID.
     */
    public interface SyncColumns {
        String TOP_RECOMMEND_UPDATED = "top_recommend_updated";
        String SEARCH_RECOMMEND_UPDATED = "search_recommend_updated";
        String CATEGORY_UPDATED = "category_updated";
        String TAG_UPDATED = "tags_updated";
        String HOME_UPDATED = "home_updated";
        String HOME_LAST_RECOMMEND_ID = "home_recommends_id";
    }

    public static class SyncTableColumns implements BaseColumns, SyncColumns {
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gamebox.synctable";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.gamebox.synctable";

        public static final Uri CONTENT_URI =
                GameBoxDataSchema.BASE_CONTENT_URI.buildUpon().appendPath("sync_table").build();

        public static Uri buildQuerySyncUri() {
            return CONTENT_URI.buildUpon().appendPath("all_query").build();
        }
    }

    public static class Tags implements BaseColumns, TagsColumns {
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gamebox.tags";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.gamebox.tags";

        public static final Uri CONTENT_URI = GameBoxDataSchema.BASE_CONTENT_URI.buildUpon()
                .appendPath("tags").build();

        /**
         * SQL ORDER BY fragment, highest seq_no first.
         */
        public static final String DEFAULT_SORT = TagsColumns.SEQ_NO + " DESC";
        public static final String BATCH = "batch";

        public static Uri buildQueryAllDataUri(final String batch) {
            return CONTENT_URI.buildUpon().appendPath(BATCH)
                    .appendPath(batch).build();
        }

        public static Uri buildQueryAllDataUri() {
            // The no-argument overload returns the bare tags URI, with no all_query segment.
            return CONTENT_URI.buildUpon().build();
        }

        public static Uri buildTagUri(final String tagId) {
            return CONTENT_URI.buildUpon().appendPath(tagId).build();
        }

        public static String getTagId(Uri tagUri) {
            return tagUri.getPathSegments().get(1);
        }
    }

    /***游戏标签*/
    interface TagsColumns {
        String TAG_ID = "tag_id";
        String TAG_TITLE = "tag_title";
        String TAG_TYPE = "tag_type";
        String TAG_COLOR = "tag_color";
        String META = "meta";
        String IMG_URL = "img_url";
        String SEQ_NO = "seq_no";
    }

    /***热门推荐*/
    interface TopRecommendColumns {
        String RECOMMEND_ID = "recommend_id";
        String RECOMMEND_TITLE = "recommend_title";
        String RECOMMEND_DATE = "recommend_date";
        String RECOMMEND_TYPE = "recommend_type";
        String KEY = "key";
        String IMG_URL = "img_url";
        String META = "meta";
        String SEQ_NO = "seq_no";
        /**
         * Same value as HomeRecommendColumns.DEFAULT_KEY.
         */
        String DEFAULT_KEY = "1_bjtj";
    }

    public static class TopRecommends implements BaseColumns, TopRecommendColumns {
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gamebox.toprecommends";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/vnd.gamebox.toprecommends";

        public static final Uri CONTENT_URI =
                GameBoxDataSchema.BASE_CONTENT_URI.buildUpon().appendPath("top_recommends").build();

        /**
         * SQL ORDER BY fragment, highest seq_no first.
         */
        public static final String DEFAULT_SORT = TopRecommendColumns.SEQ_NO + " DESC";


        public static Uri buildQueryAllDataUri() {
            return CONTENT_URI.buildUpon().build();
        }

        public static Uri buildTopRecommendsUri(final String topRecommendId) {
            return CONTENT_URI.buildUpon().appendPath(topRecommendId).build();
        }

        public static Uri buildTopRecommendsWithKeyUri(final String recommendKey) {
            return CONTENT_URI.buildUpon().appendPath(TopRecommendColumns.KEY).build()
                    .buildUpon().appendPath(recommendKey).build();
        }

        public static String getTopRecommendId(Uri categoryUri) {
            // Despite the parameter name, it reads any URI. On a key URI, index 1 returns "key",
            // not the recommend key.
            return categoryUri.getPathSegments().get(1);
        }
    }
}
