/*
 * Drives one download. start checks that external storage is mounted, then runs an AppDownloadTask
 * on a new thread, and that task reads and writes this object's state through the static
 * accessors. stop marks the download stopped, disconnects the shared connection and reports the
 * average speed to the observer.
 */
package com.duowan.mobile.minersdk.down;

import android.os.Environment;

import java.net.HttpURLConnection;

import unnamed.AppDownloadTask;

public class AppDownLoad {
    private ADownObserver observer;
    private boolean enabled = true;
    private HttpURLConnection connection = null;
    private boolean stopped = false;
    /**
     * Defaults to construction time until the task resets it with setStartTime, and stop measures
     * speed from it.
     */
    private long startTime = System.currentTimeMillis();
    private long downloadedBytes = 0;

    public AppDownLoad(ADownObserver observer) {
        this.observer = observer;
    }

    public ADownObserver getObserver() {
        return observer;
    }

    // 供 AppDownloadTask 访问的方法
    public static ADownObserver getObserver2(AppDownLoad down) {
        return down.observer;
    }

    public static void setEnabled(AppDownLoad down, boolean enabled) {
        down.enabled = enabled;
    }

    public static void setConnection(AppDownLoad down, HttpURLConnection connection) {
        down.connection = connection;
    }

    public static HttpURLConnection getConnection(AppDownLoad down) {
        return down.connection;
    }

    public static boolean isStopped(AppDownLoad down) {
        return down.stopped;
    }

    public static void setStartTime(AppDownLoad down, long startTime) {
        down.startTime = startTime;
    }

    public static long getStartTime(AppDownLoad down) {
        return down.startTime;
    }

    public static void setDownloadedBytes(AppDownLoad down, long downloadedBytes) {
        down.downloadedBytes = downloadedBytes;
    }

    public static long getDownloadedBytes(AppDownLoad down) {
        return down.downloadedBytes;
    }

    /**
     * Does nothing when observer is null or enabled is false. With no mounted storage it only
     * calls noMiniSD and starts no thread.
     */
    public void start() {
        if (observer == null) {
            return;
        }

        //无存储卡
        if (!"mounted".equals(Environment.getExternalStorageState())) {
            observer.noMiniSD();
        } else if (enabled) {
            // Clears the flag that stop sets, which the task reads through isStopped, so a
            // restarted download is not seen as stopped.
            stopped = false;
            new Thread(new AppDownloadTask(this, null)).start();
        }
    }

    public void stop() {
        // Acts only while a connection is set, and connection is nulled at the end, so a second
        // call does nothing.
        if (connection != null) {
            stopped = true;
            try {
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                long useTime = (System.currentTimeMillis() - startTime);
                // Bytes per second, for example 500000 bytes over 2000 ms gives 500000*1000/2000 =
                // 250000.
                long speed = downloadedBytes * 1000 / useTime;
                observer.stop(speed);
                connection = null;
            }
        }
    }
}
