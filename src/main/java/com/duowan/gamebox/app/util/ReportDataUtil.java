/*
 * Sends one analytics event to three sinks: Umeng's MobclickAgent, Baidu's StatService, and a
 * ReportEventTask run with the full arguments. An id of the form "name/value" is split at the
 * first slash. The third-party sinks get only the name, with the value moved into parm1 and the
 * label into parm2, while ReportEventTask gets the id unchanged.
 */
package com.duowan.gamebox.app.util;

import android.content.Context;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.HashMap;

public class ReportDataUtil {

	public static void onEvent(final Context context, final String eventId,
			String eventLabel, HashMap<String, String> map) {

		String name = null;
		// Example: "download/123" with label "home" goes out as event "download" with parm1 "123"
		// and parm2 "home".
		if (eventId.contains("/")) {
			name = eventId.substring(0, eventId.indexOf("/"));
			String value = eventId.substring(eventId.indexOf("/") + 1);

			// The copy keeps parm1 and parm2 out of the caller's map; map must not be null.
			HashMap<String, String> hash = new HashMap<String, String>(map);
			hash.put("parm1", value);
			hash.put("parm2", eventLabel);
			MobclickAgent.onEvent(context, name, hash);


		} else {
			name = eventId;
			MobclickAgent.onEvent(context, name, map);
		}
		StatService.onEvent(context, name, eventLabel,
				1);
		// This adds eventDesc to the caller's own map, after MobclickAgent has already received
		// its values.
		map.put("eventDesc", eventLabel);
		new ReportEventTask(context, "onEvent", eventId, eventLabel, map)
				.execute();
	}

	public static void onEvent(Context context, String eventId, String eventLabel) {
		HashMap<String, String> map2 = new HashMap<String, String>();
		// Stamps the local time as the date entry.
		map2.put("date",
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System
						.currentTimeMillis()));
		map2.put("eventDesc", eventLabel);
		new ReportEventTask(context, "onEvent", eventId, eventLabel, map2)
				.execute();
		if (eventId.contains("/")) {
			String eventKey = eventId.substring(0, eventId.indexOf("/"));
			String value = eventId.substring(eventId.indexOf("/") + 1);

			HashMap<String, String> map = new HashMap<String, String>();
			map.put("parm1", value);
			map.put("parm2", eventLabel);
			MobclickAgent.onEvent(context, eventKey, map);
			eventId = eventKey;
		} else {
			MobclickAgent.onEvent(context, eventId);
		}
		StatService.onEvent(context, eventId, eventLabel, 1);
	}

	public static void onEventBegin(final Context context, String eventId,String key1, String key2) {
		new ReportEventTask(context, "onEventBegin", eventId, key1, null)
				.execute();
		if (eventId.contains("/")) {
			String eventKey = eventId.substring(0, eventId.indexOf("/"));
			MobclickAgent.onEventBegin(context, eventKey, key1);
			eventId = eventKey;
		} else {
			MobclickAgent.onEventBegin(context, eventId, key1);
		}
		StatService.onEventStart(context, eventId, key1);

	}

	public static void onEventEnd(final Context context, String eventId,String key, HashMap<String, String> map) {
		new ReportEventTask(context, "onEventEnd", eventId, key, map).execute();
		if (eventId.contains("/")) {
			String eventKey = eventId.substring(0, eventId.indexOf("/"));
			MobclickAgent.onEventEnd(context, eventKey, key);
			eventId = eventKey;
		} else {
			MobclickAgent.onEventEnd(context, eventId, key);
		}

		StatService.onEventEnd(context, eventId, key);
	}

}
