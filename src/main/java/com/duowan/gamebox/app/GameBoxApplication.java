package com.duowan.gamebox.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.duowan.gamebox.app.lpkinstaller.LpkInstallOrmLiteOpenHelper;
import com.duowan.gamebox.app.util.PushUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The application: holds the app-wide context, main-thread handler, the LPK installer database and
 * the executor its tasks run on, and sets up the image loader the adapters use.
 */
public class GameBoxApplication extends Application {

    public static final Executor EXECUTOR = Executors.newFixedThreadPool(3);

    public static LpkInstallOrmLiteOpenHelper dbHelper;

    private static GameBoxApplication instance;

    private static Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handler = new Handler(Looper.getMainLooper());
        dbHelper = new LpkInstallOrmLiteOpenHelper(this);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(options).build());
    }

    public static GameBoxApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static Handler getHandler() {
        return handler;
    }

    /** The distribution channel named by the manifest's "*_CHANNEL" meta-data. */
    public String getChannel() {
        return PushUtils.getMetaValue(this, ".*_CHANNEL");
    }
}
