package com.duowan.gamebox.app.provider.downloads.ui;

/**
 * A row of the download list (layout download_list_item), whose check box selects the download.
 */
public final class DownloadItem {

    /** Told when a row's check box changes; asked whether a row is checked when it is bound. */
    public interface DownloadSelectListener {

        void onDownloadSelectionChanged(long downloadId, boolean isSelected);

        boolean isDownloadSelected(long downloadId);
    }

    private DownloadItem() {
    }
}
