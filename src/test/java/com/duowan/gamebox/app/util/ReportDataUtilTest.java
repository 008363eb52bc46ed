/*
 * Checks that ReportDataUtil events reach the report agent that ReportWait configures for the app.
 * awaitEid blocks until an event with the given id arrives and returns the session data at index 0
 * and the event at index 1. The extension values, including the description and the duration, are
 * read with ReportWait.ext.
 */
package com.duowan.gamebox.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.yy.sdk.report.ReportWait;
import com.yy.sdk.report.entity.ReportProtoc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ReportDataUtilTest {

    @Test
    public void eventGoesToTheGameBoxAgentWithItsValues() throws Exception {
        Application app = ReportWait.start();
        ReportWait.configureGameBox(app);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("gameId", "42");
        // The description is sent twice: once as the event's eidDesc and once as the "eventDesc"
        // extension, next to the map's values.
        ReportDataUtil.onEvent(app, "download/42", "开始下载", map);

        Object[] got = ReportWait.awaitEid("download/42");
        ReportProtoc.Event event = (ReportProtoc.Event) got[1];
        assertEquals("开始下载", event.getEidDesc());
        assertEquals("42", ReportWait.ext(event, "gameId"));
        assertEquals("开始下载", ReportWait.ext(event, "eventDesc"));
        assertEquals("kk_mobile", ((ReportProtoc.SessionData) got[0]).getPro());
    }

    @Test
    public void endedEventCarriesItsDuration() throws Exception {
        Application app = ReportWait.start();
        ReportWait.configureGameBox(app);
        // Begin and end use the same id; the ended event gets a "dur" extension. Only its presence
        // is checked, because its value depends on timing.
        ReportDataUtil.onEventBegin(app, "sync_tags", "sync_tags", "");
        ReportDataUtil.onEventEnd(app, "sync_tags", "sync_tags", null);

        ReportProtoc.Event event = (ReportProtoc.Event) ReportWait.awaitEid("sync_tags")[1];
        assertNotNull(ReportWait.ext(event, "dur"));
    }
}
