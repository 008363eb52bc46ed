/*
 * Keeps accounts in one SQLite table keyed by account name, through a single static
 * SQLiteOpenHelper that init must create before any other method runs. insert writes a row with
 * status 0, and updateAllStatusExceptOne then rewrites statuses. query returns rows ordered by
 * status and then newest login first, so the lowest status comes first.
 */
package com.yy.android.udbopensdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yy.android.udbopensdk.entity.AccountData;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地帐号库（SQLite）：登录成功的帐号连同密码、accessToken 保存在这里，供再次登录。
 * status 为 0 的是当前帐号，列表里排在最前。
 */
public class DbUtils {

    private static final String TABLE = "udb_account";
    private static SQLiteOpenHelper helper;

    public static void init(Context context) {
        // Calling init again closes the old helper before replacing it, so the previous database
        // connection is not left open.
        if (helper != null) {
            helper.close();
        }
        // The application context is used so the helper does not hold on to a shorter-lived
        // context. The schema is at version 1 and onUpgrade does nothing.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "udb_account.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (name TEXT PRIMARY KEY, pwd TEXT, access_token TEXT,"
                        + " account_info TEXT, yy_uid INTEGER, login_type INTEGER, login_time INTEGER, status INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** @return 帐号，没有时为 null */
    public static AccountData getAccountDataByName(String name) {
        List<AccountData> list = query("name = ?", new String[]{name});
        // name is the primary key, so the list has at most one row.
        return list.isEmpty() ? null : list.get(0);
    }

    public static List<AccountData> getAccountDataList() {
        return query(null, null);
    }

    public static void clearAccount() {
        helper.getWritableDatabase().delete(TABLE, null, null);
    }

    public static void remove(String name) {
        helper.getWritableDatabase().delete(TABLE, "name = ?", new String[]{name});
    }

    /** 按帐号名新增或覆盖 */
    public static void insert(AccountData account) {
        ContentValues values = new ContentValues();
        values.put("name", account.getAccount());
        values.put("pwd", account.getPwd());
        values.put("access_token", account.getAccessToken());
        values.put("account_info", account.getAccountInfo());
        values.put("yy_uid", account.getYyUid());
        values.put("login_type", account.getLastLoginType());
        values.put("login_time", account.getLastLoginTime());
        values.put("status", 0);
        // CONFLICT_REPLACE deletes any row with the same name and inserts this one, so every
        // column, status included, is rewritten. For example, re-inserting an account that had
        // status 1 leaves it at 0.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** 其他帐号的状态设为 status，帐号 name 的设为 accountStatus */
    public static void updateAllStatusExceptOne(int status, String name, int accountStatus) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("status", status);
        // Rows change in two statements: first every other row, then the row for name; if name is
        // absent, only the first has an effect.
        db.update(TABLE, values, "name <> ?", new String[]{name});
        // The same ContentValues is reused; this put overwrites the status key before the second
        // update.
        values.put("status", accountStatus);
        db.update(TABLE, values, "name = ?", new String[]{name});
    }

    private static List<AccountData> query(String selection, String[] args) {
        List<AccountData> list = new ArrayList<AccountData>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE, null, selection, args, null, null,
                "status ASC, login_time DESC");
        try {
            // getColumnIndexOrThrow throws if a column is missing; the finally block still closes
            // the cursor.
            while (cursor.moveToNext()) {
                AccountData account = new AccountData();
                account.accountName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                account.setPwd(cursor.getString(cursor.getColumnIndexOrThrow("pwd")));
                account.setAccessToken(cursor.getString(cursor.getColumnIndexOrThrow("access_token")));
                account.setAccountInfo(cursor.getString(cursor.getColumnIndexOrThrow("account_info")));
                account.yyUid = cursor.getLong(cursor.getColumnIndexOrThrow("yy_uid"));
                account.last_loginType = cursor.getInt(cursor.getColumnIndexOrThrow("login_type"));
                account.last_loginTime = cursor.getLong(cursor.getColumnIndexOrThrow("login_time"));
                list.add(account);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
