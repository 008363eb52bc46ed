/*
 * bindView reads the id, byte counts, title and status from the cursor row and turns the counts
 * into a percent for the progress bar and the status text. It asks the select listener whether the
 * row's check box is checked. Clicks on the box report the row's id and new state to that same
 * listener, which keeps the selection.
 */
package com.duowan.gamebox.app.provider.downloads.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CursorAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.provider.DownloadManager;

/**
 * Rows of the download list: title, progress, status and a check box for multi-select. The cursor
 * is requeried whenever the downloads change, so the rows follow the progress.
 */
public class DownloadAdapter extends CursorAdapter {

    private final DownloadItem.DownloadSelectListener selectListener;

    @SuppressWarnings("deprecation")
    public DownloadAdapter(Context context, Cursor cursor, DownloadItem.DownloadSelectListener selectListener) {
        super(context, cursor);
        this.selectListener = selectListener;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.download_list_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Final so the click listener reports the download bound here, even after the cursor has
        // moved on.
        final long id = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
        long done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
        long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
        // Integer percent: 512 of 2048 bytes gives 25; a total of 0 or -1 (unknown size) gives 0.
        int percent = total > 0 ? (int) (done * 100 / total) : 0;
        ((TextView) view.findViewById(R.id.download_title)).setText(
                cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE)));
        ((ProgressBar) view.findViewById(R.id.download_progress)).setProgress(percent);
        ((TextView) view.findViewById(R.id.download_status)).setText(statusText(context,
                cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)), percent));
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.download_checkbox);
        // Set on every bind because CursorAdapter passes reused views to bindView, which may still
        // show another download's state.
        checkBox.setChecked(selectListener.isDownloadSelected(id));
        // Replacing the listener on each bind drops the one of the download this view showed
        // before.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectListener.onDownloadSelectionChanged(id, checkBox.isChecked());
            }
        });
    }

    /**
     * Only running and paused show the percent; any status not listed, pending included, shows the
     * pending text.
     */
    private static String statusText(Context context, int status, int percent) {
        switch (status) {
            case DownloadManager.STATUS_RUNNING:
                return context.getString(R.string.download_status_running, percent);
            case DownloadManager.STATUS_PAUSED:
                return context.getString(R.string.download_status_paused, percent);
            case DownloadManager.STATUS_SUCCESSFUL:
                return context.getString(R.string.download_status_successful);
            case DownloadManager.STATUS_FAILED:
                return context.getString(R.string.download_status_failed);
            default:
                return context.getString(R.string.download_status_pending);
        }
    }
}
