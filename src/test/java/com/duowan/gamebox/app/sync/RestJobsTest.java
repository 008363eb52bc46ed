/*
 * Runs the app's one-off network tasks against StubServer and checks what each leaves behind. That
 * is a preference, an entry DataHost records (request, device or download ping), a callback value,
 * or provider rows. Service results are observed through SyncServiceTest.Events, which is
 * registered on the default EventBus before each test and unregistered after; its got collection
 * is checked for the numbers posted. await polls a condition up to 500 times, idling the main
 * looper and sleeping 10 ms between checks, because the tasks deliver their results there. Sign-in
 * is tested both by running the signature task directly with types 0 and 1 and through the More
 * tab's button.
 */
package com.duowan.gamebox.app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProviderOperation;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.GameBoxActivity;
import com.duowan.gamebox.app.callbacks.IAsyncCallback;
import com.duowan.gamebox.app.dataprovider.GameBoxDataProviderHelper;
import com.duowan.gamebox.app.dataprovider.GameBoxDataSchema;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.model.SignatureEntityRespone;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDownloadUrlUtil;
import com.duowan.gamebox.stubs.DataHost;
import com.duowan.gamebox.stubs.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import de.greenrobot.event.EventBus;

/** The app's one-shot REST jobs against the stand-in: registration, version, sign-in, search and the small tasks. */
@RunWith(RobolectricTestRunner.class)
public class RestJobsTest {

    private final SyncServiceTest.Events events = new SyncServiceTest.Events();
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // EventBus.getDefault() is shared across tests, so the unregister in tearDown stops this
        // instance from receiving later tests' events.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    /** Runs the main looper until {@code done} holds (background tasks post their results there). */
    private static void await(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // The condition is checked once more after the loop, so a timeout fails with "timed out"
        // instead of returning quietly.
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.call());
    }

    @Test
    public void deviceRegistrationStoresTheIssuedToken() throws Exception {
        new DeviceRegisterService(app, app.getResources().getDisplayMetrics()).registerDevice();
        // Registration is expected to post 1 when done. The token then read from preferences must
        // key a device whose packageName is the app's.
        await(() -> events.got.contains(1));
        String token = PrefUtils.getAccessToken(app);
        assertEquals("com.duowan.gamebox.app", DataHost.DEVICES.get(token).get("packageName").getAsString());
    }

    @Test
    public void versionCheckReportsTheNewerVersion() throws Exception {
        UpdateVersionService service = new UpdateVersionService(app, app.getResources().getDisplayMetrics());
        service.updateInfo();
        // The version check is expected to post 0. The server's answer must be version "120" with
        // indicator "1".
        await(() -> events.got.contains(0));
        assertEquals("120", service.getNewVersionEntity().getAppVersionNumber());
        assertEquals("1", service.getNewVersionEntity().getIndicator());
    }

    @Test
    public void dailySignInOncePerDay() throws Exception {
        PrefUtils.setYYUid(app, 50001L);
        // With uid 50001: type 0 first answers code "0". Type 1 then answers "1" with 1 day and a
        // positive bean count, and type 0 now answers "1". A second type 1 answers "-2" with the
        // same bean count, so a second sign-in the same day is refused.
        assertEquals("0", signature(0).getCode());
        SignatureEntityRespone first = signature(1);
        assertEquals("1", first.getCode());
        assertEquals(1, first.getDays());
        assertTrue(first.getBean() > 0);
        assertEquals("1", signature(0).getCode());
        SignatureEntityRespone again = signature(1);
        assertEquals("-2", again.getCode());
        assertEquals(first.getBean(), again.getBean());
    }

    /**
     * Runs SignatureAsyncTask with the given type and waits for its callback. A null callback
     * value never ends the wait, and any other value is cast to SignatureEntityRespone.
     */
    private SignatureEntityRespone signature(int type) throws Exception {
        final AtomicReference<Object> result = new AtomicReference<Object>();
        new SignatureAsyncTask(type, new IAsyncCallback() {
            @Override
            public void execute(Object value) {
                result.set(value);
            }
        }, app).execute();
        await(() -> result.get() != null);
        return (SignatureEntityRespone) result.get();
    }

    @Test
    public void signButtonOnTheMoreTabSignsIn() throws Exception {
        PrefUtils.setYYUid(app, 50003L);
        PrefUtils.setPassPort(app, "player50003");
        GameBoxActivity main = Robolectric.buildActivity(GameBoxActivity.class).setup().get();
        main.findViewById(R.id.tab_more).performClick();
        // The wait ends once the tab's sign button is in the view tree.
        await(() -> main.findViewById(R.id.sign_button) != null);
        main.findViewById(R.id.sign_button).performClick();
        // Done once the stored signature flag is 1; the stored bean count must then be positive.
        await(() -> PrefUtils.getSignatrue(app) == 1);
        assertTrue(PrefUtils.getKdou(app) > 0);
    }

    @Test
    public void accountIsCheckedAfterUdbLogin() throws Exception {
        PrefUtils.setYYUid(app, 50002L);
        PrefUtils.setPassPort(app, "player50002");
        // setPackage limits the broadcast to this app. The test expects it to trigger the user
        // check and set the check flag.
        app.sendBroadcast(new Intent("com.duowan.udblogin_check").setPackage(app.getPackageName()));
        await(() -> PrefUtils.getCheckUser(app));
        // DataHost.REQUESTS holds "host path" strings; this entry shows the check_user call went
        // out.
        assertTrue(DataHost.REQUESTS.contains("client.example /mobile/check_user"));
    }

    @Test
    public void keywordSearchReturnsOnlyMatchingGames() throws Exception {
        HomeRecommendsFetcher fetcher = new HomeRecommendsFetcher(app);
        // Page 1, 20 per page, the key "search_跑酷", type "search" and the keyword. The returned
        // operations are applied so the rows can be read back under that key.
        ArrayList<ContentProviderOperation> ops = fetcher.fetchAndParse(1, 20, "search_跑酷", "search", "跑酷");
        app.getContentResolver().applyBatch(GameBoxDataSchema.CONTENT_AUTHORITY, ops);
        List<HomeRecommendsEntity> found = GameBoxDataProviderHelper.loadHomeRecommend(app, 1, 20, "search_跑酷");
        List<String> titles = new ArrayList<String>();
        for (HomeRecommendsEntity e : found) {
            titles.add(e.getRecommendTitle());
        }
        assertEquals(2, titles.size());
        assertTrue(titles.contains("天天跑酷") && titles.contains("跑酷忍者"));
        // Two matches at 20 per page make 1 page.
        assertEquals(1, fetcher.getPageCount());
        // a second page of one result each
        ops = fetcher.fetchAndParse(2, 1, "search_跑酷_2", "search", "跑酷");
        // The same two matches at 1 per page make 2 pages, and page 2 yields a single operation.
        assertEquals(2, fetcher.getPageCount());
        assertEquals(1, ops.size());
    }

    @Test
    public void detailRecommendationsReachTheHandler() throws Exception {
        final AtomicReference<Object> got = new AtomicReference<Object>();
        // The task hands its list to the Handler as msg.obj. The Handler runs on the main looper,
        // so await's idling delivers the message.
        new DetailGameRecommentAsyncTask("1002", app, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got.set(msg.obj);
            }
        }).execute();
        await(() -> got.get() != null);
        @SuppressWarnings("unchecked")
        List<HomeRecommendsEntity> games = (List<HomeRecommendsEntity>) got.get();
        assertEquals("武侠世界", games.get(0).getRecommendTitle());
        assertEquals(1, games.size());
    }

    @Test
    public void hotSearchWordsComeFromThisMachineNotTheFixedIp() throws Exception {
        new GameRecommandsAsyncTask(app).execute();
        // The two words are stored in preferences as one space-separated string.
        await(() -> "天天跑酷 三国群英传".equals(PrefUtils.getRecommedGame(app)));
        // The recorded request must name the host given by the gamebox.fixed_ip system property,
        // with path /comment/getCommendGames.do.
        assertTrue(DataHost.REQUESTS.contains(System.getProperty("gamebox.fixed_ip") + " /comment/getCommendGames.do"));
    }

    @Test
    public void downloadPingNamesTheGameAndPackageKind() throws Exception {
        new ReportDownloadUrlUtil(app, "1002", 1).execute();
        new ReportDownloadUrlUtil(app, "1003", 0).execute();
        // Game 1002 reported with 1 must give a ping ending "1-11-12-1", and 1003 with 0 one
        // ending "1-10-12-1". The next check makes sure 1002 was not also recorded in the form for
        // 0.
        await(() -> DataHost.DOWNLOAD_PINGS.contains("1002/1-11-12-1") && DataHost.DOWNLOAD_PINGS.contains("1003/1-10-12-1"));
        assertFalse(DataHost.DOWNLOAD_PINGS.contains("1002/1-10-12-1"));
    }
}
