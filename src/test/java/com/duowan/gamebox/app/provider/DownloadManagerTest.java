/*
 * Runs the app's own DownloadManager against files from StubServer, with external storage mounted.
 * DownloadManagerPro wraps the same manager and is used to read a download's status and local file
 * name by id. waitFor polls a download's status, idling the main looper between reads, until it
 * reaches one of the given statuses. One test holds a Wi-Fi-only download paused until a connected
 * Wi-Fi network is broadcast. The other enqueues the same file twice and checks that removing one
 * leaves the other in place.
 */
package com.duowan.gamebox.app.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.duowan.gamebox.app.util.DownloadManagerPro;
import com.duowan.gamebox.stubs.FileHost;
import com.duowan.gamebox.stubs.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    /**
     * Base URL under which the enqueued file names are requested.
     */
    static final String FILES = "http://down.gamebox.example/files/";

    private DownloadManager manager;
    private DownloadManagerPro pro;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Points the public storage directory at the external storage directory, so
        // DIRECTORY_DOWNLOADS resolves inside the test's mounted storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Context context = RuntimeEnvironment.getApplication();
        manager = new DownloadManager(context.getContentResolver(), context.getPackageName());
        pro = new DownloadManagerPro(manager);
    }

    /** Enqueued the way the game screens do it: into the public Downloads folder, named by the URL. */
    static long enqueue(DownloadManager manager, String name) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(FILES + name));
        // A subpath of "/" names no file, so the manager has to choose the file name itself. The
        // second test relies on it choosing a different name for a second copy.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/");
        request.setTitle(name);
        request.setVisibleInDownloadsUi(true);
        request.setMimeType("application/com.duowan.android.gamebox.app.download.file");
        return manager.enqueue(request);
    }

    /**
     * Returns the first listed status the download reaches. It fails after 1000 rounds of 10 ms,
     * reporting the last status seen. Called with no statuses, it can only fail.
     */
    static int waitFor(DownloadManagerPro pro, long id, int... statuses) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            int status = pro.getStatusById(id);
            for (int s : statuses) {
                if (status == s) {
                    return status;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("download " + id + " stayed at status " + pro.getStatusById(id));
    }

    @Test
    public void aWifiOnlyDownloadWaitsForWifiAndStartsWhenItConnects() throws Exception {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(FILES + FileHost.APK));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/");
        // Only Wi-Fi is allowed, and no Wi-Fi network is active yet. The download is therefore
        // expected to pause with reason PAUSED_QUEUED_FOR_WIFI.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        long id = manager.enqueue(request);
        waitFor(pro, id, DownloadManager.STATUS_PAUSED);
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
        cursor.moveToFirst();
        assertEquals(DownloadManager.PAUSED_QUEUED_FOR_WIFI, cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON)));
        cursor.close();

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes a connected Wi-Fi network the active one. The CONNECTIVITY_ACTION broadcast that
        // follows is what lets the paused download resume.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(pro, id, DownloadManager.STATUS_SUCCESSFUL);
        // The saved file must match the bytes FileHost serves for that name exactly.
        assertArrayEquals(FileHost.file(FileHost.APK), Files.readAllBytes(new File(pro.getFileName(id)).toPath()));
    }

    @Test
    public void removeDeletesRowAndFileAndASecondCopyGetsItsOwnName() throws Exception {
        long first = enqueue(manager, FileHost.APK);
        long second = enqueue(manager, FileHost.APK);
        waitFor(pro, first, DownloadManager.STATUS_SUCCESSFUL);
        waitFor(pro, second, DownloadManager.STATUS_SUCCESSFUL);
        File file = new File(pro.getFileName(first));
        // Two requests for the same URL must end up in two different files.
        assertFalse(file.equals(new File(pro.getFileName(second))));

        manager.remove(first);
        // getStatusById must return -1 once the row is gone. The file of the removed download must
        // be deleted while the second copy's file stays.
        assertEquals(-1, pro.getStatusById(first));
        assertFalse(file.exists());
        assertTrue(new File(pro.getFileName(second)).exists());
    }
}
