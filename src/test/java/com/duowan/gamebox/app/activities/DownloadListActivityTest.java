/*
 * Drives DownloadListActivity under Robolectric against the stub server. It checks that enqueued
 * downloads appear in the list, and that tapping a row installs, pauses, resumes, retries or
 * deletes the download depending on its status. Before each test, setUp starts the stub server and
 * mounts shadow external storage, so the manager can write files into the public downloads
 * directory. The download helper enqueues a request and stores the preference entries that link a
 * download id to a game. waitFor polls the provider status while draining the main looper, because
 * list refreshes and dialog callbacks only run there.
 */
package com.duowan.gamebox.app.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.provider.DownloadManager;
import com.duowan.gamebox.app.provider.downloads.Downloads;
import com.duowan.gamebox.app.util.DownloadManagerPro;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.stubs.FileHost;
import com.duowan.gamebox.stubs.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadListActivityTest {

    /**
     * Base URL of the stub file host. download appends a file name to it, and a name the host does
     * not serve, such as missing.apk, ends in a failed download.
     */
    static final String FILES = "http://down.gamebox.example/files/";

    /**
     * Built from the application's own content resolver, so the activity under test and these
     * tests see the same download rows.
     */
    private DownloadManager manager;
    /**
     * Wraps the manager for the status, byte-count and file-name lookups used by waitFor and the
     * assertions.
     */
    private DownloadManagerPro pro;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Points the public directory at the shadow external storage root, so destinations set
        // with setDestinationInExternalPublicDir resolve to a writable sandbox path.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        manager = new DownloadManager(RuntimeEnvironment.getApplication().getContentResolver(),
                RuntimeEnvironment.getApplication().getPackageName());
        pro = new DownloadManagerPro(manager);
    }

    /** A game's download, enqueued and recorded the way the game screens do it. */
    static long download(DownloadManager manager, String name, String gameId, String packageName) {
        // The request targets the Downloads public directory with "/" as the sub-path, carries the
        // file name as its title and is visible in the downloads UI.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(FILES + name));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/");
        request.setTitle(name);
        request.setVisibleInDownloadsUi(true);
        request.setMimeType("application/com.duowan.android.gamebox.app.download.file");
        long id = manager.enqueue(request);
        // Three preference entries link the download to its game. For game "11" with download id 5
        // they are kk_download_id_11 = 5, kk_download_apkname_by_dl_5 = package name and
        // kk_download_game_id_by_dl_5 = "11".
        PrefUtils.putLong(RuntimeEnvironment.getApplication(), "kk_download_id_" + gameId, id);
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "kk_download_apkname_by_dl_" + id, packageName);
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "kk_download_game_id_by_dl_" + id, gameId);
        return id;
    }

    /**
     * Polls up to 2000 times with a 5 ms sleep, about ten seconds plus looper time. As the
     * assertions read the array, index 0 is bytes so far, index 1 the total and index 2 the
     * status. With withBytes it also needs at least one byte, so a RUNNING wait returns
     * mid-transfer rather than before any data arrives.
     */
    static void waitFor(DownloadManagerPro pro, long id, int status, boolean withBytes) throws InterruptedException {
        for (int i = 0; i < 2000; i++) {
            // Drains the main looper before each check, so queued list updates and dialog
            // callbacks run before the status is read.
            shadowOf(Looper.getMainLooper()).idle();
            int[] now = pro.getBytesAndStatus(id);
            if (now[2] == status && (!withBytes || now[0] > 0)) {
                // Only final-state waits take this extra pause. Mid-transfer waits return at once
                // so the download is still running when the test acts.
                if (!withBytes) {
                    // the change notice that follows the final write reaches the list through the main looper
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                return;
            }
            Thread.sleep(5);
        }
        // Reports the status the download was left at, to show where it stopped.
        throw new AssertionError("download " + id + " stayed at status " + pro.getStatusById(id));
    }

    /**
     * Builds a fresh view for the position from the adapter after idling, so it reflects the
     * latest cursor even though the view is not attached to the list.
     */
    private static View row(DownloadListActivity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.listView);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getAdapter().getView(position, null, list);
    }

    private static void click(DownloadListActivity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.listView);
        // Passes the adapter's item id, as a real tap would, so the activity's item-click listener
        // receives the same arguments.
        list.performItemClick(row(activity, position), position, list.getAdapter().getItemId(position));
        // Idles afterwards so the dialog or activity start caused by the click has taken effect
        // before the test checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog() {
        // The most recently shown alert dialog. The assertion fails the test when the click opened
        // none.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    @Test
    public void listsAFinishedApkAndStartsTheSystemInstaller() throws Exception {
        // The download is enqueued before the activity starts, so the list's first query already
        // contains the row.
        long id = download(manager, FileHost.APK, "11", "com.example.demoapk");
        DownloadListActivity activity = Robolectric.buildActivity(DownloadListActivity.class).setup().get();
        waitFor(pro, id, DownloadManager.STATUS_SUCCESSFUL, false);

        // One row gives the count text " (1) ", with a space on each side.
        assertEquals(" (1) ", ((TextView) activity.findViewById(R.id.countText)).getText().toString());
        assertEquals("下载完成", ((TextView) row(activity, 0).findViewById(R.id.download_status)).getText().toString());
        click(activity, 0);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent's data path is read back and compared byte for byte with the file the
        // stub host served.
        assertArrayEquals(FileHost.file(FileHost.APK), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void pausedFromTheListThenResumedCompletes() throws Exception {
        // The activity starts first and the download is added afterwards, so the row must arrive
        // through the list's change notification.
        DownloadListActivity activity = Robolectric.buildActivity(DownloadListActivity.class).setup().get();
        long id = download(manager, FileHost.APK, "12", "com.example.demoapk");
        waitFor(pro, id, DownloadManager.STATUS_RUNNING, true);

        click(activity, 0);
        // On a running row the click opens a dialog whose positive button pauses the download.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int[] paused = pro.getBytesAndStatus(id);
        assertEquals(DownloadManager.STATUS_PAUSED, paused[2]);
        // Fewer bytes than the total proves the pause landed mid-transfer rather than after
        // completion.
        assertTrue("paused half-way", paused[0] < paused[1]);

        // On a paused row the click resumes the download directly: no dialog button is pressed
        // before waiting for success.
        click(activity, 0);
        waitFor(pro, id, DownloadManager.STATUS_SUCCESSFUL, false);
        assertArrayEquals(FileHost.file(FileHost.APK), Files.readAllBytes(new File(pro.getFileName(id)).toPath()));
    }

    @Test
    public void aRefusedDownloadFailsAndOffersRetryOrDelete() throws Exception {
        final long id = download(manager, "missing.apk", "13", "com.example.missing");
        DownloadListActivity activity = Robolectric.buildActivity(DownloadListActivity.class).setup().get();
        waitFor(pro, id, DownloadManager.STATUS_FAILED, false);

        click(activity, 0);
        AlertDialog dialog = dialog();
        // A failed row's dialog offers retry on its positive button, and the message comes from
        // the dialog_failed_body resource.
        assertEquals("重试", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(activity.getString(R.string.dialog_failed_body),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Records the status at each provider change notice. The first entry after retry must be
        // pending or running, proving the row was requeued rather than left failed.
        final List<Integer> seen = new ArrayList<Integer>();
        activity.getContentResolver().registerContentObserver(Downloads.CONTENT_URI, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                seen.add(pro.getStatusById(id));
            }
        });
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // seen.get(0) throws if no change notice arrived, so this also requires that retry
        // notified observers.
        assertTrue("queued again", seen.get(0) == DownloadManager.STATUS_PENDING || seen.get(0) == DownloadManager.STATUS_RUNNING);
        // The file is still missing, so the retried download fails again and the row returns to
        // the failed dialog.
        waitFor(pro, id, DownloadManager.STATUS_FAILED, false);

        click(activity, 0);
        assertEquals("删除", dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // -1 is the status reported for an id with no row, so the negative button removed the
        // download entirely.
        assertEquals(-1, pro.getStatusById(id));
    }

    @Test
    public void selectedDownloadsAreDeletedWithTheirFiles() throws Exception {
        long id = download(manager, FileHost.APK, "14", "com.example.demoapk");
        DownloadListActivity activity = Robolectric.buildActivity(DownloadListActivity.class).setup().get();
        waitFor(pro, id, DownloadManager.STATUS_SUCCESSFUL, false);
        File file = new File(pro.getFileName(id));

        ListView list = (ListView) activity.findViewById(R.id.listView);
        View row = row(activity, 0);
        // Checking a row's box brings up the bottom bar that holds the delete button.
        row.findViewById(R.id.download_checkbox).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_bar).getVisibility());
        activity.findViewById(R.id.button_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // One delete removes the provider row, the file on disk and the game's kk_download_id_
        // preference, which reads back as -1 once gone. The list is then left empty with its empty
        // view shown.
        assertEquals(-1, pro.getStatusById(id));
        assertFalse(file.exists());
        assertEquals(-1L, PrefUtils.getLong(activity, "kk_download_id_14"));
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void itsMenuOpensTheInstaller() {
        DownloadListActivity activity = Robolectric.buildActivity(DownloadListActivity.class).setup().get();
        // Fills a RoboMenu through the activity's own onCreateOptionsMenu, so the item ids match
        // what the activity inflates.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.installer_manager));
        shadowOf(activity).clickMenuItem(R.id.installer_manager);
        // The menu item starts InstallerActivity for a result, not with a plain start.
        assertEquals(InstallerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
