/*
 * Reads and writes the app's cached lists through a content provider: download tasks, home tabs,
 * top, home and channel recommendations, search recommendations, categories (with or without
 * tags), tags and activities. Each loader queries one CONTENT_URI with the PROJECTION of a nested
 * query interface, walks the cursor row by row, copies each column into a new entity using that
 * interface's index constants, and closes the cursor in a finally block. The order of each
 * PROJECTION array and the values of its index constants must stay in step, because columns are
 * read by position rather than by name. Writes are deletes by a bound selection argument and a
 * single insert sent through applyBatch. The paged loaders read the fully sorted result and cut
 * the requested page out of it in memory.
 */
package com.duowan.gamebox.app.dataprovider;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.duowan.gamebox.app.model.ActivityListEntity;
import com.duowan.gamebox.app.model.CategoryEntity;
import com.duowan.gamebox.app.model.DownloadTaskEntity;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.model.SearchRecommendsEntity;
import com.duowan.gamebox.app.model.TagsEntity;
import com.duowan.gamebox.app.model.TopRecommendsEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and every method is static; the Context is used only to reach its ContentResolver,
 * so nothing is cached between calls and each call queries the provider again.
 */
public class GameBoxDataProviderHelper {

    /**
     * Returns every download task stored for one game, ordered by download_id descending through
     * the sort clause handed to the provider. A game with no tasks gives an empty list, not null.
     */
    public static List<DownloadTaskEntity> loadDownloadTasks(Context context, String gameId) {
        List<DownloadTaskEntity> downloadTaskList = new ArrayList<DownloadTaskEntity>();

        // The "?" placeholder binds gameId as a selection argument, so the value is never spliced
        // into the selection text.
        Cursor cursor = context.getContentResolver().query(
                GameBoxDataSchema.DownloadTaskTableColumns.CONTENT_URI,
                DownloadTasksQuery.PROJECTION, "game_id=?", new String[] { gameId },
                "download_id DESC");

        try {
            // A fresh cursor sits before its first row, so moveToNext both advances and reports
            // whether a row exists; an empty result skips the loop entirely.
            while (cursor.moveToNext()) {
                DownloadTaskEntity downloadTaskEntity = new DownloadTaskEntity();
                // download_id comes back as text and is parsed to a long. A null or non-numeric
                // value throws NumberFormatException, which ends the whole load rather than
                // skipping the one row; the finally block still closes the cursor.
                downloadTaskEntity.setDownloadId(Long.parseLong(cursor
                        .getString(DownloadTasksQuery.DOWNLOAD_ID)));
                downloadTaskEntity.setGameId(cursor.getString(DownloadTasksQuery.GAME_ID));
                downloadTaskEntity.setImgUrl(cursor.getString(DownloadTasksQuery.IMG_URL));
                downloadTaskEntity.setPackageName(cursor.getString(DownloadTasksQuery.PACKAGE_NAME));
                downloadTaskEntity.setPackType(cursor.getString(DownloadTasksQuery.PACKAGE_TYPE));
                downloadTaskList.add(downloadTaskEntity);
            }
        } finally {
            // Runs even when a parse fails partway through, so an aborted load does not leave the
            // cursor open.
            cursor.close();
        }

        return downloadTaskList;
    }

    /**
     * Same mapping as loadDownloadTasks, but the filter is package_name. Several tasks may share
     * one package, and all of them are returned, newest download_id first.
     */
    public static List<DownloadTaskEntity> loadDownloadTasksByPackage(Context context,
            String packageName) {
        List<DownloadTaskEntity> downloadTaskList = new ArrayList<DownloadTaskEntity>();

        Cursor cursor = context.getContentResolver().query(
                GameBoxDataSchema.DownloadTaskTableColumns.CONTENT_URI,
                DownloadTasksQuery.PROJECTION,
                "package_name=?",
                new String[] { packageName },
                "download_id DESC");

        try {
            while (cursor.moveToNext()) {
                DownloadTaskEntity downloadTaskEntity = new DownloadTaskEntity();
                downloadTaskEntity.setDownloadId(Long.parseLong(cursor
                        .getString(DownloadTasksQuery.DOWNLOAD_ID)));
                downloadTaskEntity.setGameId(cursor.getString(DownloadTasksQuery.GAME_ID));
                downloadTaskEntity.setImgUrl(cursor.getString(DownloadTasksQuery.IMG_URL));
                downloadTaskEntity.setPackageName(cursor.getString(DownloadTasksQuery.PACKAGE_NAME));
                downloadTaskEntity.setPackType(cursor.getString(DownloadTasksQuery.PACKAGE_TYPE));
                downloadTaskList.add(downloadTaskEntity);
            }
        } finally {
            cursor.close();
        }

        return downloadTaskList;
    }

    /**
     * Uses the same game_id filter as loadDownloadTasks but passes a null sort order, so the rows
     * come back in whatever order the provider uses by default, not by download_id.
     */
    public static List<DownloadTaskEntity> loadDownloadTasksByGameId(Context context, String gameId) {
        List<DownloadTaskEntity> resultList = new ArrayList<DownloadTaskEntity>();

        Cursor cursor = context.getContentResolver().query(
                GameBoxDataSchema.DownloadTaskTableColumns.CONTENT_URI,
                DownloadTasksQuery.PROJECTION, "game_id=?", new String[] { gameId }, null);

        // The column-to-setter mapping matches the other two download loaders; a change to
        // DownloadTasksQuery has to be carried into all three.
        try {
            while (cursor.moveToNext()) {
                DownloadTaskEntity downloadTaskEntity = new DownloadTaskEntity();
                downloadTaskEntity.setDownloadId(Long.parseLong(cursor
                        .getString(DownloadTasksQuery.DOWNLOAD_ID)));
                downloadTaskEntity.setGameId(cursor.getString(DownloadTasksQuery.GAME_ID));
                downloadTaskEntity.setImgUrl(cursor.getString(DownloadTasksQuery.IMG_URL));
                downloadTaskEntity.setPackageName(cursor.getString(DownloadTasksQuery.PACKAGE_NAME));
                downloadTaskEntity.setPackType(cursor.getString(DownloadTasksQuery.PACKAGE_TYPE));
                resultList.add(downloadTaskEntity);
            }
        } finally {
            cursor.close();
        }

        return resultList;
    }

    /**
     * Returns the row count reported by the provider's delete; 0 means no task had that game_id,
     * which is not treated as an error here.
     */
    public static int removeDownloadTasksByGameId(Context context, String gameId) {
        return context.getContentResolver().delete(
                GameBoxDataSchema.DownloadTaskTableColumns.CONTENT_URI,
                "game_id=?", new String[] { gameId });
    }

    /**
     * The id is taken as a String because selection arguments are strings; callers holding a long
     * must convert it first.
     */
    public static int removeDownloadTasksByDownloadId(Context context, String downloadId) {
        return context.getContentResolver().delete(
                GameBoxDataSchema.DownloadTaskTableColumns.CONTENT_URI,
                "download_id=?",
                new String[] { downloadId });
    }

    /**
     * Inserts one task row and reports success as a boolean. Any exception thrown while applying
     * the batch is caught and turned into false, so a caller cannot tell a provider failure from
     * any other kind.
     */
    public static boolean addDownloadTask(Context context, DownloadTaskEntity downloadTaskEntity) {
        // Starts as true and is only cleared in the catch block, so reaching the return without an
        // exception means the batch was applied.
        boolean result = true;
        ContentResolver resolver = context.getContentResolver();

        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

        // These column keys are the same names DownloadTasksQuery reads back, including pkg_type,
        // which loaders read through the PACKAGE_TYPE index. Renaming a column means changing both
        // this builder and that projection.
        operations.add(ContentProviderOperation
                .newInsert(GameBoxDataSchema.DownloadTaskTableColumns.CONTENT_URI)
                .withValue("download_id",
                        downloadTaskEntity.getDownloadId())
                .withValue("img_url",
                        downloadTaskEntity.getImgUrl())
                .withValue("game_id",
                        downloadTaskEntity.getGameId())
                .withValue("package_name",
                        downloadTaskEntity.getPackageName())
                .withValue("pkg_type",
                        downloadTaskEntity.getPackType()).build());
        try {
            // applyBatch sends the batch to the provider registered under the literal authority
            // given here, so this string has to name the provider that serves
            // DownloadTaskTableColumns.CONTENT_URI for the insert to reach that table.
            resolver.applyBatch("com.duowan.gamebox.app.gameboxDataProvider", operations);
        } catch (Exception e) {
            // Swallows the exception with no logging; the false return is the only trace of the
            // failure.
            result = false;
        }

        return result;
    }

    /**
     * Returns all home tab rows with no filter, ordered by seq_no ascending. Note the ascending
     * order, unlike the descending order used by the recommendation loaders.
     */
    public static List<HomeRecommendsEntity> loadHomeTabs(Context context) {
        List<HomeRecommendsEntity> homeRecommendList = new ArrayList<HomeRecommendsEntity>();

        // The schema class name HomtTabs is used as it stands.
        Cursor cursor = context.getContentResolver().query(GameBoxDataSchema.HomtTabs.CONTENT_URI,
                HomeTabsQuery.PROJECTION, null, null,
                "seq_no ASC");

        try {
            while (cursor.moveToNext()) {
                HomeRecommendsEntity homeRecommendsEntity = new HomeRecommendsEntity();
                homeRecommendsEntity.setRecommendId(cursor.getString(HomeTabsQuery._ID));
                homeRecommendsEntity.setRecommendTitle(cursor
                        .getString(HomeTabsQuery.TITLE));
                homeRecommendsEntity.setRecommendType(cursor
                        .getString(HomeTabsQuery.RECOMMEND_TYPE));
                // container_key and key are two separate columns; the first becomes containerKey
                // and the second becomes subKey a few lines below.
                homeRecommendsEntity.setContainerKey(cursor.getString(HomeTabsQuery.CONTAINER_KEY));
                homeRecommendsEntity.setMeta(cursor.getString(HomeTabsQuery.META));
                homeRecommendsEntity.setSeqNo(cursor.getString(HomeTabsQuery.SEQ_NO));
                homeRecommendsEntity.setSubKey(cursor.getString(HomeTabsQuery.KEY));
                homeRecommendList.add(homeRecommendsEntity);
            }
        } finally {
            cursor.close();
        }

        return homeRecommendList;
    }

    /**
     * Behaves exactly like loadTopRecommend(context, key) called with the literal key "1_bjtj",
     * ordered by seq_no descending. Changing the literal here does not affect the overload.
     */
    public static List<TopRecommendsEntity> loadTopRecommend(Context context) {
        List<TopRecommendsEntity> topRecommendsList = new ArrayList<TopRecommendsEntity>();

        Cursor cursor = context.getContentResolver().query(
                GameBoxDataSchema.TopRecommends.CONTENT_URI, TopRecommendsQuery.PROJECTION,
                "key=?", new String[] { "1_bjtj" },
                "seq_no DESC");

        try {
            while (cursor.moveToNext()) {
                TopRecommendsEntity topRecommendsEntity = new TopRecommendsEntity();
                topRecommendsEntity.setRecommendId(cursor.getString(TopRecommendsQuery._ID));
                topRecommendsEntity.setRecommendTitle(cursor
                        .getString(TopRecommendsQuery.TITLE));
                topRecommendsEntity.setRecommendType(cursor
                        .getString(TopRecommendsQuery.RECOMMEND_TYPE));
                topRecommendsEntity.setRecommendDate(cursor
                        .getString(TopRecommendsQuery.RECOMMEND_DATE));
                topRecommendsEntity.setImgUrl(cursor.getString(TopRecommendsQuery.IMG_URL));
                topRecommendsEntity.setMeta(cursor.getString(TopRecommendsQuery.META));
                topRecommendsEntity.setSeqNo(cursor.getString(TopRecommendsQuery.SEQ_NO));
                topRecommendsEntity.setSubKey(cursor.getString(TopRecommendsQuery.KEY));
                topRecommendsList.add(topRecommendsEntity);
            }
        } finally {
            cursor.close();
        }

        return topRecommendsList;
    }
    /**
     * Overload that lets the caller choose the key. A key that matches no rows yields an empty
     * list.
     */
    public static List<TopRecommendsEntity> loadTopRecommend(Context context,String key) {
        List<TopRecommendsEntity> topRecommendsList = new ArrayList<TopRecommendsEntity>();

        // Selection and sort match the one-argument overload; only the bound argument differs.
        Cursor cursor = context.getContentResolver().query(
                GameBoxDataSchema.TopRecommends.CONTENT_URI, TopRecommendsQuery.PROJECTION,
                "key=?", new String[] { key },
                "seq_no DESC");

        try {
            while (cursor.moveToNext()) {
                TopRecommendsEntity topRecommendsEntity = new TopRecommendsEntity();
                topRecommendsEntity.setRecommendId(cursor.getString(TopRecommendsQuery._ID));
                topRecommendsEntity.setRecommendTitle(cursor
                        .getString(TopRecommendsQuery.TITLE));
                topRecommendsEntity.setRecommendType(cursor
                        .getString(TopRecommendsQuery.RECOMMEND_TYPE));
                topRecommendsEntity.setRecommendDate(cursor
                        .getString(TopRecommendsQuery.RECOMMEND_DATE));
                topRecommendsEntity.setImgUrl(cursor.getString(TopRecommendsQuery.IMG_URL));
                topRecommendsEntity.setMeta(cursor.getString(TopRecommendsQuery.META));
                topRecommendsEntity.setSeqNo(cursor.getString(TopRecommendsQuery.SEQ_NO));
                topRecommendsEntity.setSubKey(cursor.getString(TopRecommendsQuery.KEY));
                topRecommendsList.add(topRecommendsEntity);
            }
        } finally {
            cursor.close();
        }

        return topRecommendsList;
    }

    /**
     * Returns one page of home recommendations for the fixed key, sorted by seq_no descending.
     * pageIndex counts from 1: with pageIndex 2 and pageCount 10, rows 1 to 10 are skipped, rows
     * 11 to 20 are kept, and the loop stops on row 21. When pageIndex is 0 or below, or pageCount
     * is 0, the upper bound is at most 0, so the first row already breaks the loop and the list is
     * empty.
     */
    public static List<HomeRecommendsEntity> loadHomeRecommend(Context context, int pageIndex,
            int pageCount) {
        List<HomeRecommendsEntity> homeRecommendList = new ArrayList<HomeRecommendsEntity>();

        // The provider returns every matching row; paging is done on the client, so later pages
        // still walk through all rows that come before them.
        Cursor cursor = context.getContentResolver().query(
                GameBoxDataSchema.HomeRecommends.CONTENT_URI, HomeRecommendsQuery.PROJECTION,
                "key=?", new String[] { "1_bjtj" },
                "seq_no DESC");
        // Counts rows as they are visited; since it is incremented before the checks, the first
        // row is numbered 1.
        int index = 0;
        try {
            while (cursor.moveToNext()) {
                index++;
                // Rows at or below (pageIndex - 1) * pageCount belong to earlier pages and are
                // passed over without being read.
                if (index > (pageIndex - 1) * pageCount) {
                    // pageIndex * pageCount is plain int multiplication, so a very large pair can
                    // overflow and change which rows fall inside the page.
                    if (index <= pageIndex * pageCount) {
                        HomeRecommendsEntity homeRecommendsEntity = new HomeRecommendsEntity();
                        homeRecommendsEntity.setRecommendId(cursor
                                .getString(HomeRecommendsQuery._ID));
                        homeRecommendsEntity.setRecommendDesc(cursor
                                .getString(HomeRecommendsQuery.RECOMMEND_DESC));
                        homeRecommendsEntity.setRecommendTitle(cursor
                                .getString(HomeRecommendsQuery.RECOMMEND_TITLE));
                        homeRecommendsEntity.setRecommendDescType(cursor
                                .getString(HomeRecommendsQuery.RECOMMEND_DESC_TYPE));
                        homeRecommendsEntity.setRecommendType(cursor
                                .getString(HomeRecommendsQuery.RECOMMEND_TYPE));
                        homeRecommendsEntity.setRecommendDate(cursor
                                .getString(HomeRecommendsQuery.RECOMMEND_DATE));
                        homeRecommendsEntity.setRateScore(cursor
                                .getString(HomeRecommendsQuery.RATE_SCORE));
                        homeRecommendsEntity.setApkUrl(cursor.getString(HomeRecommendsQuery.APK_URL));
                        homeRecommendsEntity.setButtonText(cursor
                                .getString(HomeRecommendsQuery.BUTTON_TEXT));
                        homeRecommendsEntity.setCompanyName(cursor
                                .getString(HomeRecommendsQuery.COMPANY_NAME));
                        homeRecommendsEntity.setDownloadCount(cursor
                                .getString(HomeRecommendsQuery.DOWNLOAD_COUNT));
                        homeRecommendsEntity.setGameSize(cursor
                                .getString(HomeRecommendsQuery.GAME_SIZE));
                        homeRecommendsEntity.setGameType(cursor
                                .getString(HomeRecommendsQuery.GAME_TYPE));
                        homeRecommendsEntity.setImgUrl(cursor.getString(HomeRecommendsQuery.IMG_URL));
                        homeRecommendsEntity.setMeta(cursor.getString(HomeRecommendsQuery.META));
                        homeRecommendsEntity.setRecommendContents(cursor
                                .getString(HomeRecommendsQuery.RECOMMEND_CONTENTS));
                        homeRecommendsEntity.setSeqNo(cursor
                                .getString(HomeRecommendsQuery.SEQ_NO));
                        homeRecommendsEntity.setPackageName(cursor
                                .getString(HomeRecommendsQuery.PACKAGE_NAME));
                        homeRecommendsEntity.setSubKey(cursor
                                .getString(HomeRecommendsQuery.KEY));
                        homeRecommendList.add(homeRecommendsEntity);
                    } else {
                        // The first row past the page ends the walk, so rows after the page are
                        // never visited.
                        break;
                    }
                }
            }
        } finally {
            cursor.close();
        }

        return homeRecommendList;
    }
    
    /**
     * Same paging as the three-argument overload, but filtered by the caller's key instead of the
     * fixed literal. The same bounds and the same empty-page cases apply.
     */
    public static List<HomeRecommendsEntity> loadHomeRecommend(Context context, int pageIndex,
            int pageCount,String key) {
        List<HomeRecommendsEntity> homeRecommendList = new ArrayList<HomeRecommendsEntity>();

        Cursor cursor = context.getContentResolver().query(
                GameBoxDataSchema.HomeRecommends.CONTENT_URI, HomeRecommendsQuery.PROJECTION,
                "key=?", new String[] { key },
                "seq_no DESC");
        int index = 0;
        try {
            while (cursor.moveToNext()) {
                index++;
                // Lower bound of the page: with pageIndex 3 and pageCount 5, rows 1 to 10 fall
                // here and are skipped.
                if (index > (pageIndex - 1) * pageCount) {
                    if (index <= pageIndex * pageCount) {
                        HomeRecommendsEntity homeRecommendsEntity = new HomeRecommendsEntity();
                        homeRecommendsEntity.setRecommendId(cursor
                                .getString(HomeRecommendsQuery._ID));
                        homeRecommendsEntity.setRecommendDesc(cursor
                                .getString(HomeRecommendsQuery.RECOMMEND_DESC));
                        homeRecommendsEntity.setRecommendTitle(cursor
                                .getString(HomeRecommendsQuery.RECOMMEND_TITLE));
                        homeRecommendsEntity.setRecommendDescType(cursor
                                .getString(HomeRecommendsQuery.RECOMMEND_DESC_TYPE));
                        homeRecommendsEntity.setRecommendType(cursor
                                .getString(HomeRecommendsQuery.RECOMMEND_TYPE));
                        homeRecommendsEntity.setRecommendDate(cursor
                                .getString(HomeRecommendsQuery.RECOMMEND_DATE));
                        homeRecommendsEntity.setRateScore(cursor
                                .getString(HomeRecommendsQuery.RATE_SCORE));
                        homeRecommendsEntity.setApkUrl(cursor.getString(HomeRecommendsQuery.APK_URL));
                        homeRecommendsEntity.setButtonText(cursor
                                .getString(HomeRecommendsQuery.BUTTON_TEXT));
                        homeRecommendsEntity.setCompanyName(cursor
                                .getString(HomeRecommendsQuery.COMPANY_NAME));
                        homeRecommendsEntity.setDownloadCount(cursor
                                .getString(HomeRecommendsQuery.DOWNLOAD_COUNT));
                        homeRecommendsEntity.setGameSize(cursor
                                .getString(HomeRecommendsQuery.GAME_SIZE));
                        homeRecommendsEntity.setGameType(cursor
                                .getString(HomeRecommendsQuery.GAME_TYPE));
                        homeRecommendsEntity.setImgUrl(cursor.getString(HomeRecommendsQuery.IMG_URL));
                        homeRecommendsEntity.setMeta(cursor.getString(HomeRecommendsQuery.META));
                        homeRecommendsEntity.setRecommendContents(cursor
                                .getString(HomeRecommendsQuery.RECOMMEND_CONTENTS));
                        homeRecommendsEntity.setSeqNo(cursor
                                .getString(HomeRecommendsQuery.SEQ_NO));
                        homeRecommendsEntity.setPackageName(cursor
                                .getString(HomeRecommendsQuery.PACKAGE_NAME));
                        homeRecommendsEntity.setSubKey(cursor
                                .getString(HomeRecommendsQuery.KEY));
                        homeRecommendList.add(homeRecommendsEntity);
                    } else {
                        break;
                    }
                }
            }
        } finally {
            cursor.close();
        }

        return homeRecommendList;
    }
    

    /**
     * Pages through every row of the channel recommendations table, since no selection is passed,
     * sorted by seq_no descending, with the same 1-based paging arithmetic as loadHomeRecommend.
     * It reuses HomeRecommendsQuery, so it requests the same nineteen columns, key among them.
     */
    public static List<HomeRecommendsEntity> loadChannelRecommend(Context context, int pageIndex,
            int pageCount) {
        List<HomeRecommendsEntity> homeRecommendList = new ArrayList<HomeRecommendsEntity>();

        Cursor cursor = context.getContentResolver().query(
                GameBoxDataSchema.ChannelRecommends.CONTENT_URI, HomeRecommendsQuery.PROJECTION,
                null, null, "seq_no DESC");
        // Same 1-based row counter as the home loaders; with pageIndex 1 and pageCount 20, rows 1
        // to 20 are returned.
        int index = 0;

        try {
            while (cursor.moveToNext()) {
                index++;
                if (index > (pageIndex - 1) * pageCount) {
                    if (index <= pageIndex * pageCount) {
                        HomeRecommendsEntity homeRecommendsEntity = new HomeRecommendsEntity();
                        homeRecommendsEntity.setRecommendId(cursor
                                .getString(HomeRecommendsQuery._ID));
                        homeRecommendsEntity.setRecommendDesc(cursor
                                .getString(HomeRecommendsQuery.RECOMMEND_DESC));
                        homeRecommendsEntity.setRecommendTitle(cursor
                                .getString(HomeRecommendsQuery.RECOMMEND_TITLE));
                        homeRecommendsEntity.setRecommendDescType(cursor
                                .getString(HomeRecommendsQuery.RECOMMEND_DESC_TYPE));
                        homeRecommendsEntity.setRecommendType(cursor
                                .getString(HomeRecommendsQuery.RECOMMEND_TYPE));
                        homeRecommendsEntity.setRecommendDate(cursor
                                .getString(HomeRecommendsQuery.RECOMMEND_DATE));
                        homeRecommendsEntity.setRateScore(cursor
                                .getString(HomeRecommendsQuery.RATE_SCORE));
                        homeRecommendsEntity.setApkUrl(cursor.getString(HomeRecommendsQuery.APK_URL));
                        homeRecommendsEntity.setButtonText(cursor
                                .getString(HomeRecommendsQuery.BUTTON_TEXT));
                        homeRecommendsEntity.setCompanyName(cursor
                                .getString(HomeRecommendsQuery.COMPANY_NAME));
                        homeRecommendsEntity.setDownloadCount(cursor
                                .getString(HomeRecommendsQuery.DOWNLOAD_COUNT));
                        homeRecommendsEntity.setGameSize(cursor
                                .getString(HomeRecommendsQuery.GAME_SIZE));
                        homeRecommendsEntity.setGameType(cursor
                                .getString(HomeRecommendsQuery.GAME_TYPE));
                        homeRecommendsEntity.setImgUrl(cursor.getString(HomeRecommendsQuery.IMG_URL));
                        homeRecommendsEntity.setMeta(cursor.getString(HomeRecommendsQuery.META));
                        homeRecommendsEntity.setRecommendContents(cursor
                                .getString(HomeRecommendsQuery.RECOMMEND_CONTENTS));
                        homeRecommendsEntity.setSeqNo(cursor
                                .getString(HomeRecommendsQuery.SEQ_NO));
                        // Unlike the home recommendation loaders, this one never sets subKey, even
                        // though the key column is in the projection, so subKey stays at the
                        // entity's default.
                        homeRecommendsEntity.setPackageName(cursor
                                .getString(HomeRecommendsQuery.PACKAGE_NAME));
                        homeRecommendList.add(homeRecommendsEntity);
                    } else {
                        // Leaves the loop once the page is full, so rows after the page are not
                        // visited.
                        break;
                    }
                }
            }
        } finally {
            cursor.close();
        }

        return homeRecommendList;
    }

    /**
     * Returns all search recommendations, ordered by seq_no ascending.
     */
    public static List<SearchRecommendsEntity> loadSearchRecommend(Context context) {
        List<SearchRecommendsEntity> searchRecommendList = new ArrayList<SearchRecommendsEntity>();

        Cursor cursor = context.getContentResolver().query(
                GameBoxDataSchema.SearchRecommends.CONTENT_URI,
                SearchRecommendsQuery.PROJECTION,
                null, null,
                "seq_no ASC");

        try {
            while (cursor.moveToNext()) {
                SearchRecommendsEntity searchRecommendsEntity = new SearchRecommendsEntity();
                searchRecommendsEntity.setRecommendId(cursor
                        .getString(SearchRecommendsQuery._ID));
                // The index named RECOMMEND_TITLE points at the tag_title column, and the value
                // goes into the tag title rather than into a recommendation title.
                searchRecommendsEntity.setTagTitle(cursor
                        .getString(SearchRecommendsQuery.RECOMMEND_TITLE));
                searchRecommendsEntity.setRecommendType(cursor
                        .getString(SearchRecommendsQuery.RECOMMEND_TYPE));
                searchRecommendsEntity.setBatchId(cursor
                        .getString(SearchRecommendsQuery.BATCH_ID));
                searchRecommendsEntity.setTagColor(cursor.getString(SearchRecommendsQuery.TAG_COLOR));
                searchRecommendsEntity.setImgUrl(cursor.getString(SearchRecommendsQuery.IMG_URL));
                searchRecommendsEntity.setMeta(cursor.getString(SearchRecommendsQuery.META));
                searchRecommendsEntity.setSeqNo(cursor.getString(SearchRecommendsQuery.SEQ_NO));
                searchRecommendList.add(searchRecommendsEntity);
            }
        } finally {
            cursor.close();
        }

        return searchRecommendList;
    }

    /**
     * Returns all categories without their tags, ordered by seq_no descending;
     * loadCategoryWithTags reads a different table that adds a tags column.
     */
    public static List<CategoryEntity> loadCategory(Context context) {
        List<CategoryEntity> categoryList = new ArrayList<CategoryEntity>();

        Cursor cursor = context.getContentResolver().query(GameBoxDataSchema.Categories.CONTENT_URI,
                CategoryQuery.PROJECTION, null, null,
                "seq_no DESC");

        try {
            while (cursor.moveToNext()) {
                CategoryEntity categoryEntity = new CategoryEntity();
                categoryEntity.setCategoryId(cursor.getString(CategoryQuery._ID));
                categoryEntity.setCategoryTitle(cursor.getString(CategoryQuery.CATEGORY_TITLE));
                categoryEntity.setCategoryType(cursor.getString(CategoryQuery.CATEGORY_TYPE));
                categoryEntity.setImgUrl(cursor.getString(CategoryQuery.IMG_URL));
                categoryEntity.setMeta(cursor.getString(CategoryQuery.META));
                categoryEntity.setSeqNo(cursor.getString(CategoryQuery.SEQ_NO));
                categoryList.add(categoryEntity);
            }
        } finally {
            cursor.close();
        }

        return categoryList;
    }

    /**
     * Returns all activity rows, ordered by seq_no ascending. The seq_no column is projected but
     * is used only for sorting, not copied into the entity.
     */
    public static List<ActivityListEntity> loadMoreActivity(Context context){
        List<ActivityListEntity> moreActivityList = new ArrayList<ActivityListEntity>();

        Cursor cursor = context.getContentResolver().query(GameBoxDataSchema.MoreActivities.CONTENT_URI,
        		ActivityQuery.PROJECTION, null, null,
                "seq_no ASC");

        try {
            while (cursor.moveToNext()) {
                ActivityListEntity moreActivity = new ActivityListEntity();
                // The id text is parsed as an int. A null, non-numeric or out-of-range value
                // throws NumberFormatException and ends the whole load; the cursor is still closed
                // by the finally block.
                moreActivity.setId(Integer.parseInt(cursor.getString(ActivityQuery._ID)));
                moreActivity.setChannel(cursor.getString(ActivityQuery.CHANNEL));
                moreActivity.setIconUrl(cursor.getString(ActivityQuery.ICON_URL));
                moreActivity.setParamTitle(cursor.getString(ActivityQuery.PARAM_TITLE));
                moreActivity.setSubTitle(cursor.getString(ActivityQuery.SUB_TITLE));
                moreActivity.setTitle(cursor.getString(ActivityQuery.TITLE));
                moreActivity.setTargetType(cursor.getString(ActivityQuery.TARGET_TYPE));
                moreActivity.setTarget(cursor.getString(ActivityQuery.TARGET));
                moreActivity.setParamValue(cursor.getString(ActivityQuery.PARAM_VALUE));
                moreActivityList.add(moreActivity);
            }
        } finally {
            cursor.close();
        }
        return moreActivityList;
    }

    /**
     * Loads categories from the categories-with-tags table, sorted by seq_no descending, and
     * decodes each row's tags column from JSON into a list of TagsEntity.
     */
    public static List<CategoryEntity> loadCategoryWithTags(Context context) {
        List<CategoryEntity> categoryList = new ArrayList<CategoryEntity>();

        Cursor cursor = context.getContentResolver().query(
                GameBoxDataSchema.CategoriesTags.CONTENT_URI,
                CategoryTagsQuery.PROJECTION, null, null,
                "seq_no DESC");

        try {
            // One Gson instance is built per call and reused for every row, instead of one per
            // row.
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                CategoryEntity categoryEntity = new CategoryEntity();
                categoryEntity.setCategoryId(cursor.getString(CategoryTagsQuery._ID));
                categoryEntity.setCategoryTitle(cursor.getString(CategoryTagsQuery.CATEGORY_TITLE));
                categoryEntity.setCategoryType(cursor.getString(CategoryTagsQuery.CATEGORY_TYPE));
                categoryEntity.setImgUrl(cursor.getString(CategoryTagsQuery.IMG_URL));
                categoryEntity.setMeta(cursor.getString(CategoryTagsQuery.META));
                categoryEntity.setSeqNo(cursor.getString(CategoryTagsQuery.SEQ_NO));
                // The tags column holds JSON text. If the column is null, Gson's fromJson returns
                // null, so the category receives a null tag list rather than an empty one.
                String tagsJson = cursor.getString(CategoryTagsQuery.TAGS);
                try {
                    // The anonymous TypeToken subclass captures the full generic type
                    // List<TagsEntity>, so Gson builds TagsEntity elements instead of generic
                    // maps.
                    List<TagsEntity> tags = gson.fromJson(tagsJson,
                            new TypeToken<List<TagsEntity>>() {}.getType());
                    categoryEntity.setTags(tags);
                } catch (Exception e) {
                    // malformed tags json leaves the category without tags
                }
                // The category is added whether or not its tags parsed, so a bad tags value never
                // removes the category from the result.
                categoryList.add(categoryEntity);
            }
        } finally {
            cursor.close();
        }

        return categoryList;
    }

    /**
     * Returns all tags, ordered by seq_no descending.
     */
    public static List<TagsEntity> loadTags(Context context) {
        List<TagsEntity> tagList = new ArrayList<TagsEntity>();

        Cursor cursor = context.getContentResolver().query(GameBoxDataSchema.Tags.CONTENT_URI,
                TagQuery.PROJECTION, null, null,
                "seq_no DESC");

        try {
            while (cursor.moveToNext()) {
                TagsEntity tagsEntity = new TagsEntity();
                tagsEntity.setTagId(cursor.getString(TagQuery._ID));
                tagsEntity.setTagTitle(cursor.getString(TagQuery.TAG_TITLE));
                tagsEntity.setTagType(cursor.getString(TagQuery.TAG_TYPE));
                tagsEntity.setImgUrl(cursor.getString(TagQuery.IMG_URL));
                tagsEntity.setMeta(cursor.getString(TagQuery.META));
                tagsEntity.setSeqNo(cursor.getString(TagQuery.SEQ_NO));
                tagsEntity.setTagColor(cursor.getString(TagQuery.TAG_COLOR));
                tagList.add(tagsEntity);
            }
        } finally {
            cursor.close();
        }

        return tagList;
    }

    /**
     * The projection for recommendation rows, shared by the home and channel loaders. Each index
     * constant below must equal the position of its column in PROJECTION; to add a column, append
     * it to the array and add the next index, rather than inserting it in the middle.
     */
    interface HomeRecommendsQuery {
        String[] PROJECTION = { "recommend_id",
                "recommend_desc",
                "recommend_title",
                "recommend_desc_type",
                "recommend_type",
                "recommend_date",
                "rate_score",
                "apk_url",
                "button_text",
                "company_name",
                "download_count",
                "game_size",
                "game_type",
                "img_url",
                "meta",
                "recommend_contents",
                "seq_no",
                "package_name",
                "key"
                };

        /**
         * Index 0 is the recommend_id column, not an Android _id column; only the constant's name
         * follows that convention.
         */
        int _ID = 0;

        int RECOMMEND_DESC = 1;

        int RECOMMEND_TITLE = 2;

        int RECOMMEND_DESC_TYPE = 3;

        int RECOMMEND_TYPE = 4;

        int RECOMMEND_DATE = 5;

        int RATE_SCORE = 6;

        int APK_URL = 7;

        int BUTTON_TEXT = 8;

        int COMPANY_NAME = 9;

        int DOWNLOAD_COUNT = 10;

        int GAME_SIZE = 11;

        int GAME_TYPE = 12;

        int IMG_URL = 13;

        int META = 14;

        int RECOMMEND_CONTENTS = 15;

        int SEQ_NO = 16;

        int PACKAGE_NAME = 17;
        
        /**
         * The last of nineteen columns. Only the home recommendation loaders read it; the channel
         * loader requests it but never copies it.
         */
        int KEY = 18;
    }

    /**
     * The projection for home tabs. Its order differs from HomeRecommendsQuery (for example seq_no
     * is at 2 here), so the indices of the two interfaces cannot be swapped.
     */
    interface HomeTabsQuery {
        String[] PROJECTION = { "recommend_id",
                "recommend_title",
                "seq_no",
                "recommend_type",
                "meta",
                "container_key",
                "key"};

        int _ID = 0;

        int TITLE = 1;

        int SEQ_NO = 2;

        int RECOMMEND_TYPE = 3;

        int META = 4;

        int CONTAINER_KEY = 5;
        
        int KEY = 6;
    }

    /**
     * The projection for search recommendations. Index 1 is tag_title even though its constant is
     * named RECOMMEND_TITLE.
     */
    interface SearchRecommendsQuery {
        String[] PROJECTION = { "recommend_id",
                "tag_title",
                "recommend_type",
                "img_url",
                "seq_no",
                "batch_id",
                "meta",
                "tag_color"
        };

        int _ID = 0;

        int RECOMMEND_TITLE = 1;

        int RECOMMEND_TYPE = 2;

        int IMG_URL = 3;

        int SEQ_NO = 4;

        int BATCH_ID = 5;

        int META = 6;

        int TAG_COLOR = 7;
    }

    /**
     * The projection for the plain categories table. seq_no comes at position 1, before the title,
     * and each constant below must follow that order.
     */
    interface CategoryQuery {
        String[] PROJECTION = { "category_id",
                "seq_no",
                "category_title",
                "category_type",
                "img_url",
                "meta" };

        int _ID = 0;

        int SEQ_NO = 1;
        // 类别名称
        int CATEGORY_TITLE = 2;
        // 类别类型
        int CATEGORY_TYPE = 3;
        // 图片地址
        int IMG_URL = 4;
        // 扩展数据
        int META = 5;
    }
    
    /**
     * The projection for activities, ten columns at indices 0 to 9. The trailing comma after the
     * last name is legal in a Java array initializer and adds no element.
     */
    interface ActivityQuery {
        String[] PROJECTION = { "activity_id",
                "seq_no",
                "channel",
                "title",
                "sub_title",
                "icon_url",
                "target_type",
                "target",
                "param_value",
                "param_title",
                 };

        /**
         * Index 0 is activity_id; loadMoreActivity parses it as an int.
         */
        int _ID = 0;

        int SEQ_NO = 1;
        
        int CHANNEL = 2;
        
        int TITLE = 3;
        
        int SUB_TITLE = 4;
        
        int ICON_URL = 5;

        int TARGET_TYPE = 6;

        int TARGET = 7;
        
        int PARAM_VALUE = 8;
        
        int PARAM_TITLE = 9;
        
    }

    /**
     * The projection for download tasks. It has no id column of its own; download_id at index 0
     * serves as the key, and these names match the column keys that addDownloadTask writes.
     */
    interface DownloadTasksQuery {
        String[] PROJECTION = { "download_id",
                "game_id",
                "package_name",
                "img_url",
                "pkg_type" };

        int DOWNLOAD_ID = 0;

        int GAME_ID = 1;

        int PACKAGE_NAME = 2;

        int IMG_URL = 3;

        /**
         * Reads the pkg_type column, the same key that addDownloadTask writes the pack type under.
         */
        int PACKAGE_TYPE = 4;
    }

    /**
     * The projection for top recommendations. It shares the recommend_id and seq_no positions with
     * CategoryQuery's layout, but its other indices are its own.
     */
    interface TopRecommendsQuery {
        String[] PROJECTION = { "recommend_id",
                "seq_no",
                "recommend_title",
                "img_url",
                "recommend_date",
                "recommend_type",
                "meta",
                "key" };

        int _ID = 0;

        int SEQ_NO = 1;

        int TITLE = 2;

        int IMG_URL = 3;

        int RECOMMEND_DATE = 4;

        int RECOMMEND_TYPE = 5;
        
        int META = 6;
        
        int KEY = 7;
    }
    
    /**
     * The same first six columns, in the same order, as CategoryQuery, plus tags at position 6,
     * which loadCategoryWithTags decodes as JSON.
     */
    interface CategoryTagsQuery {
        String[] PROJECTION = { "category_id",
                "seq_no",
                "category_title",
                "category_type",
                "img_url",
                "meta",
                "tags"
                 };

        int _ID = 0;

        int SEQ_NO = 1;
        // 类别名称
        int CATEGORY_TITLE = 2;
        
        // 类别类型
        int CATEGORY_TYPE = 3;
        // 图片地址
        int IMG_URL = 4;
        // 扩展数据
        int META = 5;
        
        /**
         * Index of the JSON text column. Only loadCategoryWithTags reads it, and it parses the
         * value instead of storing the raw string.
         */
        int TAGS = 6;
    }
    
    
    /**
     * The projection for the tags table, seven columns at indices 0 to 6, read by loadTags.
     */
    interface TagQuery {
        String[] PROJECTION = { "tag_id",
                "seq_no",
                "tag_title",
                "tag_type",
                "img_url",
                "meta",
                "tag_color"};

        int _ID = 0;

        int SEQ_NO = 1;

        int TAG_TITLE = 2;

        int TAG_TYPE = 3;

        int IMG_URL = 4;

        int META = 5;

        /**
         * The last index in TagQuery. A new column appended to PROJECTION would take index 7.
         */
        int TAG_COLOR = 6;
    }
}
