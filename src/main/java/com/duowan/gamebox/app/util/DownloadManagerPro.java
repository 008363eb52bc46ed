package com.duowan.gamebox.app.util;

import android.database.Cursor;
import android.net.Uri;

import com.duowan.gamebox.app.provider.DownloadManager;
import com.duowan.gamebox.app.provider.downloads.Downloads;

/**
 * Reads one download's progress and state from the app's {@link DownloadManager}.
 */
public class DownloadManagerPro {

    /** The downloads table; observers of it hear of every progress and status change. */
    public static final Uri CONTENT_URI = Downloads.CONTENT_URI;

    private final DownloadManager downloadManager;

    public DownloadManagerPro(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    /** {bytes so far, total bytes (-1 while unknown), status}; {-1, -1, 0} for an unknown id. */
    public int[] getBytesAndStatus(long downloadId) {
        int[] bytesAndStatus = new int[] {-1, -1, 0};
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        try {
            if (cursor != null && cursor.moveToFirst()) {
                bytesAndStatus[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bytesAndStatus;
    }

    /** The download's status (DownloadManager.STATUS_*), or -1 for an unknown id. */
    public int getStatusById(long downloadId) {
        String status = getString(downloadId, DownloadManager.COLUMN_STATUS);
        return status == null ? -1 : Integer.parseInt(status);
    }

    /** The path of the downloaded file, or null before the download has started. */
    public String getFileName(long downloadId) {
        return getString(downloadId, DownloadManager.COLUMN_LOCAL_FILENAME);
    }

    private String getString(long downloadId, String column) {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        try {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(column)) : null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
