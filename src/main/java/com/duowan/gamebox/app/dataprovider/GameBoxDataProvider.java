/*
 * Exposes a set of SQLite tables through content URIs. A static UriMatcher maps each path, bare or
 * followed by one segment, to an integer code, and every entry point matches the incoming Uri and
 * switches on that code. Queries go through buildExpandedSelection, and updates and deletes
 * through buildSimpleSelection; both turn the code into a SelectionBuilder naming one table and,
 * for the one-segment form, an equality filter on that table's key column, while insert switches
 * straight to a table name. All database work goes through the mOpenHelper field, which is created
 * in onCreate and replaced when the whole database is deleted, and applyBatch runs a list of
 * operations inside one transaction on that helper's database.
 */
package com.duowan.gamebox.app.dataprovider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.duowan.gamebox.app.util.LogUtils;
import com.duowan.gamebox.app.util.SelectionBuilder;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * ContentProvider的实现，处理所有通过URI传递的操作
 */
public class GameBoxDataProvider extends ContentProvider {

    /**
     * Log tag built from this class, used by the verbose logging in query, insert, update and
     * delete.
     */
    private static final String TAG = LogUtils.makeLogTag(GameBoxDataProvider.class);
    /**
     * Match codes come in pairs: the round value marks the bare table path and the value plus one
     * marks the same path followed by one key segment; getType, insert and both selection builders
     * switch on these values.
     */
    private static final int TOPRECOMMENDS = 100;
    private static final int TOPRECOMMENDS_ID = 101;
    private static final int HOMERECOMMENDS = 200;
    private static final int HOMERECOMMENDS_ID = 201;
    private static final int CATEGORY = 300;
    private static final int CATEGORY_ID = 301;
    private static final int TAGS = 400;
    private static final int TAGS_ID = 401;

    private static final int SEARCHRECOMMENDS = 500;
    private static final int SEARCHRECOMMENDS_ID = 501;

    private static final int DOWNLOADTASKS = 600;
    private static final int DOWNLOADTASKS_ID = 601;

    private static final int CHANNELRECOMMENDS = 700;
    private static final int CHANNELRECOMMENDS_ID = 701;
    private static final int HOMETABS = 800;
    private static final int HOMETABS_ID = 801;
    private static final int CATEGORY_TAGS = 900;
    private static final int CATEGORY_TAGS_ID = 901;

    private static final int ACTIVITY = 1000;
    private static final int ACTIVITY_ID = 1001;

    /**
     * Path segments shared by the matcher; the activity path "more_activity" is written inline in
     * buildUriMatcher instead of having a constant here.
     */
    private static final String PATH_CATEGORY = "category";
    private static final String PATH_CATEGORY_TAGS = "category_tags";
    private static final String PATH_CHANNEL_RECOMMENDS = "channel_recommends";
    private static final String PATH_DOWNLOAD_TASK = "download_tasks";
    private static final String PATH_HOME_RECOMMENDS = "home_recommends";
    private static final String PATH_HOME_TABS = "home_tabs";
    private static final String PATH_SEARCH_RECOMMENDS = "search_recommends";
    private static final String PATH_TAGS = "tags";
    private static final String PATH_TOP_RECOMMENDS = "top_recommends";

    /**
     * URI matcher
     */
    private static final UriMatcher sUriMatcher = buildUriMatcher();

    /**
     * 构建匹配uri的matcher用于匹配查询
     */
    private static UriMatcher buildUriMatcher() {
        // Any Uri that was not registered below makes match() return NO_MATCH, which reaches the
        // default branches and raises UnsupportedOperationException.
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Only URIs carrying this exact authority can match; a Uri with any other authority yields
        // NO_MATCH whatever its path.
        final String authority = "com.duowan.gamebox.app.gameboxDataProvider";

        matcher.addURI(authority, PATH_TOP_RECOMMENDS, TOPRECOMMENDS);
        matcher.addURI(authority, PATH_TOP_RECOMMENDS + "/*", TOPRECOMMENDS_ID);
        matcher.addURI(authority, PATH_HOME_RECOMMENDS, HOMERECOMMENDS);
        matcher.addURI(authority, PATH_HOME_RECOMMENDS + "/*", HOMERECOMMENDS_ID);

        matcher.addURI(authority, PATH_CATEGORY, CATEGORY);
        matcher.addURI(authority, PATH_CATEGORY + "/*", CATEGORY_ID);

        matcher.addURI(authority, PATH_TAGS, TAGS);
        matcher.addURI(authority, PATH_TAGS + "/*", TAGS_ID);

        matcher.addURI(authority, PATH_SEARCH_RECOMMENDS, SEARCHRECOMMENDS);
        matcher.addURI(authority, PATH_SEARCH_RECOMMENDS + "/*", SEARCHRECOMMENDS_ID);

        matcher.addURI(authority, PATH_DOWNLOAD_TASK, DOWNLOADTASKS);
        matcher.addURI(authority, PATH_DOWNLOAD_TASK + "/*", DOWNLOADTASKS_ID);

        matcher.addURI(authority, PATH_CHANNEL_RECOMMENDS, CHANNELRECOMMENDS);
        matcher.addURI(authority, PATH_CHANNEL_RECOMMENDS + "/*", CHANNELRECOMMENDS_ID);

        matcher.addURI(authority, PATH_HOME_TABS, HOMETABS);
        matcher.addURI(authority, PATH_HOME_TABS + "/*", HOMETABS_ID);

        matcher.addURI(authority, PATH_CATEGORY_TAGS, CATEGORY_TAGS);
        matcher.addURI(authority, PATH_CATEGORY_TAGS + "/*", CATEGORY_TAGS_ID);

        matcher.addURI(authority, "more_activity", ACTIVITY);
        matcher.addURI(authority, "more_activity/*", ACTIVITY_ID);
        return matcher;
    }

    /**
     * Not final because deleteDatabase swaps in a new instance, so each method fetches its
     * database from this field on every call instead of keeping one.
     */
    private GameBoxDatabase mOpenHelper;

    @Override
    public boolean onCreate() {
        // Only the helper object is built here; the readable or writable database is requested per
        // call in query, insert, update, delete and applyBatch.
        mOpenHelper = new GameBoxDatabase(getContext());
        return true;
    }

    /**
     * 删除数据库文件并且重新建立数据库
     */
    private void deleteDatabase() {
        // 1. 关闭数据库
        mOpenHelper.close();
        // The helper is closed before the file is removed so it holds no open connection to it,
        // and a new helper is then created so later calls do not use the closed one.
        GameBoxDatabase.deleteDatabase(getContext());
        mOpenHelper = new GameBoxDatabase(getContext());
    }

    @Override
    public String getType(final Uri uri) {
        // Maps a Uri to its MIME type by the same match codes used for the data operations.
        final int match = sUriMatcher.match(uri);
        final String type;
        switch (match) {
            // Bare table codes get the vnd.android.cursor.dir prefix, meaning a set of rows, and
            // one-key codes get vnd.android.cursor.item, meaning a single row, following the
            // Android content type convention.
            case TOPRECOMMENDS:
                type = "vnd.android.cursor.dir/vnd.gamebox.toprecommends";
                break;
            case TOPRECOMMENDS_ID:
                type = "vnd.android.cursor.item/vnd.gamebox.toprecommends";
                break;
            case HOMERECOMMENDS:
                type = "vnd.android.cursor.dir/vnd.gamebox.homerecommends";
                break;
            case HOMERECOMMENDS_ID:
                type = "vnd.android.cursor.item/vnd.gamebox.homerecommends";
                break;
            case CATEGORY:
                type = "vnd.android.cursor.dir/vnd.gamebox.category";
                break;
            case CATEGORY_ID:
                type = "vnd.android.cursor.item/vnd.gamebox.category";
                break;
            case TAGS:
                type = "vnd.android.cursor.dir/vnd.gamebox.tags";
                break;
            case TAGS_ID:
                type = "vnd.android.cursor.item/vnd.gamebox.tags";
                break;
            case SEARCHRECOMMENDS:
                type = "vnd.android.cursor.dir/vnd.gamebox.searchrecommends";
                break;
            case SEARCHRECOMMENDS_ID:
                type = "vnd.android.cursor.item/vnd.gamebox.searchrecommends";
                break;
            case DOWNLOADTASKS:
                type = "vnd.android.cursor.dir/vnd.gamebox.downloadtasks";
                break;
            case DOWNLOADTASKS_ID:
                type = "vnd.android.cursor.item/vnd.gamebox.downloadtasks";
                break;

            case CHANNELRECOMMENDS:
                type = "vnd.android.cursor.dir/vnd.gamebox.channelrecommends";
                break;
            case CHANNELRECOMMENDS_ID:
                type = "vnd.android.cursor.item/vnd.gamebox.channelrecommends";
                break;
            case HOMETABS:
                type = "vnd.android.cursor.dir/vnd.gamebox.hometabs";
                break;
            case HOMETABS_ID:
                type = "vnd.android.cursor.item/vnd.gamebox.hometabs";
                break;
            case CATEGORY_TAGS:
                type = "vnd.android.cursor.dir/vnd.gamebox.categorytags";
                break;
            case CATEGORY_TAGS_ID:
                type = "vnd.android.cursor.item/vnd.gamebox.categorytags";
                break;
            case ACTIVITY:
                type = "vnd.android.cursor.dir/vnd.gamebox.activity";
                break;
            case ACTIVITY_ID:
                type = "vnd.android.cursor.item/vnd.gamebox.activities";
                break;
            default:
                // Reached for NO_MATCH, so getType throws rather than returning null for an
                // unknown path.
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        return type;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs,
                        final String sortOrder) {
        // Arrays.toString prints a null projection as "null" instead of failing.
        LogUtils.LOGV(TAG, "query(uri=" + uri + ", proj=" + Arrays.toString(projection) + ")");
        // A readable database is enough because this path only runs a select.
        final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        final int match = sUriMatcher.match(uri);
        // The builder supplies the table and, for key URIs, the key filter; where() then adds the
        // caller's selection and its arguments, and query() runs the result with the projection
        // and sort order. Example: tags/7 with selection "name=?" gives the tags table filtered by
        // tag_id bound to "7" together with the caller's name clause, combined by
        // SelectionBuilder.
        return buildExpandedSelection(uri, match).where(selection, selectionArgs).query(db, projection, sortOrder);
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        // values.toString() is called directly, so a null ContentValues throws a
        // NullPointerException here before any database work.
        LogUtils.LOGV(TAG, "insert(uri=" + uri + ", values=" + values.toString() + ")");
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        final int match = sUriMatcher.match(uri);
        final Uri result;
        // Only bare table codes are accepted; a Uri with a key segment falls to default and
        // throws, so rows cannot be inserted through an item Uri.
        switch (match) {
            case TOPRECOMMENDS:
                // insertOrThrow raises an SQLException when a constraint fails, so in that case no
                // change is notified and no Uri is returned.
                db.insertOrThrow("top_recommend_games", null, values);
                // Observers are told of the insert with syncToNetwork set to true, which is also
                // what update passes.
                notifyChange(uri, true);
                // The returned item Uri is built from the key value inside the inserted values; if
                // that key is absent getAsString returns null and the builder receives null.
                result = GameBoxDataSchema.TopRecommends.buildTopRecommendsUri(
                        values.getAsString("recommend_id"));
                break;
            case HOMERECOMMENDS:
                db.insertOrThrow("home_recommend_games", null, values);
                notifyChange(uri, true);
                result = GameBoxDataSchema.HomeRecommends.buildHomeRecommendUri(
                        values.getAsString("recommend_id"));
                break;
            case CATEGORY:
                db.insertOrThrow("category", null, values);
                notifyChange(uri, true);
                result = GameBoxDataSchema.Categories.buildCategoryUri(
                        values.getAsString("category_id"));
                break;
            case TAGS:
                db.insertOrThrow("tags", null, values);
                notifyChange(uri, true);
                result = GameBoxDataSchema.Tags.buildTagUri(
                        values.getAsString("tag_id"));
                break;
            case SEARCHRECOMMENDS:
                db.insertOrThrow("search_recommend_games", null, values);
                notifyChange(uri, true);
                result = GameBoxDataSchema.SearchRecommends.builSearchRecommendUri(
                        values.getAsString("recommend_id"));
                break;
            case DOWNLOADTASKS:
                db.insertOrThrow("download_tasks", null, values);
                notifyChange(uri, true);
                result = GameBoxDataSchema.DownloadTaskTableColumns.buildDownloasTaskUri(
                        values.getAsString("download_id"));
                break;

            case CHANNELRECOMMENDS:
                db.insertOrThrow("channel_recommend_games", null, values);
                notifyChange(uri, true);
                result = GameBoxDataSchema.ChannelRecommends.buildChannelRecommendUri(
                        values.getAsString("recommend_id"));
                break;
            case HOMETABS:
                db.insertOrThrow("home_tabs", null, values);
                notifyChange(uri, true);
                result = GameBoxDataSchema.HomtTabs.buildHomeTabsUri(
                        values.getAsString("recommend_id"));
                break;
            case CATEGORY_TAGS:
                db.insertOrThrow("category_tags", null, values);
                notifyChange(uri, true);
                result = GameBoxDataSchema.CategoriesTags.buildCategoryTagsUri(
                        values.getAsString("category_id"));
                break;
            case ACTIVITY:
                db.insertOrThrow("more_activity", null, values);
                notifyChange(uri, true);
                result = GameBoxDataSchema.MoreActivities.buildActivityUri(
                        values.getAsString("activity_id"));
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        return result;
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection,
                      final String[] selectionArgs) {
        // Same logging as insert, so a null ContentValues also fails here before the database is
        // touched.
        LogUtils.LOGV(TAG, "update(uri=" + uri + ", values=" + values.toString() + ")");
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        final int match = sUriMatcher.match(uri);
        // Uses the simple selection, so an item Uri limits the update to that key and a bare table
        // Uri applies it to whatever rows the caller's selection picks.
        final SelectionBuilder builder = buildSimpleSelection(uri);
        // count is the number of rows SelectionBuilder reports as changed, and it may be zero.
        final int count = builder.where(selection, selectionArgs).update(db, values);
        // Notification goes out even when count is zero.
        notifyChange(uri, true);
        return count;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        LogUtils.LOGV(TAG, "delete(uri=" + uri + ")");
        // This branch discards the whole database rather than deleting rows, notifies observers
        // without network sync, and returns 1 regardless of how many rows existed.
        if (uri == GameBoxDataSchema.BASE_CONTENT_URI) {
            deleteDatabase();
            notifyChange(uri, false);
            return 1;
        }

        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // Same table and key resolution as update; an unknown path throws
        // UnsupportedOperationException before anything is deleted.
        final SelectionBuilder builder = buildSimpleSelection(uri);
        final int count = builder.where(selection, selectionArgs).delete(db);
        // Deletes notify with syncToNetwork false, unlike insert and update.
        notifyChange(uri, false);
        return count;
    }

    private void notifyChange(final Uri uri, final boolean syncToNetwork) {
        // A null observer means no registered observer is skipped; the flag is handed straight to
        // ContentResolver.notifyChange.
        getContext().getContentResolver().notifyChange(uri, null, syncToNetwork);
    }

    /**
     * 在一个事物内执行多个操作，其中一个操作失败就会回滚
     */
    @Override
    public ContentProviderResult[] applyBatch(final ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        // Each operation's apply calls back into this provider's insert, update or delete, which
        // ask the same helper for its database on the same thread and so run inside this
        // transaction.
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            final int size = operations.size();
            final ContentProviderResult[] results = new ContentProviderResult[size];
            for (int i = 0; i < size; i++) {
                // The array filled so far and the current index are passed so that an operation
                // can take back-references to the results of earlier operations in the same batch.
                results[i] = operations.get(i).apply(this, results, i);
            }
            // Reached only when every operation returned normally; any exception skips it, and
            // endTransaction in the finally block then rolls back the whole batch.
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 建立非多表Join的SelectionBuilder
     */
    private SelectionBuilder buildSimpleSelection(final Uri uri) {
        // Matches the Uri itself rather than taking a code from the caller, so update and delete
        // need only pass the Uri.
        final SelectionBuilder builder = new SelectionBuilder();
        final int match = sUriMatcher.match(uri);
        switch (match) {
            case TOPRECOMMENDS:
                return builder.table("top_recommend_games");
            // The key comes from the Uri through the schema helper and is bound as a "?" argument
            // rather than pasted into the SQL text.
            case TOPRECOMMENDS_ID: {
                final String id = GameBoxDataSchema.TopRecommends.getTopRecommendId(uri);
                return builder.table("top_recommend_games").where("recommend_id=?", id);
            }
            case HOMERECOMMENDS:
                return builder.table("home_recommend_games");
            case HOMERECOMMENDS_ID: {
                final String id = GameBoxDataSchema.HomeRecommends.getHomeRecommendId(uri);
                return builder.table("home_recommend_games").where("recommend_id=?", id);
            }
            case CATEGORY:
                return builder.table("category");
            case CATEGORY_ID: {
                final String id = GameBoxDataSchema.Categories.getCategoryId(uri);
                return builder.table("category").where("category_id=?", id);
            }
            case TAGS:
                return builder.table("tags");
            case TAGS_ID: {
                final String id = GameBoxDataSchema.Tags.getTagId(uri);
                return builder.table("tags").where("tag_id=?", id);
            }
            case SEARCHRECOMMENDS:
                return builder.table("search_recommend_games");
            case SEARCHRECOMMENDS_ID: {
                final String id = GameBoxDataSchema.SearchRecommends.getSearchRecommendId(uri);
                return builder.table("search_recommend_games").where("recommend_id=?", id);
            }
            case DOWNLOADTASKS:
                return builder.table("download_tasks");
            case DOWNLOADTASKS_ID: {
                final String id = GameBoxDataSchema.DownloadTaskTableColumns.getDownloadId(uri);
                return builder.table("download_tasks").where("download_id=?", id);
            }

            case CHANNELRECOMMENDS:
                return builder.table("channel_recommend_games");
            case CHANNELRECOMMENDS_ID: {
                final String id = GameBoxDataSchema.ChannelRecommends.getChannelRecommendId(uri);
                return builder.table("channel_recommend_games").where("recommend_id=?", id);
            }
            case HOMETABS:
                return builder.table("home_tabs");
            case HOMETABS_ID: {
                final String id = GameBoxDataSchema.HomtTabs.getHomeTabsId(uri);
                // Home tab items are keyed by the recommend_id column, the same key name that
                // insert reads for this table.
                return builder.table("home_tabs").where("recommend_id=?", id);
            }

            case CATEGORY_TAGS:
                return builder.table("category_tags");
            case CATEGORY_TAGS_ID: {
                final String id = GameBoxDataSchema.Categories.getCategoryId(uri);
                return builder.table("category_tags").where("category_id=?", id);
            }

            case ACTIVITY:
                return builder.table("more_activity");
            case ACTIVITY_ID: {
                final String id = GameBoxDataSchema.MoreActivities.getActivityId(uri);
                return builder.table("more_activity").where("activity_id=?", id);
            }

            default: {
                // The message includes the numeric match code, which is -1 (UriMatcher.NO_MATCH)
                // for a path that was never registered.
                throw new UnsupportedOperationException("Unknown uri for " + match + ": " + uri);
            }
        }
    }

    /**
     * 根据URI生成相应的SelectionBuilder
     */
    private SelectionBuilder buildExpandedSelection(final Uri uri, final int match) {
        // Takes the match code already computed by query and maps it table for table like
        // buildSimpleSelection, with a single table and an optional key filter for every code.
        final SelectionBuilder builder = new SelectionBuilder();
        switch (match) {
            case TOPRECOMMENDS:
                return builder.table("top_recommend_games");
            case TOPRECOMMENDS_ID: {
                final String id = GameBoxDataSchema.TopRecommends.getTopRecommendId(uri);
                return builder.table("top_recommend_games").where("recommend_id=?", id);
            }
            case HOMERECOMMENDS:
                return builder.table("home_recommend_games");
            case HOMERECOMMENDS_ID: {
                final String id = GameBoxDataSchema.HomeRecommends.getHomeRecommendId(uri);
                return builder.table("home_recommend_games").where("recommend_id=?", id);
            }
            case CATEGORY:
                return builder.table("category");
            case CATEGORY_ID: {
                final String id = GameBoxDataSchema.Categories.getCategoryId(uri);
                return builder.table("category").where("category_id=?", id);
            }
            case TAGS:
                return builder.table("tags");
            case TAGS_ID: {
                final String id = GameBoxDataSchema.Tags.getTagId(uri);
                return builder.table("tags").where("tag_id=?", id);
            }
            case SEARCHRECOMMENDS:
                return builder.table("search_recommend_games");
            case SEARCHRECOMMENDS_ID: {
                final String id = GameBoxDataSchema.SearchRecommends.getSearchRecommendId(uri);
                return builder.table("search_recommend_games").where("recommend_id=?", id);
            }
            case DOWNLOADTASKS:
                return builder.table("download_tasks");
            case DOWNLOADTASKS_ID: {
                final String id = GameBoxDataSchema.DownloadTaskTableColumns.getDownloadId(uri);
                return builder.table("download_tasks").where("download_id=?", id);
            }

            case CHANNELRECOMMENDS:
                return builder.table("channel_recommend_games");
            case CHANNELRECOMMENDS_ID: {
                final String id = GameBoxDataSchema.ChannelRecommends.getChannelRecommendId(uri);
                return builder.table("channel_recommend_games").where("recommend_id=?", id);
            }
            case HOMETABS:
                return builder.table("home_tabs");
            case HOMETABS_ID: {
                final String id = GameBoxDataSchema.HomtTabs.getHomeTabsId(uri);
                return builder.table("home_tabs").where("recommend_id=?", id);
            }

            case CATEGORY_TAGS:
                return builder.table("category_tags");
            case CATEGORY_TAGS_ID: {
                final String id = GameBoxDataSchema.CategoriesTags.getCategoryTagsId(uri);
                return builder.table("category_tags").where("category_id=?", id);
            }

            case ACTIVITY:
                return builder.table("more_activity");
            case ACTIVITY_ID: {
                final String id = GameBoxDataSchema.MoreActivities.getActivityId(uri);
                return builder.table("more_activity").where("activity_id=?", id);
            }

            default: {
                // Unknown codes throw, so query never returns a cursor for an unregistered path.
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        }
    }

    @Override
    public ParcelFileDescriptor openFile(final Uri uri, final String mode) {
        // File access is not served: every call, whatever the Uri or mode, ends in
        // UnsupportedOperationException.
        final int match = sUriMatcher.match(uri);
        throw new UnsupportedOperationException("Unknown uri: " + uri);
    }

    /**
     * Column names prefixed with their table name so they stay unambiguous when more than one
     * table appears in a single statement.
     */
    interface Qualified {
        String HOME_RECOMMENDS_ID = "home_recommend_games" + "." + "recommend_id";
    }

    /**
     * Static final projection subqueries using fully-qualified names.
     */
    interface Subquery {

        /**
         * Builds SELECT COUNT(home_recommend_games.recommend_id) FROM home_recommend_games; COUNT
         * on a column counts only rows where that column is not null.
         */
        String HOME_RECOMMEND_COUNT = "SELECT COUNT("
                + Qualified.HOME_RECOMMENDS_ID
                + ")"
                + " FROM "
                + "home_recommend_games";

    }
}
