/*
 * Robolectric tests of where the launch screen sends the user. Each test builds StartActivity from
 * AppHost's launcher intent and advances the main looper by half a second. It then reads which
 * activity the shadow application recorded as started next. The first-open flag in PrefUtils
 * chooses between the welcome guide and GameBoxActivity, and a "source" extra of "pc" sends a
 * later open to the USB screen at once.
 */
package com.duowan.gamebox.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.duowan.gamebox.app.AppHost;
import com.duowan.gamebox.app.sync.SyncService;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.stubs.StubServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    private StartActivity launch(Intent intent) {
        // setup() drives the activity through create, start and resume, so StartActivity's
        // start-up code has run before the test inspects it.
        return Robolectric.buildActivity(StartActivity.class, intent).setup().get();
    }

    private String nextActivity() {
        // getNextStartedActivity removes the intent it returns, so successive calls walk the
        // started activities in order and give null once none is left.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstOpenStartsTheSyncThenShowsWelcomeAfterHalfASecond() {
        Intent launcher = AppHost.launcherIntent();
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        StartActivity start = launch(launcher);

        Intent sync = shadowOf(app).getNextStartedService();
        assertEquals(SyncService.class.getName(), sync.getComponent().getClassName());
        // Nothing is started yet because the move to the welcome screen is delayed; checking
        // before idling is what proves the delay.
        assertNull(nextActivity());
        // idleFor advances the paused main looper's clock by 500 ms and runs every runnable posted
        // with a delay up to that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(WelcomeActivity.class.getName(), nextActivity());
        assertTrue(start.isFinishing());
    }

    @Test
    public void laterOpenGoesStraightToTheMainScreen() {
        PrefUtils.setConfigFirstOpen(app);
        StartActivity start = launch(AppHost.launcherIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(GameBoxActivity.class.getName(), nextActivity());
        assertTrue(start.isFinishing());
    }

    @Test
    public void pcLaunchOpensTheUsbScreenOnlyAfterFirstOpen() {
        StartActivity first = launch(AppHost.launcherIntent().putExtra("source", "pc"));
        // On a first open a "pc" source still goes through the delay, so the activity is not
        // finishing straight after setup.
        assertFalse(first.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(WelcomeActivity.class.getName(), nextActivity());

        // Marking the first open as done changes the "pc" route for the next launch.
        PrefUtils.setConfigFirstOpen(app);
        StartActivity later = launch(AppHost.launcherIntent().putExtra("source", "pc"));
        // No idling before this check: after the first open, a "pc" launch starts the USB screen
        // during setup itself.
        assertEquals(UsbConnectionActivity.class.getName(), nextActivity());
        assertTrue(later.isFinishing());
    }
}
