package com.duowan.gamebox.app.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.lpkinstaller.GameItem;
import com.duowan.gamebox.app.provider.DownloadManager;
import com.duowan.gamebox.app.util.DownloadManagerPro;
import com.duowan.gamebox.stubs.FileHost;
import com.duowan.gamebox.stubs.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
public class LpkInstallServiceTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        new File(FileHost.LPK_COPY_PATH, "demo.obb").delete();
    }

    /** The server's LPK, downloaded the way the game screens download one. */
    private String downloadLpk() throws Exception {
        DownloadManager manager = new DownloadManager(app.getContentResolver(), app.getPackageName());
        DownloadManagerPro pro = new DownloadManagerPro(manager);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://down.gamebox.example/files/" + FileHost.LPK));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/");
        long id = manager.enqueue(request);
        for (int i = 0; i < 1000 && pro.getStatusById(id) != DownloadManager.STATUS_SUCCESSFUL; i++) {
            Thread.sleep(10);
        }
        assertEquals(DownloadManager.STATUS_SUCCESSFUL, pro.getStatusById(id));
        return pro.getFileName(id);
    }

    /** Starts the service as the installer's handler does, until its install task is done; the started install, if any. */
    private Intent install(String path) throws Exception {
        ThreadPoolExecutor executor = (ThreadPoolExecutor) GameBoxApplication.EXECUTOR;
        long done = executor.getCompletedTaskCount();
        Robolectric.buildService(LpkInstallService.class, new Intent(app, LpkInstallService.class).putExtra("lpk_url", path))
                .create().startCommand(0, 1);
        for (int i = 0; i < 1000 && executor.getCompletedTaskCount() == done; i++) {
            Thread.sleep(10);
        }
        assertTrue("install task ran", executor.getCompletedTaskCount() > done);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private int broadcasts(int rstCode) {
        int n = 0;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            n += LpkInstallBrocast.LPKACTION.equals(i.getAction()) && i.getIntExtra("rstCode", 99) == rstCode ? 1 : 0;
        }
        return n;
    }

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
    public void installsAnLpkFromTheServer() throws Exception {
        Intent install = install(downloadLpk());

        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals(FileHost.LPK_PACKAGE + ".apk", apk.getName());
        assertArrayEquals(entry(FileHost.file(FileHost.LPK), FileHost.LPK_APK_ENTRY), Files.readAllBytes(apk.toPath()));
        assertArrayEquals(entry(FileHost.file(FileHost.LPK), FileHost.LPK_DATA_ENTRY),
                Files.readAllBytes(new File(FileHost.LPK_COPY_PATH, "demo.obb").toPath()));
        assertEquals(1, broadcasts(1));
        assertTrue(broadcasts(0) > 0);
        assertEquals(1, broadcasts(-2));
        List<GameItem> items = GameBoxApplication.dbHelper.getAllGameItem();
        assertEquals(1, items.size());
        assertEquals(FileHost.LPK_PACKAGE, items.get(0).getPackagename());
    }

    @Test
    public void anLpkWithoutItsConfigIsNotInstalled() throws Exception {
        Map<String, byte[]> entries = new LinkedHashMap<String, byte[]>();
        entries.put(FileHost.LPK_APK_ENTRY, FileHost.file(FileHost.APK));
        File lpk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "nocfg.lpk");
        lpk.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(lpk);
        out.write(FileHost.zip(entries));
        out.close();

        assertNull(install(lpk.getPath()));
        assertEquals(0, shadowOf(app).getBroadcastIntents().size());
        assertTrue(GameBoxApplication.dbHelper.getAllGameItem().isEmpty());
    }

    @Test
    public void anLpkLargerThanTheFreeSpaceStopsWithItsError() throws Exception {
        String lpk = downloadLpk();
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 0, 0);

        assertNull(install(lpk));
        assertFalse(new File(FileHost.LPK_COPY_PATH, "demo.obb").exists());
        assertEquals(1, broadcasts(-1));
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (i.getIntExtra("rstCode", 99) == -1) {
                assertTrue(i.getStringExtra("error").contains("内存卡空间不足"));
            }
        }
    }
}
