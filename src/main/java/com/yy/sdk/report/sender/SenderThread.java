/*
 * Background thread that uploads stored events in batches for its whole life. While the device is
 * online, each pass reads up to 20 rows from EventTable and joins them, 0x01-separated, after the
 * current SessionManager header. It then gzips, Base64-encodes and URL-encodes that text, posts
 * it, and deletes the rows only on HTTP 200. Batches in a pass are 10 seconds apart, and passes
 * are HeartBeatEvent.reportFrequency times UNIT_OF_TIME_MINUTE apart. The session header is read
 * at each send, so it reflects the last createSession call.
 */
package com.yy.sdk.report.sender;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.yy.sdk.report.database.CommonInfo;
import com.yy.sdk.report.database.EventTable;
import com.yy.sdk.report.service.event.HeartBeatEvent;
import com.yy.sdk.report.utils.GlobalUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.apache.http.message.BasicNameValuePair;

/**
 * <p>发送后台线程</p>
 * 此线程每隔一定时间讲事件上报到服务器
 */
public class SenderThread extends Thread {
    private static final String TAG = "YYReport_SenderThread";
    /**
     * Prefix placed before the Base64 payload; compressInfo URL-encodes it together with the
     * payload.
     */
    private static final String PARAM_HEADER = "__yafm=gzip&param=";
    // 记录分隔符
    private static final char RECODE_SPLIT = 0x01;

    private Context mContext;

    /**
     * 构造方法
     * @param context 传入一个上下文对象
     */
    public SenderThread(Context context) {
        this.mContext = context;
    }

    @Override
    public void run() {
        super.run();
        // The loop has no exit condition; each pass tries to drain the table and then waits out
        // the report interval.
        while (true) {
            reportEvent();
            GlobalUtils.sleepToWait(HeartBeatEvent.reportFrequency * HeartBeatEvent.UNIT_OF_TIME_MINUTE);
        }
    }

    // 上传日志
    private void reportEvent() {
        // 判断网络是否可用
        while (GlobalUtils.isConnect(mContext)) {
            boolean allIsSended = doReport(EventTable.queryCount(mContext, 20));

            GlobalUtils.sleepToWait(10000L);

            ArrayList<EventTable.EventInfo> arrayList = EventTable.queryCount(mContext, 20);

            // Draining continues only when the last batch succeeded and at least 10 rows remain.
            // With 35 stored, 20 are sent and deleted and the requery returns 15, so another batch
            // follows; with 25 stored, the 5 left wait for the next pass. A failed post also ends
            // the pass, so a failing server is retried once per interval, not every 10 seconds.
            if (arrayList != null && arrayList.size() >= 10 && allIsSended) {
                continue;
            }

            break;
        }
    }

    /**
     * 开始执行上报
     * @param arrayList 待上报的事件的列表
     */
    private boolean doReport(ArrayList<EventTable.EventInfo> arrayList) {
        // A null or empty list sends nothing and returns false, which also ends reportEvent's
        // loop.
        if (arrayList == null || arrayList.size() == 0) {
            return false;
        }

        int size = arrayList.size();

        String content = SessionManager.getSessionEntity() + RECODE_SPLIT;
        for (int i = 0; i < size; i++) {
            EventTable.EventInfo info = arrayList.get(i);
            List<BasicNameValuePair> namedValuePair = new ArrayList<BasicNameValuePair>();

            namedValuePair.add(new BasicNameValuePair("act", "/event"));
            namedValuePair.add(new BasicNameValuePair("eid", info.mEventId));
            namedValuePair.add(new BasicNameValuePair("session_id", info.mSessionId));
            namedValuePair.add(new BasicNameValuePair("dty", info.mDty));
            namedValuePair.add(new BasicNameValuePair("ati", info.mAti));
            namedValuePair.add(new BasicNameValuePair("pro", CommonInfo.product));

            // Game fields are added only to records whose dty is "gas", and they come from the
            // process-wide CommonInfo values, not from the row.
            if ("gas".equals(info.mDty)) {
                if (CommonInfo.mGam != null) {
                    namedValuePair.add(new BasicNameValuePair("gam", CommonInfo.mGam));
                }
                if (CommonInfo.mGse != null) {
                    namedValuePair.add(new BasicNameValuePair("gse", CommonInfo.mGse));
                }
            }

            String params = GlobalUtils.encodeUrl(namedValuePair);
            content += params;
            // 其他
            if (!TextUtils.isEmpty(info.mOther)) {
                // Extra row data is appended verbatim after an ampersand, without passing through
                // encodeUrl.
                content += "&" + info.mOther;
            }

            // The separator goes only between records, so three rows give header, 0x01, r1, 0x01,
            // r2, 0x01, r3.
            if (i < size - 1) {
                content += RECODE_SPLIT;
            }
        }

        Log.i(TAG, "Report evetn content: " + content);

        String compressInfo = compressInfo(content);

        boolean success = false;

        // An empty string means compression failed: no request is made, false is returned and the
        // rows stay stored.
        if (!TextUtils.isEmpty(compressInfo)) {
            String url = "https://stat.report.example/data.do";
            int code = GlobalUtils.httpPostRequest(url, compressInfo, 30000);
            if (code == 200) {
                for (EventTable.EventInfo info : arrayList) {
                    EventTable.delete(mContext, info.mId);
                }
                success = true;
            } else {
                success = false;
            }
        }
        return success;
    }

    /**
     * gzip 压缩后做 Base64 并 URL 编码，失败时返回空串
     */
    private String compressInfo(String content) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        GZIPOutputStream gzip = null;
        String restultConetent = "";
        try {
            gzip = new GZIPOutputStream(os);
        } catch (IOException e) {
            e.printStackTrace();
            return restultConetent;
        }

        try {
            gzip.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
            return restultConetent;
        } finally {
            // Closing writes the gzip trailer into os, so the bytes read afterwards are complete
            // only because this runs first.
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return restultConetent;
                }
            }
        }

        // The header is URL-encoded along with the data, e.g. "__yafm=gzip&param=" becomes
        // "__yafm%3Dgzip%26param%3D".
        String resultCompressInfo = PARAM_HEADER + Base64.encodeToString(os.toByteArray(), Base64.DEFAULT);
        // Base64.DEFAULT output contains line breaks and + and / characters, which URL-encoding
        // escapes as %0A, %2B and %2F.
        try {
            restultConetent = URLEncoder.encode(resultCompressInfo, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return restultConetent;
        }
        return restultConetent;
    }

}
