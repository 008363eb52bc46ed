package com.duowan.mobile.minersdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import com.duowan.mobile.minersdk.activity.MinerMainActivity;
import com.duowan.mobile.minersdk.util.ActivityDispatchUtils;

import org.robolectric.Robolectric;

/** Shared steps of the miner tests: run the paused main looper while the SDK's threads talk to the stand-in. */
public final class MinerTestSupport {
    private MinerTestSupport() {
    }

    /** Idles the main looper (advancing its clock) until the condition holds; fails after 60 s of wall time. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** The intent the activity started last (as the platform would deliver it). */
    public static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    public static final String EXIT_TEXT = "下次可以在\"更多\"中找到我啦！每天上来挖一挖，多多奖励任你拿";

    /** Opens the main screen as the app does (CommonHelper.startMinner): the SDK's entry, which also starts its reporting. */
    public static MinerMainActivity openMain() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityDispatchUtils.startMinerMainActivity(host, "kuaikuai", com.duowan.gamebox.app.R.drawable.minner_default_icon,
                EXIT_TEXT, true);
        return launch(MinerMainActivity.class, nextStarted(host));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
