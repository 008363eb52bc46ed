/*
 * Opens the SQLite file mminersdk.db as one shared instance and wraps insert, query, update,
 * delete and replace so the table classes need not handle database exceptions. onCreate builds the
 * down and finish tables from their SQL_CREATE_TABLE strings. onUpgrade drops both tables and
 * rebuilds them, discarding all stored rows whenever VERSION rises.
 */
package com.duowan.mobile.minersdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

public class MinerDatabaseHelper extends SQLiteOpenHelper {
    private static MinerDatabaseHelper instance = null;

    /**
     * Raising this value runs onUpgrade on existing databases, which empties both tables.
     */
    private static final int VERSION = 3;
    private final SQLiteQueryBuilder queryBuilder;
    private Context context;

    private MinerDatabaseHelper(Context c) {
        super(c, "mminersdk.db", null, VERSION);
        context = c;
        queryBuilder = new SQLiteQueryBuilder();
    }

    /**
     * The Context from the first call is the one kept; later calls ignore their argument.
     */
    public static synchronized MinerDatabaseHelper getInstance(Context c) {
        if (instance == null)
            instance = new MinerDatabaseHelper(c);
        return instance;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("peter",DownInfoTable.SQL_CREATE_TABLE);
        Log.d("peter",FinishTaskTable.SQL_CREATE_TABLE);
        db.execSQL(DownInfoTable.SQL_CREATE_TABLE);
        db.execSQL(FinishTaskTable.SQL_CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("peter","update database:" + oldVersion + " "+ newVersion);
        db.execSQL("DROP TABLE IF EXISTS  down");
        db.execSQL("DROP TABLE IF EXISTS  finish");
        db.execSQL(DownInfoTable.SQL_CREATE_TABLE);
        db.execSQL(FinishTaskTable.SQL_CREATE_TABLE);
    }


    public long insert(String table, ContentValues values) {
        long id = 0;
        try {
            SQLiteDatabase db = getWritableDatabase();
            // SQLiteDatabase.insert reports failure as -1, while an exception leaves 0, so a
            // failure can surface as either value.
            id = db.insert(table, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    public Cursor query(String table, String[] columns, String selection,
                        String[] selectionArgs, String groupBy, String having,
                        String orderBy, String limit) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        // All calls share one query builder, so its table is reset here before each query.
        queryBuilder.setTables(table);
        try {
            cursor = queryBuilder.query(db, columns, selection, selectionArgs,
                    groupBy, having, orderBy, limit);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        return cursor;
    }

    public int delete(String table, String selection, String[] selectionArgs) {
        int count = 0;
        try {
            SQLiteDatabase db = getWritableDatabase();
            count = db.delete(table, selection, selectionArgs);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    public int update(String table, ContentValues values, String selection,
                      String[] selectionArgs) {
        int n = 0;
        try {
            SQLiteDatabase db = getWritableDatabase();
            n = db.update(table, values, selection, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return n;
    }

    public long replace(String table, ContentValues values) {
        long id = 0;
        try {
            SQLiteDatabase db = getWritableDatabase();
            // With no unique column besides _id in these tables, replace on values without _id
            // behaves like a plain insert. It returns 0 if an exception is thrown.
            id = db.replace(table, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

}
