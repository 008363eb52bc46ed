/*
 * Stores downloads in one SQLite table and keeps a worker per download in step with its status. An
 * insert marks the row pending and starts a worker. update reads the matching ids before writing,
 * then stops each id's worker and starts a new one when the new status is pending. delete stops
 * workers and removes files before it removes rows. Workers use write, row and lock to report
 * progress, reread their row and take one lock per id, and changed notifies observers of the table
 * URI after each write.
 */
package com.duowan.gamebox.app.provider.downloads;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.duowan.gamebox.app.provider.DownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the downloads table behind {@link Downloads#CONTENT_URI} and runs a {@link DownloadThread}
 * for every row that becomes pending: on insert, on resume or restart, and for the rows a previous
 * process left pending or running, and for the rows waiting for Wi-Fi once the device is on Wi-Fi.
 * Pausing or deleting a row stops its worker; deleting also deletes its file.
 */
public class DownloadProvider extends ContentProvider {

    static final String TABLE = "downloads";

    /**
     * Three threads, so at most three downloads transfer at once. Further pending rows wait in the
     * executor's queue with their status already set to pending.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Maps a row id to its newest worker. stop removes the entry and sets that worker's stopped
     * flag.
     */
    private final Map<Long, DownloadThread> workers = new ConcurrentHashMap<Long, DownloadThread>();
    /**
     * One lock object per id, created on first use and never removed, so an old worker and a new
     * worker for the same id share it.
     */
    private final ConcurrentHashMap<Long, Object> locks = new ConcurrentHashMap<Long, Object>();
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // The schema is created once, in onCreate, at version 1. onUpgrade does nothing, so
        // raising the version alone changes no existing table.
        helper = new SQLiteOpenHelper(getContext(), "downloads.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The defaults are reason 0, total_size -1 and bytes_so_far 0, the same values
                // restartDownload writes back when starting over.
                db.execSQL("CREATE TABLE " + TABLE + " (" + DownloadManager.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + DownloadManager.COLUMN_URI + " TEXT, " + Downloads.COLUMN_HINT + " TEXT, "
                        + DownloadManager.COLUMN_TITLE + " TEXT, " + DownloadManager.COLUMN_DESCRIPTION + " TEXT, "
                        + DownloadManager.COLUMN_MEDIA_TYPE + " TEXT, " + DownloadManager.COLUMN_LOCAL_FILENAME + " TEXT, "
                        + DownloadManager.COLUMN_LOCAL_URI + " TEXT, " + DownloadManager.COLUMN_STATUS + " INTEGER, "
                        + DownloadManager.COLUMN_REASON + " INTEGER DEFAULT 0, " + DownloadManager.COLUMN_TOTAL_SIZE_BYTES
                        + " INTEGER DEFAULT -1, " + DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR + " INTEGER DEFAULT 0, "
                        + Downloads.COLUMN_VISIBLE + " INTEGER, " + Downloads.COLUMN_NETWORK_TYPES + " INTEGER, "
                        + Downloads.COLUMN_PACKAGE + " TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Rows an earlier process left pending or running are set to pending through update, so
        // each one gets a fresh worker.
        ContentValues pending = new ContentValues();
        pending.put(DownloadManager.COLUMN_STATUS, DownloadManager.STATUS_PENDING);
        update(Downloads.CONTENT_URI, pending, DownloadManager.COLUMN_STATUS + " IN (?,?)",
                new String[] {String.valueOf(DownloadManager.STATUS_PENDING), String.valueOf(DownloadManager.STATUS_RUNNING)});
        // On each connectivity change, if DownloadThread.onWifi reports true, rows paused with
        // reason PAUSED_QUEUED_FOR_WIFI go back to pending, and update starts their workers.
        // Otherwise nothing changes.
        getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (DownloadThread.onWifi(context)) {
                    update(Downloads.CONTENT_URI, DownloadThread.status(DownloadManager.STATUS_PENDING, 0),
                            DownloadManager.COLUMN_STATUS + "=? AND " + DownloadManager.COLUMN_REASON + "=?",
                            new String[] {String.valueOf(DownloadManager.STATUS_PAUSED),
                                    String.valueOf(DownloadManager.PAUSED_QUEUED_FOR_WIFI)});
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The selection goes through where and args, so a row URI narrows the query to that id.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, where(uri, selection),
                args(uri, selectionArgs), null, null, sortOrder);
        // The notification URI is the table URI, which is also what changed notifies, so a cursor
        // on one row or on a list hears of every change.
        cursor.setNotificationUri(getContext().getContentResolver(), Downloads.CONTENT_URI);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // The same item type is returned for the table URI and for row URIs.
        return "vnd.android.cursor.item/download";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Any status the caller supplied is overwritten, so every insert starts as pending.
        values.put(DownloadManager.COLUMN_STATUS, DownloadManager.STATUS_PENDING);
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        changed();
        // The worker is started only after the row is written, so its first read finds the row.
        start(id);
        return ContentUris.withAppendedId(Downloads.CONTENT_URI, id);
    }

    /** A row set to pending gets a worker; a row set to anything else loses its worker. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Ids are read before the write, because a selection on status would no longer match once
        // the status changes. For example, resumeDownload's status IN (4,16) finds the row, and
        // then the row becomes 1.
        List<Long> ids = ids(uri, selection, selectionArgs);
        int count = helper.getWritableDatabase().update(TABLE, values, where(uri, selection), args(uri, selectionArgs));
        // An update without a status column touches no worker.
        Integer status = values.getAsInteger(DownloadManager.COLUMN_STATUS);
        for (long id : ids) {
            if (status == null) {
                continue;
            }
            // Every status write stops the old worker first. A pending-to-pending write, such as
            // the one in onCreate, therefore replaces the worker instead of running two.
            stop(id);
            if (status != null && status == DownloadManager.STATUS_PENDING) {
                start(id);
            }
        }
        // Observers are notified even when no row changed.
        changed();
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // File names are read before the rows go, since after the delete they could no longer be
        // found.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[] {DownloadManager.COLUMN_ID,
                DownloadManager.COLUMN_LOCAL_FILENAME}, where(uri, selection), args(uri, selectionArgs), null, null, null);
        while (cursor.moveToNext()) {
            stop(cursor.getLong(0));
            // A row without a local filename has no file to remove. File.delete returns false
            // rather than throwing when the file is missing.
            if (cursor.getString(1) != null) {
                new File(cursor.getString(1)).delete();
            }
        }
        cursor.close();
        // Uses the same where and args as the query above, so the rows whose files were removed
        // are the rows deleted.
        int count = helper.getWritableDatabase().delete(TABLE, where(uri, selection), args(uri, selectionArgs));
        changed();
        return count;
    }

    /** The worker's own writes; with a fromStatus above 0 only a row still in that status changes. */
    int write(long id, ContentValues values, int fromStatus) {
        Uri uri = ContentUris.withAppendedId(Downloads.CONTENT_URI, id);
        // With fromStatus 2, for example, the where becomes _id=? AND (status=?) with args [id,
        // "2"], so a row that was paused meanwhile stays unchanged and 0 comes back. Unlike
        // update, this never starts or stops workers, so a worker writing its own final status
        // does not stop itself.
        int count = fromStatus > 0
                ? helper.getWritableDatabase().update(TABLE, values, where(uri, DownloadManager.COLUMN_STATUS + "=?"),
                        args(uri, new String[] {String.valueOf(fromStatus)}))
                : helper.getWritableDatabase().update(TABLE, values, where(uri, null), args(uri, null));
        changed();
        return count;
    }

    Cursor row(long id) {
        Uri uri = ContentUris.withAppendedId(Downloads.CONTENT_URI, id);
        // Returns every column of that one row, or an empty cursor once the row has been deleted.
        return helper.getReadableDatabase().query(TABLE, null, where(uri, null), args(uri, null), null, null, null);
    }

    /** One worker at a time per download: a resumed one waits until the paused one has let go of the file. */
    Object lock(long id) {
        // A new object is made on each call, but only the first one stored is kept. putIfAbsent
        // makes that choice atomic, so two workers asking at once get the same lock.
        Object lock = new Object();
        Object old = locks.putIfAbsent(id, lock);
        return old != null ? old : lock;
    }

    Context context() {
        return getContext();
    }

    private void start(long id) {
        DownloadThread worker = new DownloadThread(this, id);
        // The new worker replaces any map entry for the id, so update stops the old one before
        // calling this.
        workers.put(id, worker);
        executor.execute(worker);
    }

    private void stop(long id) {
        // Because the entry is removed before the flag is set, a later stop for the same id finds
        // nothing and does nothing.
        DownloadThread worker = workers.remove(id);
        if (worker != null) {
            worker.stopped = true;
        }
    }

    private List<Long> ids(Uri uri, String selection, String[] selectionArgs) {
        List<Long> ids = new ArrayList<Long>();
        // Uses the same where and args as the update that follows, so the ids are the rows it will
        // change, unless another write lands in between.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[] {DownloadManager.COLUMN_ID},
                where(uri, selection), args(uri, selectionArgs), null, null, null);
        while (cursor.moveToNext()) {
            ids.add(cursor.getLong(0));
        }
        cursor.close();
        return ids;
    }

    /** A row's URI (my_downloads/<id>) selects that row first; its id leads the arguments. */
    private static String where(Uri uri, String selection) {
        // The table URI has one path segment and passes the selection through unchanged. For
        // example, .../my_downloads/7 with selection status=? gives _id=? AND (status=?).
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        // The parentheses keep an OR in the caller's selection from escaping the id test.
        return DownloadManager.COLUMN_ID + "=?" + (selection == null ? "" : " AND (" + selection + ")");
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        if (uri.getPathSegments().size() < 2) {
            return selectionArgs;
        }
        List<String> args = new ArrayList<String>();
        // The id is taken as text from the last segment. It must come first to line up with the
        // _id=? that where puts first.
        args.add(uri.getLastPathSegment());
        if (selectionArgs != null) {
            args.addAll(Arrays.asList(selectionArgs));
        }
        return args.toArray(new String[args.size()]);
    }

    private void changed() {
        // Always notifies the table URI, which matches the notification URI set in query.
        getContext().getContentResolver().notifyChange(Downloads.CONTENT_URI, null);
    }
}
