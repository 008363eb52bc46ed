/*
 * Collects analytics events in two ways: direct records written to EventTable, and timed events
 * whose start time waits in a shared static map until a matching end call computes the duration. A
 * begin call and its end call must use the same key, either the event id alone or the event id
 * joined with a flag. The get...Content methods build the same request fields as name/value pairs
 * instead of storing them, and release() drops every pending start.
 */
package com.yy.sdk.report.collector;

import android.content.Context;
import android.text.TextUtils;

import com.yy.sdk.common.YmsdkLog;
import com.yy.sdk.report.crash.CrashReport;
import com.yy.sdk.report.database.CommonInfo;
import com.yy.sdk.report.database.EventTable;
import com.yy.sdk.report.entity.ExtraInfo;
import com.yy.sdk.report.service.strategy.StrategyEnum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.http.message.BasicNameValuePair;

public class InfocImpl {
    public static boolean sIsInited = false;
    /**
     * Holds pending timed events, keyed by event id or by event id plus flag; it is shared by all
     * callers and emptied by release().
     */
    private static ConcurrentHashMap<String, DurationInfo> mDurations = new ConcurrentHashMap();
    private static CrashReport mCrashReport;

    public static void onEvent(Context ctx, String eventId, String desc, long duration, List<ExtraInfo> extras) {
        YmsdkLog.d("caculate dur: %d", duration);
        EventTable.insert(ctx, eventId, desc, duration, extras);
    }

    /**
     * Builds a parameter list for an event without storing anything; a null varargs array becomes
     * a null extras list, which addParams treats as no extras.
     */
    public static List<BasicNameValuePair> getEventContent(String evendId, String desc, long duration, ExtraInfo... extras) {
        ArrayList eventContent = new ArrayList();
        addParams(eventContent, evendId, desc, duration, extras == null ? null : Arrays.asList(extras));
        return eventContent;
    }

    /**
     * Stores the start time under the plain event id; a second begin for the same id before its
     * end overwrites the earlier start.
     */
    public static void onEventBegin(Context ctx, String eventId) {

        DurationInfo info = new DurationInfo();
        info.mEventId = eventId;
        info.mTime = System.currentTimeMillis();

        Lock lock = new ReentrantLock();
        lock.lock();
        try {
            mDurations.put(eventId, info);
            YmsdkLog.d("(simple)onEventBegain() put %s", new Object[]{eventId});
        } finally {
            lock.unlock();
        }

    }

    /**
     * The key is plain concatenation, so eventId "play" with flag "42" is stored under "play42",
     * and only the flag-taking end methods look it up.
     */
    public static void onEventBegin(Context ctx, String eventId, String flag) {

        DurationInfo info = new DurationInfo();
        info.mEventId = eventId;
        info.mFlag = flag;
        info.mTime = System.currentTimeMillis();

        Lock lock = new ReentrantLock();
        lock.lock();
        try {
            mDurations.put(eventId + flag, info);
            YmsdkLog.d("(complext)onEventBegain() put %s", new Object[]{eventId});
        } finally {
            lock.unlock();
        }

    }


    /**
     * Because of remove(), each begin serves one end: a second end for the same id logs "not find"
     * and writes nothing. The duration is wall-clock milliseconds between the two calls.
     */
    public static void onEventEnd(Context ctx, String eventId, String desc, List<ExtraInfo> extras) {
        DurationInfo info = (DurationInfo) mDurations.remove(eventId);
        if (info != null) {
            long startTime = info.mTime;
            EventTable.insert(ctx, eventId, desc, System.currentTimeMillis() - startTime, extras);
            YmsdkLog.d("(simple)onEventBegain() insert %s", new Object[]{eventId});
        } else {
            YmsdkLog.d("not find the envent: %s", new Object[]{eventId});
        }
    }

    public static void onEventEnd(Context ctx, String eventId, String desc, String flag, List<ExtraInfo> extras) {

        DurationInfo info = (DurationInfo) mDurations.remove(eventId + flag);
        if (info != null) {
            long startTime = info.mTime;
            EventTable.insert(ctx, eventId, desc, System.currentTimeMillis() - startTime, extras);
        } else {
            YmsdkLog.d("not find the complex envent: %s", new Object[]{eventId});
        }

    }

    /**
     * Reads the start with get(), not remove(), so the entry stays pending and each later call
     * reports a longer duration. When no start exists, the returned list is empty rather than
     * null.
     */
    public static List<BasicNameValuePair> getSimpleEventEndContent(String eventId, String desc, StrategyEnum evenStrategy, ExtraInfo... extras) {
        ArrayList eventContent = new ArrayList();
        DurationInfo info = (DurationInfo) mDurations.get(eventId);
        if (info != null) {
            long startTime = info.mTime;
            long end = System.currentTimeMillis();
            addParams(eventContent, eventId, desc, end - startTime, extras == null ? null : Arrays.asList(extras));
            YmsdkLog.d("getSimpleEventEndContent() get %s", new Object[]{eventId});
        } else {
            YmsdkLog.d("not find the simple envent: %s", new Object[]{eventId});
        }
        return eventContent;
    }

    /**
     * Returns null for an empty event id but an empty list when no start is pending for eventId +
     * flag. Like the simple variant, it leaves the entry in the map.
     */
    public static List<BasicNameValuePair> getComplextEventEndContent(String eventId, String desc, String flag, StrategyEnum evenStrategy, ExtraInfo... extras) {

        if (TextUtils.isEmpty(eventId)) {
            return null;
        }

        ArrayList eventContent = new ArrayList();
        DurationInfo info = (DurationInfo) mDurations.get(eventId + flag);
        if (info != null) {
            long startTime = info.mTime;
            long end = System.currentTimeMillis();
            addParams(eventContent, eventId, desc, end - startTime, extras == null ? null : Arrays.asList(extras));
            YmsdkLog.d("getComplextEventEndContent() get %s", new Object[]{eventId});
        }
        return eventContent;
    }

    /**
     * Appends fields in a fixed order: act, dty, pro, eid, session_id, ati, then eid_desc only
     * when desc is non-null, then dur, then one pair per extra in list order. Extra keys are not
     * checked against the built-in names.
     */
    private static void addParams(List<BasicNameValuePair> list, String eventId, String desc, long duration, List<ExtraInfo> extras) {

        list.add(new BasicNameValuePair("act", "/event"));
        list.add(new BasicNameValuePair("dty", CommonInfo.mDty));
        list.add(new BasicNameValuePair("pro", CommonInfo.product));
        list.add(new BasicNameValuePair("eid", eventId));
        list.add(new BasicNameValuePair("session_id", CommonInfo.sessionId));

        // ati is the local time when the parameters are built, as a 14-digit year-to-second stamp,
        // not the time the event began.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date currentTime = new Date();
        String dateString = formatter.format(currentTime);
        list.add(new BasicNameValuePair("ati", dateString));
        if (desc != null) {
            list.add(new BasicNameValuePair("eid_desc", desc));
        }
        YmsdkLog.d("caculate dur : %s  duration: %d", new Object[]{eventId, Long.valueOf(duration)});
        list.add(new BasicNameValuePair("dur", String.valueOf(duration)));

        if ((extras != null) && (extras.size() != 0)) {
            for (ExtraInfo extra : extras) {
                list.add(new BasicNameValuePair(extra.getKey(), extra.getValue()));
            }
        }
        YmsdkLog.d("add event params.");

    }


    /**
     * After this, any end call finds no start and only logs.
     */
    public static void release() {
        mDurations.clear();
        mCrashReport = null;
    }

    /**
     * Start record for a timed event; mTime is System.currentTimeMillis() at begin, so a clock
     * change between begin and end shifts the computed duration.
     */
    static class DurationInfo {
        public long mTime;
        public String mEventId;
        public String mFlag;

        @Override
        public String toString() {
            return mEventId + "," + mFlag + "," + mTime;
        }
    }
}
