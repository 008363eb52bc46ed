/*
 * Sends one batch of stored events per reportEvent call. Under a class-wide lock it checks
 * connectivity and reads up to 20 rows from EventTable. It builds the session header followed by
 * one encoded record per row, separated by 0x01, compresses that with compressInfo, posts it, and
 * deletes the rows on HTTP 200. When EventPersistManager.debugMode is on, each outcome is also
 * persisted as a "report-debug" event with the raw text, the compressed text and the number of
 * rows deleted.
 */
package com.yy.sdk.report.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.yy.sdk.common.EventPersistManager;
import com.yy.sdk.common.EventPersistManager.Status;
import com.yy.sdk.common.YmsdkLog;
import com.yy.sdk.report.YYReportAgent;
import com.yy.sdk.report.database.CommonInfo;
import com.yy.sdk.report.database.EventTable;
import com.yy.sdk.report.entity.ExtraInfo;
import com.yy.sdk.report.sender.SessionManager;
import com.yy.sdk.report.service.strategy.StrategyEnum;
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
 * <p>检查是否有事件需要上报给服务端。有，则取出未上报的事件批量上报到服务端</p>
 *
 */
public class EventReportManager {
    private static final String PARAM_HEADER = "__yafm=gzip&param=";
    
    // 记录分隔符
    private static final char RECODE_SPLIT = 0x01;
    
    /**
     * The lock is static, so at most one reportEvent of this class runs at a time across all
     * instances.
     */
    private static final Object obj = new Object();

    private Context mContext;
    private StrategyEnum mStrategy;
    
    public EventReportManager(Context context, StrategyEnum recordStrategy) {
        this.mContext = context;
        this.mStrategy = recordStrategy;
    }

    /**
     * Returns true only when a batch was posted with HTTP 200; being offline, having nothing
     * stored, or a failed post all give false.
     */
    public boolean reportEvent() {
        boolean result = false;
        synchronized (obj) {
            // 判断网络是否可用
            if (!GlobalUtils.isConnect(mContext)) {
                 YmsdkLog.d("network not conncted,stop to report event data.");
                 if (EventPersistManager.debugMode) {
                     EventPersistManager.persistEvent("report-debug", "network not conncted,stop to report event data.", 
                             Status.DEBUG, YYReportAgent.getDefaultStrategy());
                 }
            } else {
                // At most 20 rows per call, so a caller must call again to drain a larger backlog.
                ArrayList<EventTable.EventInfo> arrayList = EventTable.queryCount(mContext, 20);
                if (arrayList == null || arrayList.size() == 0) {
                    YmsdkLog.d("event data reported over,no any more datas left.");
                    if (EventPersistManager.debugMode) {
                        EventPersistManager.persistEvent("report-debug", "no any more datas left", 
                                Status.DEBUG, YYReportAgent.getDefaultStrategy());
                    }
                    // Returning here still releases the lock, as leaving a synchronized block
                    // always does.
                    return false;
                } else {
                    result = doReport(arrayList);
                }
            }
            return result;
        }
    }
    
    /**
     * 开始执行上报
     * @param arrayList 待上报的事件的列表
     */
    private boolean doReport(ArrayList<EventTable.EventInfo> arrayList) {
        int size = arrayList.size();
        // Counts rows deleted after a 200 for the debug record; it stays 0 on failure.
        int successCount = 0;
        String originContent = null;
        String compressInfo = null;
        boolean success = false;
        // The try/finally writes the debug record on every exit, including an exception while
        // building or sending.
        try {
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
                // Unlike SenderThread's records, these also carry the duration and the event
                // description.
                namedValuePair.add(new BasicNameValuePair("dur", String.valueOf(info.mDur)));
                namedValuePair.add(new BasicNameValuePair("eid_desc", info.mDesc));
        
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
                    // Extra row data is appended raw after an ampersand, without passing through
                    // encodeUrl.
                    content += "&" + info.mOther;
                }
        
                // The separator goes only between records: two rows give header, 0x01, r1, 0x01,
                // r2.
                if (i < size - 1) {
                    content += RECODE_SPLIT;
                }
            }
            
            YmsdkLog.d("Report event before compress : %s", content);
            originContent = content;
        
            compressInfo = compressInfo(originContent);
            // An empty result means compression failed; no request is sent and success stays
            // false.
            if (!TextUtils.isEmpty(compressInfo)) {
                String url = "https://stat.report.example/data.do";
                int code = GlobalUtils.httpPostRequest(url, compressInfo, 30000);
                // Rows are deleted only after a 200; any other code leaves them for the next call
                // to resend.
                if (code == 200) {
                    success = true;
                    for (EventTable.EventInfo info : arrayList) {
                        EventTable.delete(mContext, info.mId);
                        successCount ++;
                    }
                    YmsdkLog.d("Batch event report success, compressed: %s", compressInfo);
                } else {
                    YmsdkLog.d("Batch event report  failed. size: %d", size);
                }
            }
            return success;
        } finally {
            if (EventPersistManager.debugMode) {
                ExtraInfo countExtra = new ExtraInfo("Count", String.valueOf(successCount));
                // Placeholders cover exits before the content or compressed text was assigned.
                ExtraInfo beforeExtra = new ExtraInfo("BeforeCompress", originContent == null ? "no content" : originContent);
                ExtraInfo afterExtra = new ExtraInfo("AfterCompress", compressInfo == null ? "no content" : compressInfo);
                // Logged as SUCCESS when the post succeeded, otherwise as DEBUG.
                EventPersistManager.persistEvent("report-debug", "batch compressed report", 
                        success ? Status.SUCCESS : Status.DEBUG, YYReportAgent.getDefaultStrategy(), 
                                countExtra, beforeExtra, afterExtra);
                
            }
            
        }
    }

    /**
     * gzip 压缩后做 Base64 并 URL 编码，失败时返回空串
     */
    public static String compressInfo(String content) {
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
            // Closing writes the gzip trailer into os, so toByteArray below sees a complete stream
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
        } finally {
            // os is never null here, and closing a ByteArrayOutputStream leaves its bytes
            // unchanged.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        
        return restultConetent;
    }
}
