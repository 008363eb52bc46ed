/*
 * Exercises the LPK installer screen against files served by a stub server: opening it from the
 * download list, running the install service it starts, deleting checked games, and two installs
 * that fail. setUp mounts external storage with every block free and builds a DownloadManager over
 * the app's content resolver, wrapped in a DownloadManagerPro. It also deletes any unpacked
 * demo.obb so that checks for that file see only the current test's work. Install tasks run on
 * GameBoxApplication.EXECUTOR; runInstallService waits until its completed-task count rises, then
 * returns the activity started next, which is the package install intent on success or null when
 * the install stopped. Results are read from LPKACTION broadcasts counted by rstCode, from the
 * games database and from the activity's gameItems.
 */
package com.duowan.gamebox.app.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.lpkinstaller.GameItem;
import com.duowan.gamebox.app.provider.DownloadManager;
import com.duowan.gamebox.app.sync.LpkInstallBrocast;
import com.duowan.gamebox.app.sync.LpkInstallService;
import com.duowan.gamebox.app.util.DownloadManagerPro;
import com.duowan.gamebox.stubs.FileHost;
import com.duowan.gamebox.stubs.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
public class InstallerActivityTest {

    private Application app;
    /**
     * Download manager and its wrapper, made new in each test over the application's content
     * resolver.
     */
    private DownloadManager manager;
    private DownloadManagerPro pro;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The public directory is set to the storage root, so the Downloads path used by the
        // config-less LPK test falls under mounted storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // All blocks are free so the LPK fits; the free-space test lowers this after the installer
        // opens.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        manager = new DownloadManager(app.getContentResolver(), app.getPackageName());
        pro = new DownloadManagerPro(manager);
        // Removed first so the file checks that follow prove unpacking by this test alone.
        new File(FileHost.LPK_COPY_PATH, "demo.obb").delete();
    }

    /** Opens the installer the way the download list does for a finished LPK. */
    private InstallerActivity openFromDownloadList() throws Exception {
        // Downloads the served LPK with game id "21" and waits for success; the first row's click
        // must then start the installer with that download's file name.
        long id = DownloadListActivityTest.download(manager, FileHost.LPK, "21", FileHost.LPK_PACKAGE);
        DownloadListActivity list = Robolectric.buildActivity(DownloadListActivity.class).setup().get();
        DownloadListActivityTest.waitFor(pro, id, DownloadManager.STATUS_SUCCESSFUL, false);
        ListView listView = (ListView) list.findViewById(R.id.listView);
        // The download id is passed as the row id, so the click handler gets the finished
        // download.
        listView.performItemClick(listView.getAdapter().getView(0, null, listView), 0, id);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(InstallerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(pro.getFileName(id), intent.getStringExtra("fileName"));
        return Robolectric.buildActivity(InstallerActivity.class, intent).setup().get();
    }

    /** Runs the service the installer started, as the system would, until its install task is done. */
    private Intent runInstallService() throws Exception {
        // Idling lets the installer's service start be recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LpkInstallService.class.getName(), service.getComponent().getClassName());
        ThreadPoolExecutor executor = (ThreadPoolExecutor) GameBoxApplication.EXECUTOR;
        // Baseline taken before the service starts, so a later rise shows that the task this
        // command queued has finished.
        long done = executor.getCompletedTaskCount();
        Robolectric.buildService(LpkInstallService.class, service).create().startCommand(0, 1);
        // Up to 1000 waits of 10 ms, about 10 seconds, for the count to move.
        for (int i = 0; i < 1000 && executor.getCompletedTaskCount() == done; i++) {
            Thread.sleep(10);
        }
        assertTrue("install task ran", executor.getCompletedTaskCount() > done);
        shadowOf(Looper.getMainLooper()).idle();
        // The next started activity is the install intent, or null when the install stopped with
        // an error.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Counts LPKACTION broadcasts with the given rstCode; a missing extra reads as 99, which
     * matches none of 0, 1 or -1 asked here.
     */
    private int broadcasts(int rstCode) {
        int n = 0;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            n += LpkInstallBrocast.LPKACTION.equals(i.getAction()) && i.getIntExtra("rstCode", 99) == rstCode ? 1 : 0;
        }
        return n;
    }

    @Test
    public void installsAnLpkFromTheServer() throws Exception {
        InstallerActivity activity = openFromDownloadList();
        Intent install = runInstallService();

        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals(FileHost.LPK_PACKAGE + ".apk", apk.getName());
        // The written APK must be byte for byte the APK entry inside the served LPK.
        assertArrayEquals(entry(FileHost.file(FileHost.LPK), FileHost.LPK_APK_ENTRY), Files.readAllBytes(apk.toPath()));
        assertTrue("data unpacked to its copy path", new File(FileHost.LPK_COPY_PATH, "demo.obb").isFile());
        // At least one broadcast with code 0, and exactly one with code 1.
        assertTrue(broadcasts(0) > 0);
        assertEquals(1, broadcasts(1));
        assertEquals(1, activity.gameItems.size());
        GameItem item = activity.gameItems.get(0);
        assertEquals(FileHost.LPK_PACKAGE, item.getPackagename());
        assertEquals("游戏安装完成", item.getDescription());
        assertEquals(10, item.getDownloadscount().intValue());
    }

    /**
     * Skips entries until the named one and returns all its bytes, read in 8 KB chunks; the name
     * must be in the archive.
     */
    private static byte[] entry(byte[] zip, String name) throws Exception {
        ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
        while (!in.getNextEntry().getName().equals(name)) {
            in.closeEntry();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void deletesTheCheckedGameWithItsFiles() throws Exception {
        GameItem item = new GameItem(FileHost.LPK_PACKAGE);
        item.setAppid(7L);
        // A stored record with app id 7 ties it to the lpktemp/7 folder and its package to the obb
        // folder made below, both of which deleting must remove.
        item.setApkpath("Demo Game.apk");
        item.setSavePath("/nowhere/demo.lpk");
        item.setDownloadscount(-1);
        GameBoxApplication.dbHelper.getDao(GameItem.class).create(item);
        File unpacked = new File(Environment.getExternalStorageDirectory(), "lpk/lpktemp/7");
        File obb = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + FileHost.LPK_PACKAGE);
        unpacked.mkdirs();
        obb.mkdirs();
        InstallerActivity activity = Robolectric.buildActivity(InstallerActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.installer_list);
        assertEquals(1, list.getAdapter().getCount());

        list.getAdapter().getView(0, null, list).findViewById(R.id.select_btn).performClick();
        // Checking the row updates the status line to a count of one selected game.
        assertEquals(activity.getString(R.string.installer_selected, 1),
                ((TextView) activity.findViewById(R.id.installer_status)).getText().toString());
        activity.findViewById(R.id.installer_delete).performClick();

        assertTrue(GameBoxApplication.dbHelper.getAllGameItem().isEmpty());
        assertEquals(0, list.getAdapter().getCount());
        assertFalse(unpacked.exists());
        assertFalse(obb.exists());
    }

    @Test
    public void uncheckingARowKeepsTheRowsWhoseNumberEndsInIt() throws Exception {
        for (int i = 0; i < 12; i++) {
            GameItem item = new GameItem("com.example.games.g" + i);
            item.setAppid((long) i);
            item.setApkpath("Game " + i + ".apk");
            item.setDownloadscount(-1);
            GameBoxApplication.dbHelper.getDao(GameItem.class).create(item);
        }
        InstallerActivity activity = Robolectric.buildActivity(InstallerActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.installer_list);
        // Package names are taken by position from gameItems, the same order the adapter shows.
        String one = activity.gameItems.get(1).getPackagename();
        String eleven = activity.gameItems.get(11).getPackagename();
        // One row view is kept and clicked twice, so its second click unchecks what its first
        // checked, while row 11 stays checked.
        View row1 = list.getAdapter().getView(1, null, list).findViewById(R.id.select_btn);
        row1.performClick();
        list.getAdapter().getView(11, null, list).findViewById(R.id.select_btn).performClick();
        row1.performClick();
        activity.findViewById(R.id.installer_delete).performClick();

        List<String> left = new ArrayList<String>();
        for (GameItem item : GameBoxApplication.dbHelper.getAllGameItem()) {
            left.add(item.getPackagename());
        }
        assertTrue(left.contains(one));
        assertFalse(left.contains(eleven));
        // 12 games minus the one still checked leaves 11.
        assertEquals(11, left.size());
    }

    @Test
    public void anLpkWithoutItsConfigIsNotInstalled() throws Exception {
        // An LPK holding only the APK entry and no config.
        Map<String, byte[]> entries = new LinkedHashMap<String, byte[]>();
        entries.put(FileHost.LPK_APK_ENTRY, FileHost.file(FileHost.APK));
        File lpk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "nocfg.lpk");
        lpk.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(lpk);
        out.write(FileHost.zip(entries));
        out.close();
        Intent intent = new Intent(app, InstallerActivity.class).putExtra("type", "install")
                .putExtra("fileName", lpk.getPath()).putExtra("pkgName", "").putExtra("gameId", "22");
        InstallerActivity activity = Robolectric.buildActivity(InstallerActivity.class, intent).setup().get();

        // No install screen starts, one broadcast carries -1, and neither the database nor the
        // screen gains a game.
        assertNull(runInstallService());
        assertEquals(1, broadcasts(-1));
        assertTrue(GameBoxApplication.dbHelper.getAllGameItem().isEmpty());
        assertTrue(activity.gameItems.isEmpty());
    }

    @Test
    public void anLpkLargerThanTheFreeSpaceStopsWithItsError() throws Exception {
        InstallerActivity activity = openFromDownloadList();
        // Storage now reports no free blocks, after the installer opened but before its service
        // runs.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 0, 0);
        assertNull(runInstallService());

        // Nothing is unpacked when space runs short.
        assertFalse(new File(FileHost.LPK_COPY_PATH, "demo.obb").exists());
        assertEquals(1, broadcasts(-1));
        AlertDialog dialog = activity.alertDialog;
        assertNotNull(dialog);
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("内存卡空间不足"));
        // The error is shown in the activity's own dialog, which is also the latest one shown.
        assertEquals(ShadowAlertDialog.getLatestDialog(), dialog);
    }
}
