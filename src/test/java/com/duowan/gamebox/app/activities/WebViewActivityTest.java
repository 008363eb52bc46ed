/*
 * Tests the activity that shows web pages named in "paramValue" and exposes itself to page scripts
 * as "kk". A full web address loads as given. A relative "weburl" makes the activity fetch a
 * bundle from StubServer, unpack it into the files directory and load the unpacked index file.
 * Through "kk" a page reads the signed-in user, checks installed packages, starts sign-in, queues
 * game downloads on the app's DownloadManager and opens screens by class name. After the page's
 * address moves to another site, the download and screen-opening calls do nothing.
 */
package com.duowan.gamebox.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.webkit.WebView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.provider.DownloadManager;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.stubs.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /** The intent the More tab builds for a "webview" row (MoreFragment.startActivityByClassName). */
    private static WebViewActivity open(String title, String paramValue) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, WebViewActivity.class.getName());
        intent.putExtra("paramTitle", title);
        // "paramValue" holds "|"-separated key=value pairs; weburl gives the page and
        // requirelogin=false is the other key these tests use.
        intent.putExtra("paramValue", paramValue);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void pageFromTheServerLoadsAndTheKkObjectAnswers() {
        Application app = RuntimeEnvironment.getApplication();
        // The uid and nickname are stored before the screen opens, so the "kk" calls below can
        // report them.
        PrefUtils.setYYUid(app, 50001L);
        PrefUtils.setNickName(app, "玩家一号");
        WebViewActivity activity = open("用户服务协议", "weburl=http://portal.example/terms/index.html|requirelogin=false");
        assertEquals("用户服务协议", activity.getSupportActionBar().getTitle());
        WebView web = (WebView) activity.findViewById(R.id.webview_2);
        assertEquals("http://portal.example/terms/index.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // The object registered under "kk" is the activity itself, so its bridge methods are
        // called directly on it.
        WebViewActivity kk = (WebViewActivity) shadowOf(web).getJavascriptInterface("kk");
        // The numeric uid 50001 comes back as the string "50001".
        assertEquals("50001", kk.getLoginYYId());
        assertEquals("玩家一号", kk.getLoginNickName());
        // The app's own package counts as installed, while the parkour package does not.
        assertTrue(kk.checkGameAlreadInstall(app.getPackageName()));
        assertFalse(kk.checkGameAlreadInstall("com.example.games.parkour"));

        kk.actionLoginUdb();
        // The sign-in screen is started through the main looper, so it only appears after idling.
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(UdbLoginActivity.class.getName(), login.getComponent().getClassName());

        kk.actionDownloadGame("1001", "http://down.gamebox.example/files/demo.apk", "天天跑酷",
                "com.example.games.parkour", "http://img1.images.example/icon/1001.png");
        // The download id is stored under "kk_download_id_" plus the game id, and an id above 0
        // means the request was queued.
        long id = PrefUtils.getLong(app, "kk_download_id_1001");
        assertTrue("queued on the download manager: " + id, id > 0);
        // A second key maps the download id back to the package name, here for id 1001's download.
        assertEquals("com.example.games.parkour", PrefUtils.getString(app, "kk_download_apkname_by_dl_" + id));
        // Querying the app's own download provider by id confirms that the queued row carries the
        // requested address.
        Cursor row = new DownloadManager(app.getContentResolver(), app.getPackageName())
                .query(new DownloadManager.Query().setFilterById(id));
        assertTrue(row.moveToFirst());
        assertEquals("http://down.gamebox.example/files/demo.apk", row.getString(row.getColumnIndex(DownloadManager.COLUMN_URI)));
        row.close();

        // a page opens another page (or screen) by class name, title and parameters
        kk.actionLauncherActivity(WebViewActivity.class.getName(), "每日签到", "weburl=checkin/index.html");
        // This start is recorded on the application rather than the activity, so it is read from
        // the application's shadow.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("weburl=checkin/index.html", next.getStringExtra("paramValue"));
    }

    @Test
    public void aPageFromAnotherSiteCannotDownloadOrOpenScreens() {
        Application app = RuntimeEnvironment.getApplication();
        WebViewActivity activity = open("用户服务协议", "weburl=http://portal.example/terms/index.html|requirelogin=false");
        WebView web = (WebView) activity.findViewById(R.id.webview_2);
        // Calling onPageStarted with another site's address makes the activity treat the current
        // page as coming from there.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://elsewhere.example/page.html", null);
        WebViewActivity kk = (WebViewActivity) shadowOf(web).getJavascriptInterface("kk");
        kk.actionLauncherActivity(WebViewActivity.class.getName(), "每日签到", "weburl=checkin/index.html");
        assertNull(shadowOf(app).getNextStartedActivity());
        kk.actionDownloadGame("1002", "http://down.gamebox.example/files/demo.apk", "天天跑酷",
                "com.example.games.parkour", "http://img1.images.example/icon/1001.png");
        // The stored value stays at -1, the default for a missing key, so no download was queued
        // for game 1002.
        assertEquals(-1L, PrefUtils.getLong(app, "kk_download_id_1002"));
    }

    @Test
    public void pageAddressWithAQueryStringLoads() {
        // The query string survives the "|" parsing and is loaded unchanged.
        WebViewActivity activity = open("用户服务协议", "weburl=http://portal.example/terms/index.html?from=more|requirelogin=false");
        assertEquals("http://portal.example/terms/index.html?from=more",
                shadowOf((WebView) activity.findViewById(R.id.webview_2)).getLastLoadedUrl());
    }

    @Test
    public void zipBundleIsDownloadedUnpackedAndLoaded() throws Exception {
        WebViewActivity activity = open("每日签到", "weburl=checkin/index.html");
        WebView web = (WebView) activity.findViewById(R.id.webview_2);
        // The bundle is fetched and unpacked on another thread, so the loop polls up to 1000 times
        // at 20 ms each until a page is loaded.
        for (int i = 0; i < 1000 && shadowOf(web).getLastLoadedUrl() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        File page = new File(activity.getFilesDir(), "checkin/index.html");
        assertEquals("file://" + page.getPath(), shadowOf(web).getLastLoadedUrl());
        assertTrue(new String(Files.readAllBytes(page.toPath()), "UTF-8").contains("每日签到"));
        assertTrue(new File(activity.getFilesDir(), "checkin/js/checkin.js").isFile());
        assertNotNull(shadowOf(web).getJavascriptInterface("kk"));

        // a second opening finds the unpacked bundle and loads it at once
        WebViewActivity again = open("每日签到", "weburl=checkin/index.html");
        // The second opening loads the unpacked file during setup, with no wait.
        assertEquals("file://" + page.getPath(), shadowOf((WebView) again.findViewById(R.id.webview_2)).getLastLoadedUrl());
    }
}
