/*
 * Contract for the analytics agent: setters for session, user, channel, game, source and location
 * fields, tuning of reporting, and calls that record events, errors, screens and pages. It holds
 * no state and fixes no call order.
 */
package com.yy.sdk.report.interf;

import android.content.Context;
import android.webkit.WebView;

import com.yy.sdk.report.entity.ExtraInfo;
import com.yy.sdk.report.entity.StrategyEnum;

/**
 * 统计上报接口：会话信息的设置、页面、事件与错误的上报。
 */
public interface IAnalyseAgent {

    /**
     * The interval, timeout and strategy setters tune when stored data is sent; the interface
     * gives no unit or range for the int values.
     */
    void setReportInterval(int reportFrequency);

    void setHeatbeatInterval(int heartbeatFrequencey);

    void setSessionTimeOut(int sessionTimeOut);

    void setDefaultStrategy(StrategyEnum strategy);

    /**
     * onEvent and onEventValue differ only by the int count; the ExtraInfo varargs may be empty.
     */
    void onEvent(Context context, String eventId, String eveDesc, ExtraInfo... infos);

    void onEventValue(Context context, String eventId, String eveDesc, int num, ExtraInfo... infos);

    void setChannel(String channel);

    void setChannelDesc(String desc);

    void setPassport(String passport);

    void setUdbId(String udbId);

    void setProduct(String product);

    void setGameCode(String gameCode);

    void setGameServiceZone(String gameServiceZone);

    /**
     * Two overloads: one takes the error as text, the other takes a Throwable.
     */
    void onError(String eid, String errortype, String error);

    void onError(String eid, String errortype, Throwable e);

    void setExternalSource(String source);

    void setExternalSourceDesc(String desc);

    /**
     * The callback is told when the flush has finished sending.
     */
    void flush(FlushCallback callback);

    void setAppKey(String appKey);

    void setYYUid(String yyuid);

    void setReference(String reference);

    void setRefDescription(String refDescription);

    void setLongitude(String longitude);

    void setLatitude(String latitude);

    void setWebView(Context context, WebView webView);

    void onResume(Context context);

    void onPause(Context context);

    /**
     * Unlike onResume and onPause, the page calls take a page name and no Context.
     */
    void onPageStart(String pageName);

    void onPageEnd(String pageName);

    void setAppsReportEnable(boolean enabled);

    void setPlatform(String platform);
}
