/*
 * Follows analytics from the public calls to what the ReportHost stub receives: PASReport events,
 * the game box agent's heartbeat and session timeout, stored errors and crashes, and the
 * ReportHandler store and upload. Each test starts the stubs through ReportWait.start, then
 * configures an agent or builds ReportHandler directly, and waits on the stub rather than on the
 * agent. idleFor on the main looper fakes elapsed time for heartbeats and session expiry, while
 * ReportWait.drain waits for queued engine tasks. Tests that check exact deliveries first drain
 * and clear the stub so that earlier events cannot match.
 */
package com.yy.sdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.duowan.gamebox.app.activities.BaseActivity;
import com.duowan.gamebox.stubs.ReportHost;
import com.duowan.mobile.minersdk.report.PASReport;
import com.yy.sdk.report.entity.ExtraInfo;
import com.yy.sdk.report.entity.ReportProtoc;
import com.yy.sdk.report.handler.ReportHandler;
import com.yy.sdk.report.interf.IAnalyseAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URLDecoder;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ReportAgentTest {

    /**
     * A bare screen on the app's BaseActivity whose lifecycle drives the agent; as a nested class
     * its pageview eid ends in ReportAgentTest$Page.
     */
    public static class Page extends BaseActivity {
    }

    @Test
    public void pasReportEventArrivesWithItsExtraInfo() throws Exception {
        Application app = ReportWait.start();
        PASReport.init(app);
        // The event arrives with the id appended to error/download/ and the message as its
        // exception ext entry.
        PASReport.downloadExceptionReport(app, "42", "连接超时");

        Object[] got = ReportWait.awaitEid("error/download/42");
        ReportProtoc.SessionData session = (ReportProtoc.SessionData) got[0];
        ReportProtoc.Event event = (ReportProtoc.Event) got[1];
        assertEquals("连接超时", ReportWait.ext(event, "exception"));
        assertEquals(PASReport.DOWNLOAD_EXCEPTION_DESC, event.getEidDesc());
        assertEquals("/event", event.getAct());
        // PASReport's session carries yy_miner, android and self, unlike the kk_mobile game box
        // session.
        assertEquals("yy_miner", session.getPro());
        assertEquals("android", session.getCha());
        assertEquals("self", session.getRso());
        assertEquals(session.getSessionId(), event.getSessionId());
    }

    @Test
    public void heartbeatRepeatsEveryIntervalWhileResumed() throws Exception {
        Application app = ReportWait.start();
        ReportWait.configureGameBox(app);
        ActivityController<Page> page = Robolectric.buildActivity(Page.class).setup();
        // Lets the setup tasks finish and waits half a second before clearing, so the heartbeat
        // matched below was sent after the clear.
        ReportWait.drain();
        Thread.sleep(500);
        ReportHost.clear();

        // Ten seconds is the heartbeat interval configureGameBox sets, so one heartbeat is
        // expected while the page is resumed.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        ReportWait.await((session, event) -> "heartbeat".equals(event.getEid()) && "kk_mobile".equals(session.getPro()));
        page.pause();
    }

    @Test
    public void sessionTimesOutThirtySecondsAfterPause() throws Exception {
        Application app = ReportWait.start();
        ReportWait.configureGameBox(app);
        Robolectric.buildActivity(Page.class).setup().pause();
        String first = ((ReportProtoc.Event) ReportWait.awaitEid("pageview/ReportAgentTest$Page")[1]).getSessionId();
        ReportHost.clear();

        // Thirty-one seconds is past the 30 s session timeout from configureGameBox, so the next
        // page's pageview must carry a new session id.
        shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS);
        Robolectric.buildActivity(Page.class).setup().pause();
        String next = ((ReportProtoc.Event) ReportWait.awaitEid("pageview/ReportAgentTest$Page")[1]).getSessionId();
        assertNotEquals(first, next);
    }

    @Test
    public void errorsAndCrashesAreStoredAndSentOnFlush() throws Exception {
        Application app = ReportWait.start();
        IAnalyseAgent agent = ReportWait.configureGameBox(app);
        ReportWait.drain();

        agent.onError("request", "网络", "连接超时");
        // Invokes the default uncaught-exception handler by hand instead of throwing on a thread;
        // the cause's text must still reach the stored stack.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalStateException("boom", new RuntimeException("root cause")));
        CountDownLatch flushed = new CountDownLatch(1);
        agent.flush(flushed::countDown);
        assertTrue(flushed.await(10, TimeUnit.SECONDS));

        ReportProtoc.Event error = (ReportProtoc.Event) ReportWait.awaitEid("error/request")[1];
        assertEquals("错误/网络", error.getEidDesc());
        // Content reaches the host URL-encoded and is decoded as UTF-8; the eidDesc is the
        // category after a 错误/ prefix.
        assertEquals("连接超时", URLDecoder.decode(error.getContent(), "UTF-8"));
        ReportProtoc.Event crash = (ReportProtoc.Event) ReportWait.awaitEid("error/crash")[1];
        String stack = URLDecoder.decode(crash.getContent(), "UTF-8");
        assertTrue(stack.contains("IllegalStateException: boom"));
        assertTrue(stack.contains("root cause"));
    }

    @Test
    public void storeKeepsEachSessionsEventsAndIsClearedOnceDelivered() throws Exception {
        Application app = ReportWait.start();
        // Builds the handler without an agent, then drains, uploads once and clears the stub so
        // that the store and the host start empty.
        ReportHandler.build(app);
        ReportWait.drain();
        ReportHandler.doReport();
        ReportHost.clear();

        ReportProtoc.SessionData one = session("s-1");
        // dur 5 and num 0 give dur "5" and no num; the contentId ExtraInfo fills contentid, while
        // other entries become ext pairs.
        ReportHandler.update(one, ReportHandler.buildEvent(one, app, "click/a", "甲", 5, 0,
                new ExtraInfo("contentId", "7"), new ExtraInfo("k", "v")));
        // An s-2 event stored between the two s-1 events: the store groups events by session in
        // first-seen order, so s-1 stays at index 0 with both events.
        ReportHandler.update(session("s-2"), ReportHandler.buildEvent(session("s-2"), app, "click/c", null, 1, 0));
        ReportHandler.update(one, ReportHandler.buildEvent(one, app, "click/b", null, 9, 3));

        // read back from the file: both sessions, the first holding its two events in order
        ReportProtoc.DataPackage stored = ReportHandler.getDatas();
        assertEquals(2, stored.getSessionMessageCount());
        ReportProtoc.SessionMessage first = stored.getSessionMessage(0);
        assertEquals("s-1", first.getSessionData().getSessionId());
        assertEquals("gamebox", first.getSessionData().getCha());
        assertTrue(first.getSessionData().getExtCount() >= 3);
        assertEquals(2, first.getEventCount());
        ReportProtoc.Event a = first.getEvent(0);
        assertEquals("click/a", a.getEid());
        assertEquals("甲", a.getEidDesc());
        assertEquals("5", a.getDur());
        assertEquals("7", a.getContentid());
        assertEquals("v", ReportWait.ext(a, "k"));
        assertFalse(a.hasNum());
        assertEquals("3", first.getEvent(1).getNum());
        assertEquals("click/c", stored.getSessionMessage(1).getEvent(0).getEid());

        // A successful upload empties the store, and the host gets byte for byte the package read
        // back above.
        assertTrue(ReportHandler.doReport());
        assertNull(ReportHandler.getDatas());
        assertEquals(stored.toByteString(), ReportHost.received().get(0).toByteString());
    }

    @Test
    public void eventsStoredWhileAnUploadRunsAreNotLost() throws Exception {
        Application app = ReportWait.start();
        ReportHandler.build(app);
        ReportWait.drain();
        ReportProtoc.SessionData session = session("s-race");
        // the heartbeat thread and the task engine both store and upload at once
        Thread[] threads = new Thread[2];
        // Two threads each store and upload 50 events in turn on one session; every eid must reach
        // the host, so an upload may not drop events stored while it ran.
        for (int t = 0; t < threads.length; t++) {
            // A fresh local on each round, so each lambda captures its own thread number.
            String prefix = "race/" + t + "/";
            threads[t] = new Thread(() -> {
                for (int i = 0; i < 50; i++) {
                    ReportHandler.update(session, ReportHandler.buildEvent(session, app, prefix + i, null, 0, 0));
                    ReportHandler.doReport();
                }
            });
            threads[t].start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        Set<String> sent = new HashSet<String>();
        for (Object[] e : ReportHost.events()) {
            sent.add(((ReportProtoc.Event) e[1]).getEid());
        }
        for (int t = 0; t < threads.length; t++) {
            for (int i = 0; i < 50; i++) {
                assertTrue(sent.contains("race/" + t + "/" + i));
            }
        }
    }

    private static ReportProtoc.SessionData session(String id) {
        return ReportProtoc.SessionData.newBuilder().setAct("/session_data").setSessionId(id).setDty("pas")
                .setPro("kk_mobile").setCha("gamebox").setRso("gamebox").build();
    }
}
