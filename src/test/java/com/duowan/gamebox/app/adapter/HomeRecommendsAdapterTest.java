/*
 * Tests that HomeRecommendsAdapter's download button text follows each row's download state. Three
 * rows point at StubServer addresses; the first points to a real file, the second to a missing
 * one, and the third is never downloaded. Two downloads are started through dowload2, and the test
 * polls DownloadManagerPro until one has succeeded and the other failed. Fresh row views then have
 * to show open, retry and download texts in turn.
 */
package com.duowan.gamebox.app.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.provider.DownloadManager;
import com.duowan.gamebox.app.util.DownloadManagerPro;
import com.duowan.gamebox.stubs.FileHost;
import com.duowan.gamebox.stubs.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeRecommendsAdapterTest {

    /**
     * Base address of files that StubServer serves, joined with FileHost names or a missing name.
     */
    private static final String FILES = "http://down.gamebox.example/files/";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // Marks external storage as mounted before each test, so the download manager has a place
        // to write files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * meta doubles as the recommend id, and the package name ends in meta under a "notinstalled"
     * prefix, so no row's package is installed.
     */
    private static HomeRecommendsEntity row(String meta, String apkUrl) {
        HomeRecommendsEntity row = new HomeRecommendsEntity();
        row.setMeta(meta);
        row.setRecommendId(meta);
        row.setRecommendType("game");
        row.setRecommendTitle("game " + meta);
        row.setApkUrl(apkUrl);
        row.setPackageName("com.example.notinstalled" + meta);
        row.setGameSize("1024");
        row.setDownloadCount("10");
        return row;
    }

    private static String buttonText(HomeRecommendsAdapter adapter, int position) {
        // A null convertView and parent make the adapter inflate a fresh row each call, so the
        // text reflects the current state.
        return ((Button) adapter.getView(position, null, null).findViewById(R.id.download_button)).getText().toString();
    }

    private static void waitForStatus(DownloadManagerPro pro, long id, int status) throws Exception {
        // Polls up to 1000 times, 10 ms apart, idling the main looper each time, then asserts the
        // status so a timeout fails with the last status seen.
        for (int i = 0; i < 1000 && pro.getStatusById(id) != status; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(status, pro.getStatusById(id));
    }

    @Test
    public void downloadButtonFollowsTheRowsDownload() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DownloadManager manager = new DownloadManager(context.getContentResolver(), context.getPackageName());
        DownloadManagerPro pro = new DownloadManagerPro(manager);
        List<HomeRecommendsEntity> rows = new ArrayList<HomeRecommendsEntity>();
        HomeRecommendsEntity done = row("1", FILES + FileHost.APK);
        HomeRecommendsEntity failed = row("2", FILES + "missing.apk");
        rows.add(done);
        rows.add(failed);
        rows.add(row("3", FILES + FileHost.APK));
        HomeRecommendsAdapter adapter = new HomeRecommendsAdapter(context, rows, manager, pro);

        Button button = new Button(context);
        // The text changes as soon as the download is queued, before any bytes arrive; -1 is
        // passed as the position.
        adapter.dowload2(done, -1, button);
        assertEquals("正在下载", button.getText().toString());
        adapter.dowload2(failed, -1, new Button(context));
        // getDownloadId is read after dowload2, which stored the queued id on the row.
        waitForStatus(pro, done.getDownloadId(), DownloadManager.STATUS_SUCCESSFUL);
        waitForStatus(pro, failed.getDownloadId(), DownloadManager.STATUS_FAILED);

        assertEquals(context.getString(R.string.btn_title_open), buttonText(adapter, 0));
        int size = FileHost.file(FileHost.APK).length;
        // After success both progress and maximum equal the served file's byte length, which is
        // what the open text relies on.
        assertEquals(size, done.getProgressSize());
        assertEquals(size, done.getMaxSize());
        assertEquals(context.getString(R.string.retry_download), buttonText(adapter, 1));
        // The third row was never started, so it keeps the plain download text.
        assertEquals(context.getString(R.string.down_btn_download), buttonText(adapter, 2));
    }
}
