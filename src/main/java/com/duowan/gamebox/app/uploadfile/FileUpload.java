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
		        UUID.randomUUID().toString();    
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
		        conn.setRequestProperty("Content-Type", MULTIPART_FROM_DATA );    
		        DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());   
		        // 发送文件数据   
		        if (files != null)   
		        {   
		            Iterator file = files.entrySet().iterator();   
		  
		            while (file.hasNext())   
		            {   
		                StringBuilder sb1 = new StringBuilder();   
		                Map.Entry<String, File> files_temp = (Map.Entry<String, File>) file.next();   
		                 
		                outStream.write(sb1.toString().getBytes());   

		  
		                InputStream is = new FileInputStream(files_temp.getValue());   
		                byte[] buffer = new byte[1024];   
		                int len = 0;   
		                while ((len = is.read(buffer)) != -1)   
		                {   
		                    outStream.write(buffer, 0, len);   
		                }   
		  
		                is.close();   
		                outStream.write(LINEND.getBytes());   
		            }  
		        }    
		        outStream.flush();   
		        int res = conn.getResponseCode();     
		        boolean isSuccess = res == 200;
		        InputStream in = conn.getInputStream();   
		        InputStreamReader isReader = new InputStreamReader(in);   
		        BufferedReader bufReader = new BufferedReader(isReader);   
		        String line = "";   
		        String data = "getResult=";   
		        while ((line = bufReader.readLine()) != null)   
		            data += line;   

		        outStream.close();   
		        conn.disconnect();   
		        
		        return isSuccess;
		        
		    } 
}
