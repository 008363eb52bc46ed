/*
 * Holds one HTTP request and its result: URL, method and headers to send, then the response code,
 * headers, body and a status string. Subclasses fill it in init and initHttpHeader and supply the
 * send data and decoding. A communication class sets the result fields, and onReceive then hands
 * the entity to its listener.
 */
package com.duowan.mobile.minersdk.net;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AEntity
{
    public static final int      HTTP_CONNECT_GET      = 1;
    public static final int      HTTP_CONNECT_POST     = 2;
    
    public static final String   SENT_STATUS_WAIT      = "WAIT";           //等待中
    public static final String   SENT_STATUS_SUCCESS   = "SUCCESS";        //发送成功
    public static final String   SENT_STATUS_ERROR_NET = "ERROR_NET";      //网络未连接
    public static final String   SENT_STATUS_TIMEOUT   = "TIMEOUT";        //网络连接超时
    public static final String   SENT_STATUS_ERROR_SERVER = "ERROR_SERVER";//服务器连接错误  

    public String                url;

    private IReceiverListener    listener;

    public int                   http_ResponseCode;                           //http连接返回结果
    /**
     * HttpClientCommunication sends any value other than GET as POST.
     */
    public int                   getOrPost             = HTTP_CONNECT_GET;    //使用何种http方式发送数据
    /**
     * Stays WAIT if a POST gets a non-200 response or a non-IO exception.
     */
    public String                sendStatus            = SENT_STATUS_WAIT;    //网络通信结果

    public Map<String, String>   httpHeaders;

    public Map<String, List<String>> receiveHeaders;
    /**
     * Raw response text, set only on a 200 response.
     */
    public String                receiveData;

    public AEntity(IReceiverListener listener)
    {
        this.listener = listener;
        httpHeaders = new HashMap<String, String>();
        receiveHeaders = new HashMap<String, List<String>>();
    }

    protected abstract void init();

    protected abstract void initHttpHeader();

    public abstract String getSendData();

    public abstract void decodeReceiveData();

    public final void onReceive()
    {
        // A null listener is allowed, and the result is then dropped.
        if (listener != null)
        {
            listener.onReceive(this);
        }
    }

}
