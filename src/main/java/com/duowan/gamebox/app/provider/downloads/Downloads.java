package com.duowan.gamebox.app.provider.downloads;

import android.net.Uri;

/**
 * The app's downloads table, served by {@link DownloadProvider}. Screens observe CONTENT_URI to
 * follow a download's progress and status.
 */
public final class Downloads {

    public static final String AUTHORITY = "com.duowan.gamebox.app.downloads";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/my_downloads");

    /** Columns the provider keeps beside the public ones of DownloadManager. */
    public static final String COLUMN_HINT = "hint";
    public static final String COLUMN_VISIBLE = "visible";
    public static final String COLUMN_NETWORK_TYPES = "network_types";
    public static final String COLUMN_PACKAGE = "package";

    private Downloads() {
    }
}
