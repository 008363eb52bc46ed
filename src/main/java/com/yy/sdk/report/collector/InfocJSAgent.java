/*
 * Bridges JavaScript in a WebView page to the report agent. The constructor turns JavaScript on
 * and registers a JsMethod object under the JS_INTERFACE name, which lets page script call its
 * annotated methods. Each call first checks that the event id holds a real value. It then turns an
 * optional JSON object of extras into ExtraInfo entries and forwards to YYReportAgent's plain
 * overload or its extras overload.
 */
package com.yy.sdk.report.collector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.yy.sdk.report.YYReportAgent;
import com.yy.sdk.report.entity.ExtraInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InfocJSAgent {
	Context mContext;
	private static final String UNDEFINED = "undefined";
	private static final String JS_INTERFACE = "duowanreport";
	private static final String EMPTY = "\"\"";
	private JsMethod mJsMethod;

	@SuppressLint("SetJavaScriptEnabled")
	public InfocJSAgent(Context context, WebView webView) {

		mContext = context;
		webView.getSettings().setJavaScriptEnabled(true);
		mJsMethod = new JsMethod(this);
		webView.addJavascriptInterface(mJsMethod, JS_INTERFACE);
	}

    /**
     * Keeps the agent only to reach its Context. WebView delivers JavaScript interface calls on a
     * background thread, not the UI thread.
     */
    static class JsMethod {

        final InfocJSAgent agent;

        JsMethod(InfocJSAgent agent) {
            this.agent = agent;
        }

        @JavascriptInterface
        public void onEvent(String eventId, String eventIdDescription, String extrasMap) {
            if (!isParamLegal(eventId)) {
                return;// 必须有eventId参数
            }
            // A missing or placeholder extras argument sends the event without extras, and extras
            // that parse to no entries take the same path below.
            if (!isParamLegal(extrasMap)) {
                YYReportAgent.onEvent(agent.mContext, eventId, eventIdDescription);
            } else {
                HashMap<String, String> extraInfoMap = convertJsonStringToHashMap(extrasMap);
                if (extraInfoMap.size() > 0) {
                    // Array order follows HashMap iteration, not the key order in the JSON text.
                    ExtraInfo[] extras = new ExtraInfo[extraInfoMap.size()];
                    int index = 0;
                    for (Map.Entry<String, String> entry : extraInfoMap.entrySet()) {
                        extras[index++] = new ExtraInfo(entry.getKey(), entry.getValue());
                    }
                    YYReportAgent.onEvent(agent.mContext, eventId, eventIdDescription, extras);
                } else {
                    YYReportAgent.onEvent(agent.mContext, eventId, eventIdDescription);
                }
            }
        }

        @JavascriptInterface
        public void onEventBegin(String eventId) {
            if (!isParamLegal(eventId)) {
                return;// 必须有eventId参数
            }
            YYReportAgent.onEventBegin(agent.mContext, eventId);
        }


        /**
         * Works like onEvent, with the same id check and extras conversion, but forwards to the
         * end overloads; onEventBegin above passes only the id, with no flag.
         */
        @JavascriptInterface
        public void onEventEnd(String eventId, String eventIdDescription, String extrasMap) {
            if (!isParamLegal(eventId)) {
                return;// 必须有eventId参数
            }
            if (!isParamLegal(extrasMap)) {
                YYReportAgent.onEventEnd(agent.mContext, eventId, eventIdDescription);
            } else {
                HashMap<String, String> extraInfoMap = convertJsonStringToHashMap(extrasMap);
                if (extraInfoMap.size() > 0) {
                    ExtraInfo[] extras = new ExtraInfo[extraInfoMap.size()];
                    int index = 0;
                    for (Map.Entry<String, String> entry : extraInfoMap.entrySet()) {
                        extras[index++] = new ExtraInfo(entry.getKey(), entry.getValue());
                    }
                    YYReportAgent.onEventEnd(agent.mContext, eventId, eventIdDescription, extras);
                } else {
                    YYReportAgent.onEventEnd(agent.mContext, eventId, eventIdDescription);
                }
            }
        }

        /**
         * Treats null, "", a string of just two double-quote characters, and the text "undefined"
         * as absent, so such placeholder values from a page never count as an id or as extras.
         */
        private boolean isParamLegal(String param) {
            if (TextUtils.isEmpty(param) || EMPTY.equals(param) || UNDEFINED.equals(param)) {
                return false;
            }
            return true;
        }

        /**
         * Values are read with getString, so numbers and booleans arrive as text. If parsing
         * fails, the exception is printed and the map keeps whatever was read so far, which is
         * empty when the string is not a JSON object.
         */
        private HashMap<String, String> convertJsonStringToHashMap(String jsonStr) {
            HashMap<String, String> map = new HashMap<String, String>();
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                @SuppressWarnings("unchecked")
                Iterator<String> jsonIterator = jsonObject.keys();
                while (jsonIterator.hasNext()) {
                    String key = jsonIterator.next();
                    String value = jsonObject.getString(key);
                    map.put(key, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return map;
        }

        /**
         * Returns the parsed number as text, or "-1" when the input is not a long: "15" gives "15"
         * and "abc" gives "-1".
         */
        private String convertStringToLong(String str) {
            long templong = -1;
            try {
                templong = Long.valueOf(str);
            } catch (NumberFormatException e1) {
                e1.printStackTrace();
            }
            return String.valueOf(templong);
        }

    }
}
