/*
 * Sends one report body as an HTTP POST and tells the attached listener whether it succeeded.
 * setContent builds the body, either form-encoded name/value pairs or a string passed through
 * EventReportManager.compressInfo, both as UTF-8. buildRequest resets the retry counter before a
 * send; report checks the network and then calls request. A non-200 status or an exception counts
 * as a failure and makes request call report again, so up to three retries follow the first
 * attempt before onReportFailed.
 */
package com.yy.sdk.report.service.event;

import android.content.Context;

import com.yy.sdk.common.NetworkTools;
import com.yy.sdk.common.YmsdkLog;
import com.yy.sdk.report.service.EventReportManager;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

/**
 * 具体的网络事件
 * 
 */
public class NetworkReportEvent extends ReportEvent {

    private String url = "http://stats.example/data.do";
    private HttpEntity mHttpEntity;
    private Context mContext;
    //重试的次数3
    private final int MAX_RETRY = 3;
    /**
     * Failures since the last buildRequest; with MAX_RETRY at 3 the fourth failure ends the
     * retries.
     */
    private int count;

    public NetworkReportEvent(Context context) {
		mContext = context;
	}

	/**
	 * 发送报表
	 */
	public void report() {
		// check network
		final boolean isConnect = NetworkTools.isNetworkEnable(mContext);
		// With no network the event fails at once, without touching count or retrying.
		if (!isConnect) {
			if (mReportListener != null) {
				mReportListener.onReportFailed();
			}

			YmsdkLog.d("network not connected, immediate report failed. ");
			return;
		}
		request();
	}

    private void request() {
    	
        HttpParams httpParameters = new BasicHttpParams();
        int timeoutConnection = 15000;
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
        HttpClient httpclient = new DefaultHttpClient(httpParameters);
        HttpPost httppost = new HttpPost(url);
        httppost.setEntity(mHttpEntity);
        HttpResponse response;
        // statusCode stays 0 when execute throws, so an exception takes the failure branch below.
        int statusCode = 0;
        try {
            response = httpclient.execute(httppost);
            statusCode = response.getStatusLine().getStatusCode();
        } catch (Exception e) {
            e.printStackTrace();
            YmsdkLog.e(e, "report failed IOException");
        } finally {
            // Shutting down in finally releases the connection after each attempt, including every
            // retry.
            httpclient.getConnectionManager().shutdown();
        }
        if (statusCode == HttpStatus.SC_OK) {
            if (mReportListener != null) {
                mReportListener.onReportSuccess();
            }
        } else {
        	count++;
            // Example: attempts one to three fail and count becomes 1, 2, 3, each followed by a
            // retry; the fourth failure makes count 4, which is above 3, so the listener is told.
            // A retry that finds no network ends through report instead.
            if(count > MAX_RETRY) {
                if (mReportListener != null) {
                    mReportListener.onReportFailed();
                }
                YmsdkLog.d("report immeditely failed,retry end. retry times: %d", count);
            } else {
                YmsdkLog.d("report immeditely failed,retry times: %d. ", count);
            	report();
            }
        }
    }

    /**
     * 重置重试次数
     */
    public void buildRequest() {
        count = 0;
    }

    public void setContent(List<BasicNameValuePair> content) {
        try {
            mHttpEntity = new UrlEncodedFormEntity(content, HTTP.UTF_8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void setContent(String content) {
        try {
        	String compressInfo = EventReportManager.compressInfo(content);
        	YmsdkLog.d("immediately report compressed content:%s", compressInfo);
            // If encoding fails, mHttpEntity keeps whatever body it held before.
            mHttpEntity = new StringEntity(compressInfo, HTTP.UTF_8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

}
