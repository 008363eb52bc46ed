/*
 * Drives SyncService through the intents the app queues, against StubServer, and checks three
 * outputs: the local tables read back through GameBoxDataProviderHelper, the requests recorded in
 * DataHost.FEEDBACK, and the integer event codes posted on the default EventBus. setUp starts
 * StubServer and registers the Events collector before each test, and tearDown unregisters it.
 * Started services are not run by the runtime on their own. Each test calls runStartedServices,
 * which runs the queued intents synchronously, so every assertion after it sees finished syncs.
 */
package com.duowan.gamebox.app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.duowan.gamebox.app.activities.StartActivity;
import com.duowan.gamebox.app.dataprovider.GameBoxDataProviderHelper;
import com.duowan.gamebox.app.model.ActivityListEntity;
import com.duowan.gamebox.app.model.CategoryEntity;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.model.MobileFeedback;
import com.duowan.gamebox.app.model.TagsEntity;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.stubs.DataHost;
import com.duowan.gamebox.stubs.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** The catalogue sync, feedback and install-log upload: SyncService against the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest {

    /**
     * Collector for the default EventBus that records the event code of each EventBusMessage in
     * arrival order, so tests check codes with contains or containsAll rather than by position.
     */
    public static class Events {
        final List<Integer> got = new ArrayList<Integer>();

        /**
         * EventBus finds this handler by the name onEvent and its parameter type, so renaming it
         * or changing the parameter stops collection without any error.
         */
        public void onEvent(EventBusMessage msg) {
            got.add(msg.getEvent());
        }
    }

    /**
     * JUnit builds a new test instance per test, so each test starts with an empty list of codes.
     */
    private final Events events = new Events();
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        // The bus is a process-wide singleton, so without this a finished test's collector would
        // stay registered and keep receiving later tests' events.
        EventBus.getDefault().unregister(events);
    }

    /** Runs every intent the app has queued for SyncService, as the system would. */
    private int runStartedServices() {
        // Drains the started-service queue until it returns null; intents queued while one is
        // being handled are picked up on a later pass of the same loop. Each intent must name
        // SyncService, or the assertion fails. handleIntent runs on the test thread, so the
        // returned count is the number of finished runs.
        int n = 0;
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; n++) {
            assertEquals(SyncService.class.getName(), i.getComponent().getClassName());
            Robolectric.buildIntentService(SyncService.class, i).create().handleIntent();
        }
        return n;
    }

    @Test
    public void startActivitySyncFillsEveryTable() {
        // the channel-recommend part only runs for the "yjaz" channel
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("GAMEBOX_CHANNEL", "yjaz");
        // setup() takes the activity through create, start and resume, and during that
        // StartActivity queues its sync intents; with the channel set it queues seven.
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals(7, runStartedServices());
        assertTrue(events.got.containsAll(java.util.Arrays.asList(2, 4, 5, 7)));

        // The expected titles and sizes below are the data that StubServer returns, as stored by
        // the sync.
        List<HomeRecommendsEntity> tabs = GameBoxDataProviderHelper.loadHomeTabs(app);
        assertEquals("精选", tabs.get(0).getRecommendTitle());
        assertEquals(3, tabs.size());
        assertEquals(3, GameBoxDataProviderHelper.loadTopRecommend(app).size());
        List<HomeRecommendsEntity> home = GameBoxDataProviderHelper.loadHomeRecommend(app, 1, 20);
        assertEquals(13, home.size());
        assertEquals("三国群英传", home.get(0).getRecommendTitle());
        assertEquals("http://down.gamebox.example/files/demo.lpk", home.get(0).getApkUrl());
        assertEquals(4, GameBoxDataProviderHelper.loadChannelRecommend(app, 1, 40).size());
        assertEquals(4, GameBoxDataProviderHelper.loadSearchRecommend(app).size());
        assertEquals(4, GameBoxDataProviderHelper.loadTags(app).size());
        List<CategoryEntity> categories = GameBoxDataProviderHelper.loadCategory(app);
        assertEquals(6, categories.size());
        assertEquals("休闲益智", categories.get(0).getCategoryTitle());
        // Each category carries its own tags in stored order; the first category's tags are
        // compared as an ordered list.
        List<CategoryEntity> withTags = GameBoxDataProviderHelper.loadCategoryWithTags(app);
        List<String> casualTags = new ArrayList<String>();
        for (TagsEntity t : withTags.get(0).getTags()) {
            casualTags.add(t.getTagTitle());
        }
        assertEquals(java.util.Arrays.asList("热门", "单机", "跑酷"), casualTags);
        List<ActivityListEntity> activities = GameBoxDataProviderHelper.loadMoreActivity(app);
        assertEquals("每日签到送K豆", activities.get(0).getTitle());
        assertEquals(3, activities.size());
    }

    @Test
    public void feedbackReachesTheServer() {
        // SyncService reads the token from preferences and sends it as accessToken with the
        // feedback.
        PrefUtils.setAccessToken(app, "token-1");
        MobileFeedback feedback = new MobileFeedback();
        feedback.setDeviceUUID("device-1");
        feedback.setFeedback("下载太慢了");
        feedback.setContactInfo("qq 12345");
        // DataHost.FEEDBACK keeps every request it received and is not cleared between tests, so
        // the index taken here selects this test's entry.
        int before = DataHost.FEEDBACK.size();
        // The feedback travels as a JSON string extra named "feedback".
        app.startService(new Intent(SyncService.FEEDBACK, null, app, SyncService.class)
                .putExtra("feedback", new Gson().toJson(feedback)));
        runStartedServices();
        JsonObject got = DataHost.FEEDBACK.get(before);
        assertEquals("下载太慢了", got.get("feedback").getAsString());
        assertEquals("token-1", got.get("accessToken").getAsString());
        assertTrue(events.got.contains(3));
    }

    @Test
    public void installLogIsUploadedThenDeleted() throws Exception {
        // The log file sits under the package-named directory on external storage; mkdirs is
        // needed because that directory does not exist in a fresh environment.
        File log = new File(Environment.getExternalStorageDirectory(), app.getPackageName() + "/lpk_log.txt");
        log.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(log);
        // Written as UTF-8 so that the comparison with the uploaded feedback text holds byte for
        // byte.
        out.write("安装失败: 空间不足".getBytes("UTF-8"));
        out.close();
        int before = DataHost.FEEDBACK.size();
        app.startService(new Intent(SyncService.REPORT_LOG, null, app, SyncService.class)
                .putExtra("filePath", log.getPath()));
        runStartedServices();
        JsonObject got = DataHost.FEEDBACK.get(before);
        // The uploaded log arrives as feedback with the fixed deviceUUID "reportFileLog", and the
        // file is deleted only after the upload.
        assertEquals("reportFileLog", got.get("deviceUUID").getAsString());
        assertEquals("安装失败: 空间不足", got.get("feedback").getAsString());
        assertFalse(log.exists());
    }
}
