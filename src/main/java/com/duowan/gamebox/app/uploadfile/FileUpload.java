/*
 * Sends a multipart/form-data POST to a URL, built by hand on an HttpURLConnection, and reports
 * whether the server answered HTTP 200. Each text parameter becomes one part, each file becomes
 * one part, and a closing delimiter ends the body. A random boundary separates the parts. After a
 * 200 the response body is read to its end, and the stream and connection are closed on every
 * path.
 */
package com.duowan.gamebox.app.uploadfile;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class FileUpload {
	public static boolean post(String actionUrl,   
		            Map<String, String> params, Map<String, File> files)   
		            throws IOException {   
		        // A fresh random UUID per request makes it unlikely that the boundary text appears
		        // inside any parameter or file content.
		        String BOUNDARY = UUID.randomUUID().toString();    
		        String PREFIX = "--";
		        String LINEND = "\r\n";  
		        String MULTIPART_FROM_DATA = "multipart/form-data";  
		        URL uri = new URL(actionUrl);  
		        HttpURLConnection conn = (HttpURLConnection)uri.openConnection();   
		        conn.setReadTimeout(5000); // 读取超时时间   
		        conn.setDoInput(true);// 允许输入   
		        conn.setDoOutput(true);// 允许输出   
		        conn.setUseCaches(false); // 不允许使用缓存   
		        conn.setRequestMethod("POST");    
		        conn.setRequestProperty("connection", "keep-alive");    
		        conn.setRequestProperty("Charsert", "UTF-8");    
		        // The boundary announced here must match the one written before every part and in
		        // the closing delimiter, or the server cannot split the body.
		        conn.setRequestProperty("Content-Type", MULTIPART_FROM_DATA + ";boundary=" + BOUNDARY);    
		        DataOutputStream outStream = null;
		        try {
		        // getOutputStream opens the connection, so every header above must be set before
		        // this call.
		        outStream = new DataOutputStream(conn.getOutputStream());   
		        // 发送表单参数
		        if (params != null)
		        {
		            for (Map.Entry<String, String> entry : params.entrySet())
		            {
		                StringBuilder sb = new StringBuilder();
		                // Each part opens with "--" plus the boundary and a CRLF.
		                sb.append(PREFIX).append(BOUNDARY).append(LINEND);
		                sb.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINEND);
		                sb.append("Content-Type: text/plain; charset=UTF-8" + LINEND);
		                // The empty line separates the part's headers from its body.
		                sb.append(LINEND);
		                sb.append(entry.getValue());
		                // The CRLF ends the value so that the next delimiter starts on its own
		                // line.
		                sb.append(LINEND);
		                outStream.write(sb.toString().getBytes("UTF-8"));
		            }
		        }
		        // 发送文件数据   
		        if (files != null)   
		        {   
		            // This is a raw iterator, so each entry needs the cast on the next line.
		            Iterator file = files.entrySet().iterator();   
		  
		            while (file.hasNext())   
		            {   
		                StringBuilder sb1 = new StringBuilder();   
		                Map.Entry<String, File> files_temp = (Map.Entry<String, File>) file.next();   
		                sb1.append(PREFIX).append(BOUNDARY).append(LINEND);
		                // The filename sent is File.getName, only the last path segment, while the
		                // map key becomes the form field name.
		                sb1.append("Content-Disposition: form-data; name=\"" + files_temp.getKey() + "\"; filename=\"" + files_temp.getValue().getName() + "\"" + LINEND);
		                sb1.append("Content-Type: application/octet-stream" + LINEND);
		                sb1.append(LINEND);
		                 
		                outStream.write(sb1.toString().getBytes());   

		  
		                // The file is streamed in 1024-byte chunks rather than loaded whole, and
		                // the finally block closes it even when a write fails.
		                InputStream is = new FileInputStream(files_temp.getValue());   
		                try {
		                byte[] buffer = new byte[1024];   
		                int len = 0;   
		                while ((len = is.read(buffer)) != -1)   
		                {   
		                    outStream.write(buffer, 0, len);   
		                }   
		  
		                } finally {
		                    is.close();   
		                }
		                outStream.write(LINEND.getBytes());   
		            }  
		        }    
		        // The closing delimiter "--" + boundary + "--" tells the server that no parts
		        // follow.
		        outStream.write((PREFIX + BOUNDARY + PREFIX + LINEND).getBytes());
		        outStream.flush();   
		        // getResponseCode finishes sending the request and waits for the status; an
		        // IOException here propagates to the caller.
		        int res = conn.getResponseCode();     
		        boolean isSuccess = res == 200;
		        if (isSuccess) {
		        InputStream in = conn.getInputStream();   
		        InputStreamReader isReader = new InputStreamReader(in);   
		        BufferedReader bufReader = new BufferedReader(isReader);   
		        String line = "";   
		        String data = "getResult=";   
		        while ((line = bufReader.readLine()) != null)   
		            data += line;   
		        bufReader.close();
		        }
		        
		        return isSuccess;
		        } finally {
		            if (outStream != null)
		                outStream.close();
		            conn.disconnect();
		        }
		        
		    } 
}
