package com.yy.sdk.report;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.duowan.gamebox.app.util.PushUtils;
import com.duowan.gamebox.stubs.ReportHost;
import com.duowan.gamebox.stubs.StubServer;
import com.yy.sdk.report.engine.Task;
import com.yy.sdk.report.engine.TaskEngine;
import com.yy.sdk.YYAnalyseProxy;
import com.yy.sdk.report.entity.ReportProtoc;
import com.yy.sdk.report.entity.StrategyEnum;
import com.yy.sdk.report.interf.IAnalyseAgent;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Test support for the report jobs: starts the stand-in host and waits for what reaches it.
 */
public final class ReportWait {

    public interface Match {
        boolean matches(ReportProtoc.SessionData session, ReportProtoc.Event event);
    }

    private ReportWait() {
    }

    /** Starts the stand-ins and lets the agent read the phone state (a permission the manifest asks for). */
    public static Application start() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return app;
    }

    /**
     * Configures the game box agent (type 0) with the calls StartActivity.configureAnalytics makes,
     * without starting that screen.
     */
    public static IAnalyseAgent configureGameBox(Context context) {
        IAnalyseAgent agent = YYAnalyseProxy.getPasInstance(0, context);
        String channel = PushUtils.getMetaValue(context, ".*_CHANNEL");
        agent.setChannel(channel);
        agent.setProduct("kk_mobile");
        agent.setExternalSource(channel);
        agent.setChannelDesc(channel);
        agent.setReportInterval(10);
        agent.setHeatbeatInterval(10);
        agent.setSessionTimeOut(30);
        agent.setPlatform("yy_mobile");
        agent.setDefaultStrategy(StrategyEnum.STRATEGY_OF_IMMEDITALY);
        return agent;
    }

    /** Waits until the tasks queued so far on the agents' engine have run. */
    public static void drain() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        TaskEngine.buildEngine().add(new Task("drain") {
            @Override
            public void execute() {
                done.countDown();
            }
        });
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("report tasks did not finish");
        }
    }

    /** The first event the stand-in received that matches, as {session, event}; fails after 10 s. */
    public static Object[] await(Match match) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Object[] e : ReportHost.events()) {
                if (match.matches((ReportProtoc.SessionData) e[0], (ReportProtoc.Event) e[1])) {
                    return e;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the report host received no such event");
    }

    public static Object[] awaitEid(String eid) throws InterruptedException {
        return await((session, event) -> eid.equals(event.getEid()));
    }

    /** The value of an ext entry of the event, or null. */
    public static String ext(ReportProtoc.Event event, String key) {
        for (ReportProtoc.KeyValue kv : event.getExtList()) {
            if (key.equals(kv.getKey())) {
                return kv.getValue();
            }
        }
        return null;
    }
}
