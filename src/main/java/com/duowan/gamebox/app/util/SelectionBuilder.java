/*
 * The builder keeps state across calls: table() sets the target, and each where() appends to one
 * shared selection string and one argument list. Query, update and delete then pass both to
 * SQLiteDatabase. Arguments stay in the order their clauses were added, matching the ?
 * placeholders from left to right. Nothing is reset after a call, so reusing a builder keeps its
 * earlier clauses.
 */
package com.duowan.gamebox.app.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Builds the table and WHERE clause of a provider call: each where() adds a clause, joined with AND,
 * with its arguments bound as parameters.
 */
public class SelectionBuilder {

    private String mTable = null;
    private final StringBuilder mSelection = new StringBuilder();
    private final ArrayList<String> mSelectionArgs = Lists.newArrayList();

    public SelectionBuilder table(String table) {
        mTable = table;
        return this;
    }

    /** Adds a clause; an empty clause is ignored. */
    public SelectionBuilder where(String selection, String... selectionArgs) {
        // Arguments passed with an empty clause are dropped along with it.
        if (TextUtils.isEmpty(selection)) {
            return this;
        }
        if (mSelection.length() > 0) {
            mSelection.append(" AND ");
        }
        // The parentheses stop an OR inside one clause from reaching across the AND. For example,
        // where("a=? OR b=?", x, y) followed by where("c=?", z) gives "(a=? OR b=?) AND (c=?)"
        // with the arguments x, y, z.
        mSelection.append("(").append(selection).append(")");
        if (selectionArgs != null) {
            mSelectionArgs.addAll(Arrays.asList(selectionArgs));
        }
        return this;
    }

    private String getSelection() {
        // With no where() clause, the selection is empty and the call applies to every row of the
        // table.
        return mSelection.toString();
    }

    private String[] getSelectionArgs() {
        return mSelectionArgs.toArray(new String[mSelectionArgs.size()]);
    }

    /**
     * A call made before table() fails here instead of reaching the database.
     */
    private void assertTable() {
        if (mTable == null) {
            throw new IllegalStateException("Table not specified");
        }
    }

    public Cursor query(SQLiteDatabase db, String[] columns, String orderBy) {
        assertTable();
        return db.query(mTable, columns, getSelection(), getSelectionArgs(), null, null, orderBy);
    }

    public int update(SQLiteDatabase db, ContentValues values) {
        assertTable();
        return db.update(mTable, values, getSelection(), getSelectionArgs());
    }

    public int delete(SQLiteDatabase db) {
        assertTable();
        return db.delete(mTable, getSelection(), getSelectionArgs());
    }
}
