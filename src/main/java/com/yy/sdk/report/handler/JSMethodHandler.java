/*
 * Bridge whose annotated methods can be called from WebView JavaScript; each call is forwarded to
 * the IAnalyseAgent given at construction, with the stored Context added for event calls. The
 * optional extra argument is a JSON object string: isParamLegal first rejects empty text, a pair
 * of double quotes and "undefined", then convertJsonStringToHashMap turns each top-level key into
 * an ExtraInfo, and the list is passed on as an array. A rejected extra reaches the agent as a
 * null array.
 */
package com.yy.sdk.report.handler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.yy.sdk.common.ReportLog;
import com.yy.sdk.report.entity.ExtraInfo;
import com.yy.sdk.report.interf.IAnalyseAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class JSMethodHandler {

    /**
     * Receives every forwarded call; set once in the constructor.
     */
    private IAnalyseAgent mIProtocReport;
    private Context mContext;
    /**
     * Literal texts a page may send instead of real extras; both are treated as no extras.
     */
    private static final String UNDEFINED = "undefined";
    private static final String EMPTY = "\"\"";

    public JSMethodHandler(Context context, IAnalyseAgent iProtocReport) {
        this.mIProtocReport = iProtocReport;
        this.mContext = context;
    }

    /**
     * Variant without extras; the agent gets only the id and description.
     */
    @JavascriptInterface
    public void onEvent(String eventId, String desc) {
        ReportLog.d("onEvent()");
        mIProtocReport.onEvent(mContext, eventId, desc);
    }

    @JavascriptInterface
    public void onEvent(String eventId, String desc, String extra) {
        // Stays null when extra is rejected; unparseable JSON instead gives an empty list and so
        // an empty array.
        ExtraInfo[] extraArr = null;

        if (isParamLegal(extra)) {

            List<ExtraInfo> extraList = convertJsonStringToHashMap(extra);

            try {

                extraArr = extraList.toArray(new ExtraInfo[extraList.size()]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mIProtocReport.onEvent(mContext, eventId, desc, extraArr);
    }

    /**
     * Unlike the event methods, no Context is passed along.
     */
    @JavascriptInterface
    public void onError(String product, String functionName, String desc) {
        mIProtocReport.onError(product, functionName, desc);
    }

    @JavascriptInterface
    public void onEventValue(String eventId, String desc, String extra, int value) {
        ExtraInfo[] extraInfoArr = null;
        if (isParamLegal(extra)) {
            List<ExtraInfo> extraList = convertJsonStringToHashMap(extra);
            try {
                extraInfoArr = extraList.toArray(new ExtraInfo[extraList.size()]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Note the agent takes value before the extras, unlike the order in the JavaScript
        // signature.
        mIProtocReport.onEventValue(mContext, eventId, desc, value, extraInfoArr);
    }

    /**
     * 效验参数是否合法
     * 
     * @param param 参数String
     * @return boolean 合法返回true 不合法 返回false
     */
    private boolean isParamLegal(String param) {

        // For example null or "" fail via isEmpty, "undefined" fails, and "{\"k\":\"v\"}" passes.
        if (!TextUtils.isEmpty(param) && !EMPTY.equals(param) && !UNDEFINED.equals(param)) {
            return true;
        }

        return false;
    }

    /**
     * 将json字符串转换成ExtraInfo列表
     * 
     * @param jsonString json字符串
     * @return 返回ExtraInfo列表
     */
    private List<ExtraInfo> convertJsonStringToHashMap(String jsonString) {
        // Each key becomes one entry, its value read through getString, so {"a":1} yields key "a"
        // with value "1".
        List<ExtraInfo> extraList = new ArrayList<ExtraInfo>();

        try {
            JSONObject object = new JSONObject(jsonString);
            Iterator<String> it = object.keys();
            while (it.hasNext()) {
                String key = it.next();
                String value = object.getString(key);

                ExtraInfo info = new ExtraInfo();
                info.setKey(key);
                info.setValue(value);
                extraList.add(info);
            }
        } catch (Exception e) {
            // Errors are printed and swallowed so a malformed extra never throws back into
            // JavaScript; entries built before the failure are kept.
            e.printStackTrace();
        }
        return extraList;
    }
}
