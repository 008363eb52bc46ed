/*
 * Tests the plugin loader screen. Given the intent the More tab builds, FragmentLoader downloads
 * the plugin APK to apks/ under its files directory. It copies the APK into demo/dex for the dex
 * loader and logs the class name it asks for. loader.dialog stays showing while the download runs,
 * so tests poll it while draining the main looper. The second test opens the loader again with the
 * same file name and a failing URL, and finds the stored APK reused with nothing fetched.
 */
package com.duowan.gamebox.app.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.duowan.gamebox.stubs.PluginHost;
import com.duowan.gamebox.stubs.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class FragmentLoaderTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /** The intent the More tab builds for an "apk" row (MoreItemClickListener). */
    private static Intent loadIntent(String downUrl) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FragmentLoader.class);
        intent.setAction("com.duowan.gamebox.android.intent.action.LOAD_FRAGMENT");
        intent.putExtra("title", "新游试玩");
        intent.putExtra("downUrl", downUrl);
        intent.putExtra("path", downUrl.substring(downUrl.lastIndexOf("/") + 1));
        intent.putExtra("class", PluginHost.FRAGMENT_CLASS);
        return intent;
    }

    /**
     * Returns true only for an exact message match under the "kengkeng" log tag.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("kengkeng")) {
            if (item.msg.equals(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void pluginApkIsDownloadedAndHandedToTheClassLoader() throws Exception {
        FragmentLoader loader = Robolectric.buildActivity(FragmentLoader.class, loadIntent(PluginHost.APK_URL)).setup().get();
        assertEquals("新游试玩", loader.getSupportActionBar().getTitle());
        // Waits up to 1000 rounds of 20 ms, about 20 seconds, stopping once the dialog hides. A
        // timeout does not fail here; the file assertions below catch it.
        for (int i = 0; i < 1000 && loader.dialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        File apk = new File(loader.getFilesDir(), "apks/demo.apk");
        // Both a dex entry and a manifest entry must be present, so a truncated or non-APK
        // download fails. try-with-resources closes the zip either way.
        try (ZipFile zip = new ZipFile(apk)) { // the plugin APK the stand-in serves
            assertTrue(zip.getEntry("classes.dex") != null && zip.getEntry("AndroidManifest.xml") != null);
        }
        byte[] served = Files.readAllBytes(apk.toPath());
        // the copy the dex loader reads, then the class-loading call with the row's class name
        File[] copies = new File(loader.getFilesDir(), "demo/dex").listFiles();
        // Exactly one file in the dex directory, identical to the downloaded APK.
        assertEquals(1, copies.length);
        assertArrayEquals(served, Files.readAllBytes(copies[0].toPath()));
        assertTrue(logged("fragmentClass=" + PluginHost.FRAGMENT_CLASS));
        // this JVM cannot define classes from dex, so no plugin fragment is added
        assertNull(loader.getSupportFragmentManager().findFragmentById(android.R.id.primary));
        // The dialog is hidden even though no fragment was added, so loading ends the progress
        // display either way.
        assertFalse(loader.dialog.isShowing());
    }

    @Test
    public void downloadedPluginIsReusedOnTheNextOpening() throws Exception {
        FragmentLoader first = Robolectric.buildActivity(FragmentLoader.class, loadIntent(PluginHost.APK_URL)).setup().get();
        for (int i = 0; i < 1000 && first.dialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        File apk = new File(first.getFilesDir(), "apks/demo.apk");
        byte[] kept = Files.readAllBytes(apk.toPath());
        // Clears the logs so logged() only sees messages from the second opening.
        ShadowLog.clear();
        // same plugin file name, but a source that would fail: the kept file is used, nothing is fetched
        Intent again = loadIntent("http://plugins.example/plugins/missing/demo.apk");
        FragmentLoader second = Robolectric.buildActivity(FragmentLoader.class, again).setup().get();
        // The stored APK is byte-identical after the second opening, and its dialog is not showing
        // right after setup, so no new download began.
        assertArrayEquals(kept, Files.readAllBytes(apk.toPath()));
        assertTrue(logged("fragmentClass=" + PluginHost.FRAGMENT_CLASS));
        assertFalse(second.dialog.isShowing());
    }
}
