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
public class ReportEventTaskTest {

    @Test
    public void eventGoesToTheGameBoxAgentWithItsValues() throws Exception {
        Application app = ReportWait.start();
        ReportWait.configureGameBox(app);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("parm1", "42");
        new ReportEventTask(app, "onEvent", "download/42", "开始下载", map).execute();

        Object[] got = ReportWait.awaitEid("download/42");
        ReportProtoc.Event event = (ReportProtoc.Event) got[1];
        assertEquals("开始下载", event.getEidDesc());
        assertEquals("42", ReportWait.ext(event, "parm1"));
        assertEquals("kk_mobile", ((ReportProtoc.SessionData) got[0]).getPro());
    }

    @Test
    public void endedEventCarriesItsDuration() throws Exception {
        Application app = ReportWait.start();
        ReportWait.configureGameBox(app);
        new ReportEventTask(app, "onEventBegin", "sync_tags", "sync_tags", null).execute();
        new ReportEventTask(app, "onEventEnd", "sync_tags", "sync_tags", null).execute();

        ReportProtoc.Event event = (ReportProtoc.Event) ReportWait.awaitEid("sync_tags")[1];
        assertNotNull(ReportWait.ext(event, "dur"));
    }
}
