/*
 * Robolectric tests of the About screen, run against a local stub server that is started before
 * each test. The screen is opened with an explicit intent, and the check button's result is read
 * from whichever dialog ends up showing. The request log in DataHost.REQUESTS is shared across a
 * test, so checkVersion only inspects the entries added after its own click. One test also follows
 * the terms link into WebViewActivity and checks the page title and the URL the page loaded.
 */
package com.duowan.gamebox.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.stubs.DataHost;
import com.duowan.gamebox.stubs.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Before
    public void startServer() throws Exception {
        // Runs before every test so that requests from the screen always have a server to answer
        // them.
        StubServer.start();
    }

    /** Opens About the way Settings' About entry does. */
    private static AboutActivity openAbout() {
        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so its views and action bar
        // title are ready when it is returned.
        return Robolectric.buildActivity(AboutActivity.class, new Intent(app, AboutActivity.class)).setup().get();
    }

    /** Taps the check button and waits for the answer's dialog (the one after the progress dialog). */
    private static AlertDialog checkVersion(AboutActivity activity) throws Exception {
        // Taking the log size before the click means the assertion below looks only at the
        // requests this tap caused, not at requests from setup.
        int before = DataHost.REQUESTS.size();
        activity.findViewById(R.id.about_understand).performClick();
        // The answer arrives on another thread, so this polls up to 1000 times with 20 ms sleeps
        // (roughly 20 seconds plus idle time), draining the main looper each pass so that posted
        // callbacks can run.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            // ProgressDialog extends AlertDialog, so it has to be excluded explicitly; only a
            // showing, non-progress alert counts as the answer.
            if (latest instanceof AlertDialog && !(latest instanceof ProgressDialog) && latest.isShowing()) {
                assertTrue(DataHost.REQUESTS.subList(before, DataHost.REQUESTS.size()).toString()
                        .contains("/rest/gamebox/version-check-v2"));
                return (AlertDialog) latest;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no answer to the version check");
    }

    @Test
    public void newerServerVersionShowsTheUpgradeDialog() throws Exception {
        AboutActivity activity = openAbout();
        assertEquals("关于", activity.getSupportActionBar().getTitle());
        AlertDialog dialog = checkVersion(activity); // this build is 115, the server has 120
        assertTrue(shadowOf(dialog).getMessage().toString().contains("新增游戏广播大厅"));
        // Confirming the upgrade is expected to start a VIEW intent on the download link, which
        // the shadow records instead of launching.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://down.gamebox.example/files/gamebox.apk", download.getDataString());
    }

    @Test
    public void showsTheVersionTheStartRead() {
        // StartActivity is set up first, and the label is then expected to show V1.1.5, which
        // matches the build number 115 named in the test above.
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals("版本：V1.1.5", ((TextView) openAbout().findViewById(R.id.version_name)).getText().toString());
    }

    @Test
    public void sameVersionAsServerSaysLatest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Raising the installed versionCode to 120 through the shadow package manager makes the
        // build equal to the server's version, so the check should report that it is already the
        // latest.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 120;
        AlertDialog dialog = checkVersion(openAbout());
        assertEquals("当前已是最新版本", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void termsLinkOpensTheTermsPage() {
        AboutActivity activity = openAbout();
        activity.findViewById(R.id.update_text).performClick();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, terms).setup().get();
        assertEquals("用户服务协议", page.getSupportActionBar().getTitle());
        WebView web = (WebView) page.findViewById(R.id.webview_2);
        assertEquals("http://portal.example/terms/index.html", shadowOf(web).getLastLoadedUrl());
        // The terms page has to stay open after loading its URL.
        assertFalse(page.isFinishing());
    }
}
