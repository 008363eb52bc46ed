/*
 * Checks that a paused page is reported with the app's session: after the reporting SDK is
 * configured for GameBox, pausing a BaseActivity subclass produces a page-view event whose eid is
 * derived from the class name. ReportWait supplies both the session and the event, which are read
 * from the first two slots of the array that awaitEid returns. The second half shows that reports
 * are chained, so the order of the two pauses matters.
 */
package com.duowan.gamebox.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.yy.sdk.report.ReportWait;
import com.yy.sdk.report.entity.ReportProtoc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityReportTest {

    /**
     * Two empty subclasses give two distinct class names, which in turn give two distinct page
     * eids, such as pageview/BaseActivityReportTest$HomePage.
     */
    public static class HomePage extends BaseActivity {
    }

    public static class DetailPage extends BaseActivity {
    }

    @Test
    public void pausedPageIsReportedWithTheAppsSession() throws Exception {
        // The reporting app has to be started and configured before any page pauses, or no event
        // would be captured.
        Application app = ReportWait.start();
        ReportWait.configureGameBox(app);

        Robolectric.buildActivity(HomePage.class).setup().pause();
        Object[] got = ReportWait.awaitEid("pageview/BaseActivityReportTest$HomePage");
        ReportProtoc.SessionData session = (ReportProtoc.SessionData) got[0];
        ReportProtoc.Event page = (ReportProtoc.Event) got[1];
        assertEquals("gamebox", session.getCha());
        assertEquals("gamebox", session.getRso());
        assertEquals("kk_mobile", session.getPro());
        assertEquals("yy_mobile", session.getPlatform());
        assertEquals("pas", session.getDty());
        // The page event carries the same session id as the session data, which ties it to the
        // app's session.
        assertEquals(session.getSessionId(), page.getSessionId());
        // Only the presence of a duration is checked, because its value depends on timing.
        assertNotNull(ReportWait.ext(page, "dur"));

        // the next page names the one before it as its parent
        Robolectric.buildActivity(DetailPage.class).setup().pause();
        ReportProtoc.Event next = (ReportProtoc.Event) ReportWait.awaitEid("pageview/BaseActivityReportTest$DetailPage")[1];
        assertEquals("pageview/BaseActivityReportTest$HomePage", ReportWait.ext(next, "parent_eid"));
    }
}
