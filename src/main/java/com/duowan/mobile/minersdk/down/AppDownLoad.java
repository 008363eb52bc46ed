package com.duowan.mobile.minersdk.down;

import android.os.Environment;

import java.net.HttpURLConnection;

import unnamed.AppDownloadTask;

public class AppDownLoad {
    private ADownObserver observer;
    private boolean enabled = true;
    private HttpURLConnection connection = null;
    private boolean stopped = false;
    private long startTime = System.currentTimeMillis();
    private long downloadedBytes = 0;

    public AppDownLoad(ADownObserver observer) {
        this.observer = observer;
    }

    public ADownObserver getObserver() {
        return observer;
    }

    public void start() {
        if (observer == null) {
            return;
        }

        //无存储卡
        if (!"mounted".equals(Environment.getExternalStorageState())) {
            observer.noMiniSD();
        } else if (enabled) {
            stopped = false;
            new Thread(new AppDownloadTask(this, null)).start();
        }
    }

    public void stop() {
        if (connection != null) {
            stopped = true;
            try {
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                long useTime = (System.currentTimeMillis() - startTime);
                long speed = downloadedBytes * 1000 / useTime;
                observer.stop(speed);
                connection = null;
            }
        }
    }
}
