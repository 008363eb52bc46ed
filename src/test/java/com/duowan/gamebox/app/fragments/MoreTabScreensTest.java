/*
 * Covers the More tab's version check and its activity rows on full Robolectric activities.
 * openMoreTab and checkFromMoreTab both poll in rounds: each round idles the main looper, running
 * posted work and results, then sleeps 20 ms, for at most 1000 rounds. The update answer is the
 * newest showing AlertDialog that is not a ProgressDialog and was not the latest dialog before the
 * tap. The activity test first runs SyncService with MORE_ACTIVITY so the tab's list has rows. It
 * then taps the first webview row and the first apk row.
 */
package com.duowan.gamebox.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.FragmentLoader;
import com.duowan.gamebox.app.activities.GameBoxActivity;
import com.duowan.gamebox.app.activities.WebViewActivity;
import com.duowan.gamebox.app.sync.SyncService;
import com.duowan.gamebox.stubs.PluginHost;
import com.duowan.gamebox.stubs.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreTabScreensTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Returns once a MoreFragment has a view. getFragments() can return null before any fragment
     * is added, hence the null check. It fails after 1000 rounds of 20 ms, about 20 s.
     */
    private static MoreFragment openMoreTab(GameBoxActivity main) throws Exception {
        main.findViewById(R.id.tab_more).performClick();
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (main.getSupportFragmentManager().getFragments() != null) {
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    if (f instanceof MoreFragment && f.getView() != null) {
                        return (MoreFragment) f;
                    }
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no More tab");
    }

    /** Taps the More tab's "check for updates" entry; returns the answer's dialog. */
    private static AlertDialog checkFromMoreTab() throws Exception {
        MoreFragment more = openMoreTab(Robolectric.buildActivity(GameBoxActivity.class).setup().get());
        // Records the dialog that was latest before the tap, so an older dialog cannot be taken
        // for the answer.
        Dialog before = ShadowDialog.getLatestDialog();
        more.getView().findViewById(R.id.check_update).performClick();
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            // ProgressDialog is a subclass of AlertDialog, so it is excluded explicitly. Without
            // that, a progress dialog shown during the check could be returned instead of the
            // answer.
            if (latest != before && latest instanceof AlertDialog && !(latest instanceof ProgressDialog) && latest.isShowing()) {
                return (AlertDialog) latest;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no answer to the version check");
    }

    @Test
    public void newerServerVersionPromptsTheUpgrade() throws Exception {
        AlertDialog dialog = checkFromMoreTab(); // this build is 115, the server has 120
        assertTrue(String.valueOf(shadowOf(dialog).getMessage()).contains("新增游戏广播大厅"));
    }

    @Test
    public void sameVersionAsServerSaysLatest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets this package's versionCode to 120, equal to the server's, so the answer must be the
        // app_new_version_version text.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 120;
        AlertDialog dialog = checkFromMoreTab();
        assertEquals(app.getString(R.string.app_new_version_version), String.valueOf(shadowOf(dialog).getMessage()));
    }

    @Test
    public void activityRowsOpenTheWebPageAndThePluginLoader() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the start's sync stores the server's activity list, which the tab shows
        Robolectric.buildIntentService(SyncService.class, new Intent(app, SyncService.class)
                .setAction(SyncService.MORE_ACTIVITY)).create().handleIntent();
        GameBoxActivity main = Robolectric.buildActivity(GameBoxActivity.class).setup().get();
        MoreFragment more = openMoreTab(main);
        ListView list = (ListView) more.getView().findViewById(R.id.activity_list);
        // Both indexes start at -1 and keep only their first match, because once set they no
        // longer change. If no row of a type exists, that index stays -1 and performItemClick is
        // called with -1.
        int sign = -1;
        int plugin = -1;
        for (int i = 0; i < more.activityEntities.size(); i++) {
            String type = more.activityEntities.get(i).getTargetType();
            sign = sign < 0 && type.equals("webview") ? i + 1 : sign; // row 0 is the list's header
            plugin = plugin < 0 && type.equals("apk") ? i + 1 : plugin;
        }

        // The third argument is the row id passed to the item listener; here it is set to the
        // position as well.
        list.performItemClick(null, sign, sign);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The webview row must open WebViewActivity with "weburl=checkin/index.html" as
        // paramValue.
        assertEquals("weburl=checkin/index.html", page.getStringExtra("paramValue"));

        list.performItemClick(null, plugin, plugin);
        Intent load = shadowOf(main).getNextStartedActivity();
        assertEquals(FragmentLoader.class.getName(), load.getComponent().getClassName());
        // The apk row must start FragmentLoader with the LOAD_FRAGMENT action. Its extras must
        // give the download URL, the local file name and the fragment class.
        assertEquals("com.duowan.gamebox.android.intent.action.LOAD_FRAGMENT", load.getAction());
        assertEquals(PluginHost.APK_URL, load.getStringExtra("downUrl"));
        assertEquals("demo.apk", load.getStringExtra("path"));
        assertEquals(PluginHost.FRAGMENT_CLASS, load.getStringExtra("class"));
    }
}
