/*
 * Holds a process-wide session header. createSession gathers device, user and channel fields from
 * CommonInfo, plus the current network type and time, into a name/value list. It then URL-encodes
 * that list once into sessionEntity. The event senders put this string before each upload batch,
 * so changes to CommonInfo take effect only after createSession runs again.
 */
package com.yy.sdk.report.sender;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.system.network.MobileData;
import com.duowan.system.network.Wifi;
import com.yy.sdk.report.database.CommonInfo;
import com.yy.sdk.report.utils.Const;
import com.yy.sdk.report.utils.GlobalUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 持有SESSION
 */
public class SessionManager {

    /**
     * Null until createSession first runs.
     */
    private static String sessionEntity;
    private static final List<BasicNameValuePair> namedValueParams = new ArrayList<BasicNameValuePair>();
    /**
     * 初始化 SESSION 实体
     * @param context Android系统上下文
     */
    public static void createSession(Context context) {
        // Clearing makes each call a full rebuild instead of appending duplicate pairs.
        namedValueParams.clear();
        namedValueParams.add(new BasicNameValuePair("act", "/session_data"));
        namedValueParams.add(new BasicNameValuePair("session_id", CommonInfo.sessionId));
        namedValueParams.add(new BasicNameValuePair("mid", CommonInfo.mid));
        namedValueParams.add(new BasicNameValuePair("ive", CommonInfo.iver));
        namedValueParams.add(new BasicNameValuePair("machine", CommonInfo.machine));
        namedValueParams.add(new BasicNameValuePair("sre", CommonInfo.resolution));

        String netType = getNetType(context);
        namedValueParams.add(new BasicNameValuePair("net_type", netType));

        namedValueParams.add(new BasicNameValuePair("os", CommonInfo.os));

        if(CommonInfo.mPas != null) {
            namedValueParams.add(new BasicNameValuePair("pas", CommonInfo.mPas));
        }

        if(CommonInfo.mYYUid != null) {
            namedValueParams.add(new BasicNameValuePair("yyuid", CommonInfo.mYYUid));
        }

        namedValueParams.add(new BasicNameValuePair("pro", CommonInfo.product));

        // Time the session was created, as 14 digits from year down to seconds, in the device's
        // default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());
        String timeStr = formatter.format(curDate);
        namedValueParams.add(new BasicNameValuePair("ati", timeStr));

        // Channel is skipped only when null, whereas rso and rso_desc below are also skipped when
        // empty.
        if(CommonInfo.channel != null){
            namedValueParams.add(new BasicNameValuePair("cha", CommonInfo.channel));
        }
        if(!TextUtils.isEmpty(CommonInfo.mRso)) {
            namedValueParams.add(new BasicNameValuePair("rso", CommonInfo.mRso));
        }
        if (!TextUtils.isEmpty(CommonInfo.mRsoDesc)) {
            namedValueParams.add(new BasicNameValuePair("rso_desc", CommonInfo.mRsoDesc));
        }
        if(CommonInfo.mDty != null) {
            namedValueParams.add(new BasicNameValuePair("dty", CommonInfo.mDty));
        }
        // A "pas" dty sends sdk_ver; every other dty, including null, sends session_type and the
        // optional game fields instead.
        if("pas".equals(CommonInfo.mDty)) {
            namedValueParams.add(new BasicNameValuePair("sdk_ver", String.valueOf(Const.SELF_VERSION)));
        }else{
            namedValueParams.add(new BasicNameValuePair("session_type", CommonInfo.mSeeeionData));
            if(CommonInfo.mGam != null) {
                namedValueParams.add(new BasicNameValuePair("gam", CommonInfo.mGam));
            }
            if(CommonInfo.mGse != null) {
                namedValueParams.add(new BasicNameValuePair("gse", CommonInfo.mGse));
            }
        }

        sessionEntity = GlobalUtils.encodeUrl(namedValueParams);
    }

    public static String getSessionEntity() {
        return sessionEntity;
    }

    /**
     * Returns the live list, which the next createSession clears and refills.
     */
    public static List<BasicNameValuePair> getNamedValueParams() {
        return namedValueParams;
    }

    private static String getNetType(Context context) {
        String netType = "";
        // Mobile is checked first, so it wins if both report connected; with neither, net_type is
        // sent as an empty value.
        if (MobileData.isConnected(context)) {
            netType="mobile";
        } else if (Wifi.isWifiConnected(context)) {
            netType="wifi";
        }

        return netType;
    }

}
