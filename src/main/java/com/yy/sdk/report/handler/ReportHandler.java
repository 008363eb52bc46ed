/*
 * Keeps analytics sessions and their events in one serialized protobuf DataPackage file in app
 * storage, and uploads it in a batch. update looks up a stored SessionMessage by session id and
 * appends events to it; if none matches, create adds a new one. Both pass session data through
 * addExt, which attaches device identifiers and any coordinates that were set. doReport reads the
 * file through getDatas, gzips the protobuf bytes, POSTs them, and deletes the file only on HTTP
 * 200. All state is static and is set by build and the constructor, so build must run before the
 * other static methods.
 */
package com.yy.sdk.report.handler;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.yy.sdk.YYAnalyseProxy;
import com.yy.sdk.common.ReportLog;
import com.yy.sdk.report.entity.ExtraInfo;
import com.yy.sdk.report.entity.ReportProtoc;
import com.yy.sdk.report.entity.ReportProtoc.DataPackage;
import com.yy.sdk.report.entity.ReportProtoc.DataPackage$Builder;
import com.yy.sdk.report.entity.ReportProtoc.Event;
import com.yy.sdk.report.entity.ReportProtoc.Event$Builder;
import com.yy.sdk.report.entity.ReportProtoc.KeyValue;
import com.yy.sdk.report.entity.ReportProtoc.KeyValue$Builder;
import com.yy.sdk.report.entity.ReportProtoc.SessionData;
import com.yy.sdk.report.entity.ReportProtoc.SessionData$Builder;
import com.yy.sdk.report.entity.ReportProtoc.SessionMessage;
import com.yy.sdk.report.entity.ReportProtoc.SessionMessage$Builder;
import com.yy.sdk.report.interf.FlushCallback;
import com.yy.sdk.report.interf.IAnalyseAgent;
import com.yy.sdk.report.utils.Debug;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class ReportHandler {

    /**
     * SimpleDateFormat is not thread-safe, so buildEvent locks on this shared instance while
     * formatting.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Read once in the constructor and copied into every session's ext list by addExt.
     */
    private static String androidId;

    /**
     * Holds a single Java-serialized DataPackage, which is rewritten whole by create and save and
     * deleted after a successful upload.
     */
    private static File mPath;

    private static ReportHandler mReportManager;

    private static Context mContext;

    private static final String TAG = "ReportManager";

    /**
     * Null means addExt leaves the longitude entry out, and setting it affects only sessions
     * written afterwards.
     */
    private static String longitude;

    private static String latitude;

    /**
     * Assigned only in build, and used by addExt and buildEvent to report empty required fields
     * with a per-field code.
     */
    private static ErrorToastHandler mHandler;

    /**
     * Lazy singleton: later calls return the first instance and keep the first Context, whatever
     * context is passed.
     */
    public static ReportHandler build(Context context) {
        if (mReportManager == null) {
            mReportManager = new ReportHandler(context);
            mHandler = new ErrorToastHandler();
        }
        return mReportManager;
    }

    /**
     * Each construction overwrites the static context, androidId and mPath, so every static method
     * works on the state of the last instance built.
     */
    public ReportHandler(Context context) {
        ReportHandler.mContext = context;
        androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        mPath = null;
        // If resolving the app files directory throws, the data file falls back to a fixed path on
        // external storage.
        try {
            mPath = new File(context.getFilesDir().getAbsolutePath() + File.separator + "report_pas.db");
        } catch (Exception e) {
            mPath = new File("/sdcard/" + File.separator + "report_pas.db");
        }
        if (!mPath.exists() && mPath.canWrite()) {
            mPath.mkdir();
        }
    }

    /**
     * Synchronized on the class like update and getDatas, so no update can write between reading
     * the package and deleting the file. It returns false when there is nothing to send.
     */
    public static synchronized boolean doReport() {
        boolean result = false;

        ReportProtoc.DataPackage datas = getDatas();
        if (datas != null) {
            byte[] gzip = gzip(datas.toByteArray());

            // Only status 200 counts as success; httpPostRequest returns -1 when the request
            // itself throws.
            if (httpPostRequest(gzip) == 200) {
                result = true;
            } else {
                result = false;
            }

            ReportLog.d("report result: %s ", String.valueOf(result) + "; content-lenght:" + gzip.length);

            if (result) {
                // Deleting only after success keeps unsent sessions on disk for the next attempt,
                // and the next update then starts a fresh package.
                if (mPath.exists()) mPath.delete();
                Debug.debug(datas.toString());
                ReportLog.d("remove db file: %s ", String.valueOf(mPath.exists()));
            }
        }

        return result;
    }

    /**
     * Sends what is stored, then tells the callback (if any).
     */
    public static void flush(FlushCallback callback) {
        // The upload result is discarded, so the callback is told the flush ended even when
        // sending failed.
        doReport();
        if (callback != null) {
            callback.onFlushEnd();
        }
    }

    /**
     * Merges a session and its events into the stored package and writes it back. For example, if
     * stored session "s1" holds 3 events and update gets "s1" with 2 events, the message at the
     * same index ends up with 5 events. An unseen id such as "s2" is appended as a new message
     * instead.
     */
    public static synchronized void update(ReportProtoc.SessionData sessionData, ReportProtoc.Event... events) {
        long start = System.currentTimeMillis();
        ReportLog.d("start times %s ", String.valueOf(start));
        debugAssert(sessionData);
        ObjectInputStream inputStream = null;
        Object obj = null;
        try {
            // With no file yet, the package is created holding only this session.
            if (!mPath.exists()) {
                create(null, sessionData, events);
                return;
            }

            inputStream = new ObjectInputStream(new FileInputStream(mPath));
            try {
                obj = inputStream.readObject();
            } catch (Exception e) {
                // unreadable stored data is replaced by a fresh package
                create(null, sessionData, events);
            }

            long duration1 = System.currentTimeMillis();
            ReportLog.d("duration opration file times %s ", String.valueOf(duration1 - start));

            ReportProtoc.DataPackage pkg = (ReportProtoc.DataPackage) obj;
            List<ReportProtoc.SessionMessage> messages = pkg.getSessionMessageList();
            boolean flag = false;

            ReportProtoc.DataPackage$Builder dataPackageBuilder = ReportProtoc.DataPackage.newBuilder();
            dataPackageBuilder.mergeFrom(pkg);
            System.out.println("count:" + dataPackageBuilder.getSessionMessageCount());
            // Only the first message whose session id equals the incoming one is updated, because
            // the loop breaks after it.
            for (int i = 0; i < messages.size(); i++) {
                ReportProtoc.SessionMessage$Builder sessionMessageBuilder = ReportProtoc.SessionMessage.newBuilder();

                ReportProtoc.SessionMessage m = messages.get(i);

                if (!m.getSessionData().getSessionId().equals(sessionData.getSessionId())) {
                    continue;
                }
                flag = true;

                sessionMessageBuilder.mergeFrom(m);

                // The stored session data is replaced by the incoming data, plus device entries
                // built fresh, so fields changed by the caller overwrite the stored ones.
                ReportProtoc.SessionData sessionData1 = addExt(sessionData);
                sessionMessageBuilder.setSessionData(sessionData1);
                if (events != null) {
                    // New events go after the events already stored, in argument order.
                    sessionMessageBuilder.addAllEvent(Arrays.asList(events));
                }

                ReportLog.d("after add: %s event size: %s ", sessionMessageBuilder.getEventCount(), events == null ? 0 : events.length);
                // Setting by index keeps the message at its original position in the package.
                dataPackageBuilder.setSessionMessage(i, sessionMessageBuilder.build());
                pkg = dataPackageBuilder.build();
                save(pkg);
                ReportLog.d("update session message success.");
                break;
            }

            // No stored session matched, so create copies pkg, appends a new message and rewrites
            // the file.
            if (!flag) {
                create(pkg, sessionData, events);
            }
            ReportLog.d("add a new session message success.");

            ReportLog.d("update session :\n %s", pkg.toString());
            ReportLog.d("duration pbuf times %s ", String.valueOf(System.currentTimeMillis() - duration1));
            ReportLog.d("duration total times %s ", String.valueOf(System.currentTimeMillis() - start));

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns a copy of sessionData with imei, mac and androidId entries added, followed by
     * longitude and latitude when they were set. The one KeyValue builder is reused: each build()
     * captures the key and value current at that moment, so the entries stay distinct.
     */
    private static ReportProtoc.SessionData addExt(ReportProtoc.SessionData sessionData) {
        ReportProtoc.SessionData$Builder sessionDataBuilder = ReportProtoc.SessionData.newBuilder();
        sessionDataBuilder.mergeFrom(sessionData);

        //获取imei
        TelephonyManager tm = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();

        //获取Mac
        WifiManager wifi = (WifiManager)mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();

        //keyvalue
        ReportProtoc.KeyValue$Builder keyValueBuilder = ReportProtoc.KeyValue.newBuilder();
        keyValueBuilder.setKey("imei");
        keyValueBuilder.setValue(deviceId);
        sessionDataBuilder.addExt(keyValueBuilder.build());

        keyValueBuilder.setKey("mac");
        keyValueBuilder.setValue(info.getMacAddress());
        sessionDataBuilder.addExt(keyValueBuilder.build());

        keyValueBuilder.setKey("androidId");
        keyValueBuilder.setValue(androidId);
        sessionDataBuilder.addExt(keyValueBuilder.build());

        // These checks only raise notices through mHandler; the session is still returned and
        // stored.
        if (TextUtils.isEmpty(sessionData.getSessionId())) {
            mHandler.toast(mContext, 3);
        }
        if (TextUtils.isEmpty(sessionData.getDty())) {
            mHandler.toast(mContext, 4);
        }
        if (TextUtils.isEmpty(sessionDataBuilder.getPro())) {
            mHandler.toast(mContext, 1);
        }
        if (TextUtils.isEmpty(sessionDataBuilder.getCha())) {
            mHandler.toast(mContext, 5);
        }
        if (TextUtils.isEmpty(sessionDataBuilder.getRso())) {
            mHandler.toast(mContext, 6);
        }

        if (longitude != null) {
            keyValueBuilder.setKey("longitude");
            keyValueBuilder.setValue(longitude);
            sessionDataBuilder.addExt(keyValueBuilder.build());
        }
        if (latitude != null) {
            keyValueBuilder.setKey("latitude");
            keyValueBuilder.setValue(latitude);
            sessionDataBuilder.addExt(keyValueBuilder.build());
        }
        return sessionDataBuilder.build();
    }

    /**
     * Builds a package from lastPkg, or an empty one when lastPkg is null, appends one
     * SessionMessage for sessionData and events, and overwrites the file with it.
     */
    private static void create(ReportProtoc.DataPackage lastPkg, ReportProtoc.SessionData sessionData, ReportProtoc.Event... events) {

        ObjectOutputStream os = null;
        debugAssert(sessionData);
        try {

            ReportProtoc.DataPackage$Builder dataPackageBuilder = ReportProtoc.DataPackage.newBuilder();
            if (lastPkg != null) {
                dataPackageBuilder.mergeFrom(lastPkg);
            }

            ReportProtoc.SessionMessage$Builder sessionMessageBuilder = ReportProtoc.SessionMessage.newBuilder();

            sessionMessageBuilder.setSessionData(addExt(sessionData));
            if (events != null) {
                sessionMessageBuilder.addAllEvent(Arrays.asList(events));
            }

            dataPackageBuilder.addSessionMessage(sessionMessageBuilder.build());

            ReportProtoc.DataPackage build = dataPackageBuilder.build();

            os = new ObjectOutputStream(new FileOutputStream(mPath));
            os.writeObject(build);
            os.flush();
            ReportLog.d("create session :\n %s", build.toString());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * When dty or session id is empty, only the first registered agent gets onError, because the
     * loop breaks after one entry. Nothing happens when no agents are registered.
     */
    private static void debugAssert(ReportProtoc.SessionData sessionData) {

        if (TextUtils.isEmpty(sessionData.getDty()) || TextUtils.isEmpty(sessionData.getSessionId())) {
            Set<Map.Entry<Integer, IAnalyseAgent>> entries = YYAnalyseProxy.getAgents();
            if (entries.size() != 0) {
                for (Map.Entry<Integer, IAnalyseAgent> entry : entries) {
                    entry.getValue().onError("report error", "上报字段异常", sessionData.toString());
                    break;
                }
            }
        }
    }

    /**
     * Overwrites the file with pkg. Exceptions are printed here and not rethrown, so update goes
     * on to log success.
     */
    private static void save(ReportProtoc.DataPackage pkg) {
        ObjectOutputStream os = null;
        try {
            os = new ObjectOutputStream(new FileOutputStream(mPath));
            os.writeObject(pkg);
            os.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the file is missing or unreadable, or when it holds no session messages. A
     * missing file surfaces as a caught exception and the "no datas" log.
     */
    public synchronized static ReportProtoc.DataPackage getDatas() {
        ObjectInputStream inputStream = null;
        ReportProtoc.DataPackage pkg = null;
        try {
            inputStream = new ObjectInputStream(new FileInputStream(mPath));
            Object obj = inputStream.readObject();
            if (obj != null) {
                pkg = (ReportProtoc.DataPackage)obj;
            }

        } catch (Exception e) {
            ReportLog.e("no datas left in database.");
        } finally {
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return pkg == null || pkg.getSessionMessageList() == null || pkg.getSessionMessageList().size() == 0 ? null : pkg;
    }

    /**
     * Closing the GZIP stream before toByteArray writes the trailer, without which the output is
     * incomplete. It returns null if compression throws.
     */
    public static byte[] gzip(byte[] bytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] result = null;
        try {
            GZIPOutputStream gzout = new GZIPOutputStream(out);
            gzout.write(bytes);
            gzout.close();
            result = out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sets a 20-second connection timeout and sends the bytes as the raw POST body. The connection
     * manager is shut down on both the failure and the success path, so each call uses a new
     * client.
     */
    private static int httpPostRequest(byte[] content) {
        int responseCode = -1;
        if (Debug.debugMode) {
            ReportLog.d(TAG, "httpPostRequest content is: %s", content);
        }

        BasicHttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 20 * 1000);

        HttpClient httpClient = new DefaultHttpClient(httpParams);
        HttpPost httpPost = new HttpPost("http://stats.example/data.do?__yafm=pbgzip");

        HttpResponse res;
        try {
            httpPost.setEntity(new ByteArrayEntity(content));
            res = httpClient.execute(httpPost);
        } catch (Exception e) {
            e.printStackTrace();
            httpClient.getConnectionManager().shutdown();
            return responseCode;
        }
        // 服务器端返回的状态码
        responseCode = res.getStatusLine().getStatusCode();
        httpClient.getConnectionManager().shutdown();
        return responseCode;
    }

    /**
     * Builds one event stamped with the current local time as a 14-digit yyyyMMddHHmmss string,
     * copying dty and session id from sessionData.
     */
    public static ReportProtoc.Event buildEvent(ReportProtoc.SessionData sessionData, Context context, String eid, String eidDesc, long duration, int num,
            ExtraInfo... extraInfos) {
        debugAssert(sessionData);

        ReportProtoc.Event$Builder eventBuilder = ReportProtoc.Event.newBuilder();
        eventBuilder.setAct("/event");
        synchronized (sdf) {
            eventBuilder.setAti(sdf.format(new Date()));
        }
        eventBuilder.setDty(sessionData.getDty());
        eventBuilder.setDur(String.valueOf(duration));
        eventBuilder.setEid(eid);
        if (!TextUtils.isEmpty(eidDesc)) eventBuilder.setEidDesc(eidDesc);
        eventBuilder.setSessionId(sessionData.getSessionId());

        // num is sent only when positive, and the empty-field notices fire only in that case; when
        // num is 0 or less the field stays unset.
        if (num > 0) {
            eventBuilder.setNum(String.valueOf(num));
            if (TextUtils.isEmpty(eid)) {
                mHandler.toast(mContext, 2);
            }
            if (TextUtils.isEmpty(sessionData.getSessionId())) {
                mHandler.toast(mContext, 3);
            }
            if (TextUtils.isEmpty(sessionData.getDty())) {
                mHandler.toast(mContext, 4);
            }
        }

        if (extraInfos != null) {
            for (ExtraInfo info : extraInfos) {

                // The "content" value is URL-encoded as UTF-8, so "a b" becomes "a+b". "contentId"
                // fills its own field, and any other pair goes into ext only when both key and
                // value are non-empty.
                if (info.getKey().equals("content")) {
                    try {
                        eventBuilder.setContent(URLEncoder.encode(info.getValue(), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else if (info.getKey().equals("contentId")) {
                    eventBuilder.setContentid(info.getValue());
                } else {
                    ReportProtoc.KeyValue$Builder eventExtraBuilder = ReportProtoc.KeyValue.newBuilder();
                    if (!TextUtils.isEmpty(info.getValue()) && !TextUtils.isEmpty(info.getKey())) {
                        eventExtraBuilder.setKey(info.getKey());
                        eventExtraBuilder.setValue(info.getValue());
                        eventBuilder.addExt(eventExtraBuilder.build());
                    }
                }

            }
        }

        return eventBuilder.build();
    }

    /**
     * Read by addExt, so the value applies to sessions written after this call.
     */
    public static void setLongitude(String longitude) {
        ReportHandler.longitude = longitude;
    }

    public static void setLatitude(String latitude) {
        ReportHandler.latitude = latitude;
    }

    /**
     * Reads the first line of config.txt on external storage. Debug mode and logging are turned on
     * when that line contains "true", so " true " or "istrue" both enable them, and any other
     * non-empty line turns them off. A missing or unreadable file leaves the settings unchanged
     * and only logs how to enable debug mode.
     */
    public static void setDebugMode() {
        File file = new File("/sdcard/" + File.separator + "config.txt");
        if (file.exists() && file.canRead()) {

            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(file));
                String debug = bufferedReader.readLine().trim();
                Log.d("debug", "debug value ->" + debug);
                if (TextUtils.isEmpty(debug)) return;
                Debug.debugMode = debug.contains("true");
                ReportLog.setLogEnable(Debug.debugMode);
                Log.d("debug", "debug value set : " + Debug.debugMode);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bufferedReader != null) bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            String log = file.getAbsolutePath() + " not exist. " +
                    "you can write a string of 'true' to this file, then use the command of adb " +
                    "to push the file into the root dir of '/sdcard/' to open debug mode.";
            Log.d("debug", log);
        }
    }
}
