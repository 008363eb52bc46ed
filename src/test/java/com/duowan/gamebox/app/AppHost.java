package com.duowan.gamebox.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.duowan.gamebox.app.activities.GameBoxActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Does the host's part under Robolectric: fires the manifest's LAUNCHER intent, starts the
 * activities and services the app asks for, and runs the main looper (with its clock) while the
 * app's background work finishes. Shared by the start runner and the tests.
 */
public final class AppHost {

    private AppHost() {
    }

    /** The intent the home screen sends: the manifest's MAIN/LAUNCHER activity. */
    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** Creates, starts and resumes the activity the intent names. */
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /**
     * Runs the app from {@code top} until it settles: for at most {@code seconds} of real time it
     * advances the main looper in 100 ms steps, starts every activity and service the app asked for,
     * and stops once nothing new was started for a second. Returns the activity on top.
     */
    public static Activity follow(Activity top, int seconds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.nanoTime() + seconds * 1000000000L;
        long quietSince = System.nanoTime();
        while (System.nanoTime() < end && System.nanoTime() - quietSince < 1000000000L) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                runService(service);
                quietSince = System.nanoTime();
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                top = start(next);
                quietSince = System.nanoTime();
            }
        }
        return top;
    }

    /** Starts an IntentService the way the system does; its worker thread handles the intent. */
    static void runService(Intent intent) throws Exception {
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        if (IntentService.class.isAssignableFrom(type)) {
            Robolectric.buildIntentService(type.asSubclass(IntentService.class), intent).create().startCommand(0, 1);
        }
    }

    /** Runs the main looper until {@code done} holds or {@code seconds} of real time pass. */
    public static boolean waitFor(int seconds, Callable<Boolean> done) throws Exception {
        long end = System.nanoTime() + seconds * 1000000000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return done.call();
    }

    /** What a stand-in host answers to a GET of {@code url}, as JSON. */
    public static JsonObject getJson(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            return new JsonParser().parse(new InputStreamReader(connection.getInputStream(), "UTF-8")).getAsJsonObject();
        } finally {
            connection.disconnect();
        }
    }

    /** Opens the main screen against the stand-ins and waits until its home tabs are loaded. */
    public static GameBoxActivity startMainScreen() throws Exception {
        final GameBoxActivity main = Robolectric.buildActivity(GameBoxActivity.class).setup().get();
        waitFor(20, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.actionBar.getTabCount() > 0;
            }
        });
        return main;
    }
}
