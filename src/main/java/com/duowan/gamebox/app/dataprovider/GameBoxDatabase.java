/*
 * Creates the SQLite file gamebox.db, holding local copies of recommendation lists, categories,
 * tags, home tabs, activity entries and download tasks. onCreate builds ten tables the first time
 * the database is opened, each with an autoincrement _id key. The home and channel recommendation
 * tables share RECOMMEND_COLUMNS, and category and category_tags share CATEGORY_COLUMNS, so
 * editing either string changes both of its tables. deleteDatabase removes the whole file.
 */
package com.duowan.gamebox.app.dataprovider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The provider's SQLite database: one table per catalogue part, plus the download tasks.
 */
public class GameBoxDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "gamebox.db";
    /**
     * SQLiteOpenHelper compares this number with the version stored in the file and calls
     * onUpgrade only when it is higher.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Every column but seq_no is TEXT, so values such as download_count or rate_score compare as
     * text: "9" sorts after "10".
     */
    private static final String RECOMMEND_COLUMNS = "recommend_id TEXT, recommend_title TEXT, recommend_type TEXT,"
            + " recommend_desc_type TEXT, meta TEXT, key TEXT, img_url TEXT, seq_no INTEGER, recommend_contents TEXT,"
            + " company_name TEXT, game_type TEXT, recommend_desc TEXT, game_size TEXT, download_count TEXT,"
            + " rate_score TEXT, button_text TEXT, package_name TEXT, apk_url TEXT, page_size TEXT, recommend_date TEXT";
    private static final String CATEGORY_COLUMNS = "category_id TEXT, category_title TEXT, category_type TEXT,"
            + " img_url TEXT, meta TEXT, tags TEXT, seq_no INTEGER";

    public GameBoxDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE top_recommend_games (_id INTEGER PRIMARY KEY AUTOINCREMENT, recommend_id TEXT,"
                + " recommend_title TEXT, recommend_date TEXT, recommend_type TEXT, key TEXT, img_url TEXT, meta TEXT,"
                + " seq_no INTEGER)");
        // The column string is spliced in after the _id definition and its comma, so it must stay
        // a comma-separated list without a leading or trailing comma.
        db.execSQL("CREATE TABLE home_recommend_games (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + RECOMMEND_COLUMNS + ")");
        db.execSQL("CREATE TABLE channel_recommend_games (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + RECOMMEND_COLUMNS + ")");
        db.execSQL("CREATE TABLE category (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + CATEGORY_COLUMNS + ")");
        db.execSQL("CREATE TABLE category_tags (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + CATEGORY_COLUMNS + ")");
        db.execSQL("CREATE TABLE tags (_id INTEGER PRIMARY KEY AUTOINCREMENT, tag_id TEXT, tag_title TEXT, tag_type TEXT,"
                + " tag_color TEXT, meta TEXT, img_url TEXT, seq_no INTEGER)");
        db.execSQL("CREATE TABLE search_recommend_games (_id INTEGER PRIMARY KEY AUTOINCREMENT, recommend_id TEXT,"
                + " tag_title TEXT, recommend_type TEXT, tag_color TEXT, meta TEXT, img_url TEXT, seq_no INTEGER,"
                + " batch_id TEXT)");
        // Download tasks sit in the same file, so deleteDatabase drops them together with the
        // cached catalogue.
        db.execSQL("CREATE TABLE download_tasks (_id INTEGER PRIMARY KEY AUTOINCREMENT, download_id TEXT, pkg_type TEXT,"
                + " game_id TEXT, package_name TEXT, img_url TEXT)");
        db.execSQL("CREATE TABLE home_tabs (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, recommend_type TEXT,"
                + " recommend_id TEXT, recommend_title TEXT, container_key TEXT, meta TEXT, seq_no INTEGER)");
        db.execSQL("CREATE TABLE more_activity (_id INTEGER PRIMARY KEY AUTOINCREMENT, activity_id TEXT, title TEXT,"
                + " sub_title TEXT, icon_url TEXT, channel TEXT, target_type TEXT, target TEXT, param_title TEXT,"
                + " param_value TEXT, seq_no INTEGER)");
    }

    /**
     * Called only when DATABASE_VERSION exceeds the version stored in the file; with version 1
     * that does not happen for files this class created.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Needs only a Context; removing the file makes the next open run onCreate again with empty
     * tables.
     */
    public static void deleteDatabase(Context context) {
        context.deleteDatabase(DATABASE_NAME);
    }
}
