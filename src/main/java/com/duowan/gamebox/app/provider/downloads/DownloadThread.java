/*
 * run serializes on the provider's lock for this id, checks the row, marks it running and hands
 * its columns to download. download picks the file, sends the request, streams the body and
 * records total, progress and outcome through provider.write. Each write passes a status as its
 * third argument. finish passes RUNNING there. The stopped flag is only read in this class:
 * setting it ends the copy loop and keeps finish from writing a status.
 */
package com.duowan.gamebox.app.provider.downloads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import com.duowan.gamebox.app.provider.DownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one pending download over HTTP into its file under external storage. A download that
 * already has bytes asks only for the rest (Range) and appends them; a server that answers the
 * whole file instead ends it with ERROR_CANNOT_RESUME. It stops between reads once paused or
 * deleted, with the bytes so far recorded; the bytes are recorded at every percent on the way.
 */
class DownloadThread implements Runnable {

    private final DownloadProvider provider;
    private final long id;
    volatile boolean stopped;

    DownloadThread(DownloadProvider provider, long id) {
        this.provider = provider;
        this.id = id;
    }

    @Override
    public void run() {
        // Synchronizing on provider.lock(id) for the whole run, transfer included, serializes any
        // threads that get the same lock object.
        synchronized (provider.lock(id)) {
            Cursor row = provider.row(id);
            try {
                // A run already stopped, a row that is gone, or a row no longer pending (running,
                // paused or finished) is left untouched.
                if (stopped || !row.moveToFirst()
                        || row.getInt(row.getColumnIndex(DownloadManager.COLUMN_STATUS)) != DownloadManager.STATUS_PENDING) {
                    return;
                }
                // A row limited to Wi-Fi does not start while the active network is something
                // else; it goes to PAUSED with reason PAUSED_QUEUED_FOR_WIFI, written with PENDING
                // as the required status.
                if (row.getInt(row.getColumnIndex(Downloads.COLUMN_NETWORK_TYPES)) == DownloadManager.Request.NETWORK_WIFI
                        && !onWifi(provider.context())) {
                    provider.write(id, status(DownloadManager.STATUS_PAUSED, DownloadManager.PAUSED_QUEUED_FOR_WIFI),
                            DownloadManager.STATUS_PENDING);
                    return;
                }
                // The move to RUNNING is written with PENDING as the required status; when the
                // write reports 0 the run ends without touching the file.
                if (provider.write(id, status(DownloadManager.STATUS_RUNNING, 0), DownloadManager.STATUS_PENDING) == 0) {
                    return;
                }
                download(row.getString(row.getColumnIndex(DownloadManager.COLUMN_URI)),
                        row.getString(row.getColumnIndex(Downloads.COLUMN_HINT)),
                        row.getString(row.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME)),
                        row.getLong(row.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)),
                        row.getLong(row.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)));
            } catch (IOException e) {
                // Any I/O failure in connecting, reading or writing ends as FAILED with
                // ERROR_UNKNOWN, which finish skips once stopped.
                finish(DownloadManager.STATUS_FAILED, DownloadManager.ERROR_UNKNOWN);
            } finally {
                row.close();
            }
        }
    }

    private void download(String url, String hint, String path, long bytes, long total) throws IOException {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            finish(DownloadManager.STATUS_FAILED, DownloadManager.ERROR_DEVICE_NOT_FOUND);
            return;
        }
        // A stored filename is reused so a resume appends to the same file; without one, newFile
        // picks a fresh file and records it.
        File file = path != null ? new File(path) : newFile(url, hint);
        // The resume point is the file's real length, not the recorded count, and only when some
        // bytes were recorded: recorded 4096 with a 5000-byte file resumes at 5000, while recorded
        // 0 starts at 0 and the file is then overwritten.
        long done = bytes > 0 && file.exists() ? file.length() : 0;
        // A file already as long as the recorded total counts as done without any request.
        if (done > 0 && done == total) {
            finish(DownloadManager.STATUS_SUCCESSFUL, 0);
            return;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        if (done > 0) {
            conn.setRequestProperty("Range", "bytes=" + done + "-");
        }
        int code = conn.getResponseCode();
        // Any response code other than 200 or 206 is stored as the reason of the failure.
        if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
            conn.disconnect();
            finish(DownloadManager.STATUS_FAILED, code);
            return;
        }
        // A 200 answer to a ranged request carries the body from byte 0, so appending it would
        // repeat the bytes already on disk.
        if (done > 0 && code != HttpURLConnection.HTTP_PARTIAL) {
            conn.disconnect();
            finish(DownloadManager.STATUS_FAILED, DownloadManager.ERROR_CANNOT_RESUME);
            return;
        }
        // Content-Length counts only the bytes still to come, so done is added: resuming at 1000
        // with a length of 500 gives 1500, and an unknown length gives -1.
        total = conn.getContentLength() < 0 ? -1 : done + conn.getContentLength();
        // Free space is checked only against the bytes still to come (total - done), and only when
        // the total is known.
        if (total > 0 && file.getAbsoluteFile().getParentFile().getUsableSpace() < total - done) {
            conn.disconnect();
            finish(DownloadManager.STATUS_FAILED, DownloadManager.ERROR_INSUFFICIENT_SPACE);
            return;
        }
        ContentValues values = new ContentValues();
        values.put(DownloadManager.COLUMN_TOTAL_SIZE_BYTES, total);
        // Written before streaming, so readers of the row can compute a percentage from the first
        // progress update.
        provider.write(id, values, 0);
        InputStream in = conn.getInputStream();
        OutputStream out;
        try {
            // Appends when resuming, otherwise truncates the file.
            out = new FileOutputStream(file, done > 0);
        } catch (IOException e) {
            try {
                in.close();
            } finally {
                conn.disconnect();
            }
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            // About one progress write per percent: a total of 1,000,000 gives a step of 10,000
            // bytes, a total of 50 gives max(0, 1) = 1, and an unknown total uses 64 KiB.
            long step = total > 0 ? Math.max(total / 100, 1) : 64 * 1024;
            long reported = done;
            // stopped is checked before each read, so a stop takes effect after at most one more
            // buffer.
            for (int n; !stopped && (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                if (done - reported >= step) {
                    progress(done);
                    reported = done;
                }
            }
        } finally {
            out.close();
            in.close();
            conn.disconnect();
        }
        // Records the final count even when stopped, so a later resume and the list see the bytes
        // written.
        progress(done);
        if (!stopped) {
            finish(DownloadManager.STATUS_SUCCESSFUL, 0);
        }
    }

    /** A new file in the destination; a name already taken gets "-1", "-2"... before its extension. */
    private File newFile(String url, String hint) throws IOException {
        String name = Uri.parse(url).getLastPathSegment();
        // A URL whose path has no last segment gets the name "download".
        name = name == null ? "download" : name;
        File file = hint == null ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name)
                : hint.endsWith("/") ? new File(hint, name) : new File(hint);
        File dir = file.getAbsoluteFile().getParentFile();
        dir.mkdirs();
        // Strips only the last extension: "game.apk" gives base "game" and extension ".apk", and a
        // taken name then becomes "game-1.apk", "game-2.apk" and so on; a name without a dot keeps
        // extension "".
        String base = file.getName().replaceFirst("\\.[^.]*$", "");
        String extension = file.getName().substring(base.length());
        // createNewFile creates the file only if it does not exist yet, so the loop stops at the
        // first free name.
        for (int i = 1; !file.createNewFile(); i++) {
            file = new File(dir, base + "-" + i + extension);
        }
        ContentValues values = new ContentValues();
        values.put(DownloadManager.COLUMN_LOCAL_FILENAME, file.getAbsolutePath());
        values.put(DownloadManager.COLUMN_LOCAL_URI, Uri.fromFile(file).toString());
        // Recording the path lets a later run resume into this file instead of creating another.
        provider.write(id, values, 0);
        return file;
    }

    static boolean onWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network counts as not on Wi-Fi.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void progress(long done) {
        ContentValues values = new ContentValues();
        values.put(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, done);
        provider.write(id, values, 0);
    }

    /** The final status applies only while the row is still running (not paused or deleted meanwhile). */
    private void finish(int status, int reason) {
        if (!stopped) {
            provider.write(id, status(status, reason), DownloadManager.STATUS_RUNNING);
        }
    }

    /**
     * Status and reason are always written together, so a new status overwrites the earlier
     * reason, e.g. with 0 when a row starts running.
     */
    static ContentValues status(int status, int reason) {
        ContentValues values = new ContentValues();
        values.put(DownloadManager.COLUMN_STATUS, status);
        values.put(DownloadManager.COLUMN_REASON, reason);
        return values;
    }
}
