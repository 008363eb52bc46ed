/*
 * Each task handles one call off the main thread. Begin and end calls meet only through the static
 * start-time table, so an end must use the same event id and label as its begin. Every method
 * other than a begin finishes with exactly one onEvent report whose extras become ExtraInfo
 * entries.
 */
package com.duowan.gamebox.app.util;

import android.content.Context;
import android.os.AsyncTask;

import com.yy.sdk.YYAnalyseProxy;
import com.yy.sdk.report.entity.ExtraInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 把 ReportDataUtil 的事件交给游戏盒子的统计代理（类型 0）。method 为 "onEvent"、"onEventBegin" 或
 * "onEventEnd"：begin 记下开始时间，end 把事件连同时长（dur，毫秒）一起上报。map 的每一项作为事件的附加信息。
 */
public class ReportEventTask extends AsyncTask<Void, Void, Void> {

    /** Start times of the events begun and not yet ended, by event id and label. */
    private static final Map<String, Long> sBegins = new HashMap<String, Long>();

    private final Context context;
    private final String method;
    private final String eventId;
    private final String label;
    private final HashMap<String, String> map;

    public ReportEventTask(Context context, String method, String eventId, String label, HashMap<String, String> map) {
        this.context = context;
        this.method = method;
        this.eventId = eventId;
        this.label = label;
        this.map = map;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // For example, event "download" with label "game" uses the key "download/game"; a null
        // label gives "download/null".
        String key = eventId + "/" + label;
        if ("onEventBegin".equals(method)) {
            // sBegins is static and shared by every task, so each read and write takes its lock.
            synchronized (sBegins) {
                sBegins.put(key, System.currentTimeMillis());
            }
            // A begin only records the time and reports nothing.
            return null;
        }
        // The extras go into a copy, so adding "dur" never changes the caller's map.
        HashMap<String, String> extras = map == null ? new HashMap<String, String>() : new HashMap<String, String>(map);
        if ("onEventEnd".equals(method)) {
            Long start;
            synchronized (sBegins) {
                start = sBegins.remove(key);
            }
            // An end with no recorded begin, or a second end for the same key, finds null and is
            // reported without "dur".
            if (start != null) {
                extras.put("dur", String.valueOf(System.currentTimeMillis() - start));
            }
        }
        ExtraInfo[] infos = new ExtraInfo[extras.size()];
        int i = 0;
        for (Map.Entry<String, String> e : extras.entrySet()) {
            infos[i++] = new ExtraInfo(e.getKey(), e.getValue());
        }
        // Any method value other than the begin, including an unknown one, is reported here as a
        // plain event.
        YYAnalyseProxy.getPasInstance(0, context).onEvent(context, eventId, label, infos);
        return null;
    }
}
