package com.duowan.gamebox.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Network state.
 */
public class NetworkHelper {

    /** Whether a network is connected; when not and {@code notify} is set, says so in a toast. */
    public static boolean isNetworkAvailable(Context context, boolean notify) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean available = info != null && info.isConnected();
        if (!available && notify) {
            Toast.makeText(context, "网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
        }
        return available;
    }
}
