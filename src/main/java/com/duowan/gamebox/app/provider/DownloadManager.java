package com.duowan.gamebox.app.provider;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.BaseColumns;

import com.duowan.gamebox.app.provider.downloads.Downloads;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's own download manager, with pause and resume (the platform's has neither). Each download
 * is a row of {@link Downloads#CONTENT_URI}; the provider's worker fetches it over HTTP and, after a
 * pause or a failure, goes on from the bytes it has with a Range request.
 */
public class DownloadManager {

    public static final String COLUMN_ID = BaseColumns._ID;
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_MEDIA_TYPE = "media_type";
    public static final String COLUMN_TOTAL_SIZE_BYTES = "total_size";
    public static final String COLUMN_BYTES_DOWNLOADED_SO_FAR = "bytes_so_far";
    public static final String COLUMN_LOCAL_URI = "local_uri";
    public static final String COLUMN_LOCAL_FILENAME = "local_filename";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_REASON = "reason";

    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_PAUSED = 4;
    public static final int STATUS_SUCCESSFUL = 8;
    public static final int STATUS_FAILED = 16;

    /** Failure reasons; an HTTP error keeps its status code as the reason. */
    public static final int ERROR_UNKNOWN = 1000;
    public static final int ERROR_INSUFFICIENT_SPACE = 1006;
    public static final int ERROR_DEVICE_NOT_FOUND = 1007;
    public static final int ERROR_CANNOT_RESUME = 1008;
    public static final int ERROR_FILE_ALREADY_EXISTS = 1009;

    /** Pause reason of a download allowed on Wi-Fi only while another network is active. */
    public static final int PAUSED_QUEUED_FOR_WIFI = 3;

    private final ContentResolver resolver;
    private final String packageName;
    private boolean accessAllDownloads;

    public DownloadManager(ContentResolver resolver, String packageName) {
        this.resolver = resolver;
        this.packageName = packageName;
    }

    /** With access to all downloads, queries also list the rows other packages enqueued. */
    public void setAccessAllDownloads(boolean accessAllDownloads) {
        this.accessAllDownloads = accessAllDownloads;
    }

    public long enqueue(Request request) {
        ContentValues values = request.toContentValues();
        values.put(Downloads.COLUMN_PACKAGE, packageName);
        return ContentUris.parseId(resolver.insert(Downloads.CONTENT_URI, values));
    }

    public Cursor query(Query query) {
        List<String> where = new ArrayList<String>();
        List<String> args = new ArrayList<String>();
        if (query.id != null) {
            where.add(COLUMN_ID + "=?");
            args.add(String.valueOf(query.id));
        }
        if (query.onlyVisible) {
            where.add(Downloads.COLUMN_VISIBLE + "=1");
        }
        if (!accessAllDownloads) {
            where.add(Downloads.COLUMN_PACKAGE + "=?");
            args.add(packageName);
        }
        return resolver.query(Downloads.CONTENT_URI, null, join(where), args.toArray(new String[args.size()]),
                COLUMN_ID + " DESC");
    }

    /** Stops a pending or running download; its bytes stay for resumeDownload. */
    public void pauseDownload(long id) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, STATUS_PAUSED);
        values.put(COLUMN_REASON, 0);
        update(id, values, STATUS_PENDING, STATUS_RUNNING);
    }

    /** Queues a paused or failed download again; it goes on from the bytes it has. */
    public void resumeDownload(long id) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, STATUS_PENDING);
        values.put(COLUMN_REASON, 0);
        update(id, values, STATUS_PAUSED, STATUS_FAILED);
    }

    /** Downloads the file again from its first byte. */
    public void restartDownload(long id) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, STATUS_PENDING);
        values.put(COLUMN_REASON, 0);
        values.put(COLUMN_BYTES_DOWNLOADED_SO_FAR, 0);
        values.put(COLUMN_TOTAL_SIZE_BYTES, -1);
        update(id, values, STATUS_PAUSED, STATUS_FAILED, STATUS_SUCCESSFUL);
    }

    /** Stops the download and deletes its row and its file. */
    public void remove(long id) {
        markRowDeleted(id);
    }

    public void markRowDeleted(long id) {
        resolver.delete(ContentUris.withAppendedId(Downloads.CONTENT_URI, id), null, null);
    }

    /** Changes the row only while it is in one of the given states. */
    private void update(long id, ContentValues values, int... fromStatus) {
        StringBuilder where = new StringBuilder(COLUMN_STATUS + " IN (");
        String[] args = new String[fromStatus.length];
        for (int i = 0; i < fromStatus.length; i++) {
            where.append(i == 0 ? "?" : ",?");
            args[i] = String.valueOf(fromStatus[i]);
        }
        resolver.update(ContentUris.withAppendedId(Downloads.CONTENT_URI, id), values, where.append(')').toString(), args);
    }

    private static String join(List<String> where) {
        StringBuilder sb = new StringBuilder();
        for (String w : where) {
            sb.append(sb.length() == 0 ? "" : " AND ").append(w);
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    public static class Request {

        public static final int NETWORK_WIFI = 2;

        private final Uri uri;
        private String hint;
        private CharSequence title;
        private CharSequence description;
        private String mimeType;
        private boolean visible = true;
        private int networkTypes = ~0;

        public Request(Uri uri) {
            this.uri = uri;
        }

        /**
         * The file goes to the public directory of that type; a sub-path ending in "/" names a
         * folder, and the file then takes the last segment of the URL as its name.
         */
        public Request setDestinationInExternalPublicDir(String dirType, String subPath) {
            File dir = Environment.getExternalStoragePublicDirectory(dirType);
            hint = subPath.endsWith("/") ? new File(dir, subPath).getPath() + "/" : new File(dir, subPath).getPath();
            return this;
        }

        public Request setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Request setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        public Request setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Request setVisibleInDownloadsUi(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Request setAllowedNetworkTypes(int flags) {
            networkTypes = flags;
            return this;
        }

        ContentValues toContentValues() {
            ContentValues values = new ContentValues();
            values.put(COLUMN_URI, uri.toString());
            values.put(Downloads.COLUMN_HINT, hint);
            values.put(COLUMN_TITLE, title == null ? null : title.toString());
            values.put(COLUMN_DESCRIPTION, description == null ? null : description.toString());
            values.put(COLUMN_MEDIA_TYPE, mimeType);
            values.put(Downloads.COLUMN_VISIBLE, visible ? 1 : 0);
            values.put(Downloads.COLUMN_NETWORK_TYPES, networkTypes);
            return values;
        }
    }

    public static class Query {

        private Long id;
        private boolean onlyVisible;

        public Query setFilterById(long id) {
            this.id = id;
            return this;
        }

        public Query setOnlyIncludeVisibleInDownloadsUi(boolean value) {
            onlyVisible = value;
            return this;
        }
    }
}
