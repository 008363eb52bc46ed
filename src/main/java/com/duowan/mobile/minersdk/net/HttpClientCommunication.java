/*
 * Sends an AEntity through Apache HttpClient as GET or POST, chosen by entity.getOrPost, with
 * 30-second connect and read timeouts. Each request uses a fresh client, which is shut down
 * afterwards. Both paths copy entity.httpHeaders onto the request, store the status code, and on
 * 200 store the body as UTF-8. POST wraps the send data as a single form field named c.
 * IOExceptions are turned into a status string by matching the message text; other exceptions are
 * only printed.
 */
package com.duowan.mobile.minersdk.net;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpClientCommunication extends ACommunication
{   
    /**
     * Milliseconds, shared by every instance.
     */
    private static int connectTimeout = 30 * 1000;
    private static int soTimeout =  30 * 1000;
    
    public HttpClientCommunication(AEntity entity)
    {
        super(entity);
    }

    @Override
    protected void send()
    {
        switch (entity.getOrPost)
        {
            case AEntity.HTTP_CONNECT_GET:
                sendGet();
                break;
            case AEntity.HTTP_CONNECT_POST:
                sendPost();
                break;
            // Unknown method values fall back to POST.
            default:
                sendPost();
                break;
        }
    }

    /**
     * 采用POST方式发送数据
     */
    private void sendPost()
    {
        HttpClient client = null;
        try
        {
            HttpPost post = new HttpPost(entity.url);
            // 用于超时控制
            HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, connectTimeout);
            HttpConnectionParams.setSoTimeout(httpParameters, soTimeout);
            client = new DefaultHttpClient(httpParameters);

            // 设置http头
            Map<String, String> headers = entity.httpHeaders;
            if (headers != null)
            {
                Set<String> keys = headers.keySet();
                for (String key : keys)
                {
                    post.setHeader(key, headers.get(key));
                }
            }

            String sendData = entity.getSendData();
            // Null or empty send data gives a POST with no body.
            if (!TextUtils.isEmpty(sendData))
            {
                List<NameValuePair> pair = new ArrayList<NameValuePair>();
                pair.add(new BasicNameValuePair("c", sendData));
                // Form-encoded as c=<data>, so the data is URL-escaped on the wire.
                post.setEntity(new UrlEncodedFormEntity(pair));
            }

            HttpResponse response = client.execute(post);
            entity.http_ResponseCode = response.getStatusLine().getStatusCode();
            // A non-200 response leaves receiveData and sendStatus untouched, and nothing is
            // decoded.
            if (entity.http_ResponseCode == HttpStatus.SC_OK)
            {
                entity.receiveData = EntityUtils.toString(response.getEntity(),"UTF-8");
                entity.sendStatus = AEntity.SENT_STATUS_SUCCESS;
                entity.decodeReceiveData();
            }
        }
        catch (IOException e)
        {
            // IOExceptions are handled here, so they never reach the handler in sendEntity and
            // onReceive still follows.
            catchException(e);
        }
        catch (Exception e)
        {
            // Other exceptions leave sendStatus as it was.
            e.printStackTrace();
        }
        finally
        {
            if (client != null)
            {
                // Runs on success and failure, so each request's connections are released.
                client.getConnectionManager().shutdown();
            }
        }
    }

    /**
     * 采用httpclient拼接参数方式发送数据
     */
    private void sendGet()
    {
        HttpClient client = null;
        try
        {
            HttpGet get = new HttpGet(entity.url);
            // 用于超时控制
            HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, connectTimeout);
            HttpConnectionParams.setSoTimeout(httpParameters, soTimeout);
            client = new DefaultHttpClient(httpParameters);
            // 设置http头
            Map<String, String> headers = entity.httpHeaders;
            if (headers != null)
            {
                Set<String> keys = headers.keySet();
                for (String key : keys)
                {
                    get.setHeader(key, headers.get(key));
                }
            }
            System.out.println("begin to connect:" + entity.url);
            HttpResponse response = client.execute(get);
            entity.http_ResponseCode = response.getStatusLine().getStatusCode();
            if (entity.http_ResponseCode == HttpStatus.SC_OK)
            {
                entity.receiveData = EntityUtils.toString(response.getEntity(),"UTF-8");
            }
            // Unlike POST, GET marks SUCCESS and decodes for any status code; on a non-200
            // response receiveData keeps its earlier value, which is null on a fresh entity.
            entity.sendStatus = AEntity.SENT_STATUS_SUCCESS;
            entity.decodeReceiveData();
        }
        catch (IOException e)
        {
            catchException(e);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (client != null)
            {
                client.getConnectionManager().shutdown();
            }
        }
    }

    @Override
    protected void catchException(IOException e)
    {
        e.printStackTrace();
        String s = e.getMessage();
        // The message text decides the status: "Connection timed out" gives TIMEOUT, "Connection
        // refused" gives ERROR_SERVER, and anything else, including a null message, gives
        // ERROR_NET.
        if (s != null && s.indexOf("Connection timed out") > -1)
        {
            entity.sendStatus = AEntity.SENT_STATUS_TIMEOUT;
        }
        else if (s != null && s.indexOf("Connection refused") > -1)
        {
            entity.sendStatus = AEntity.SENT_STATUS_ERROR_SERVER;
        }
        else
        {
            entity.sendStatus = AEntity.SENT_STATUS_ERROR_NET;
        }
    }
}
