/*
 * Static helpers for a reporting SDK. They format times and byte sizes, read memory figures and
 * device identifiers, post text over HTTP, build query strings, describe the screen size and check
 * network state. getCurrentInfo is the one method that combines the others: it calls the time,
 * memory and size helpers and joins their results into one diagnostic text block. The class keeps
 * no mutable state of its own, so calls need no particular order. Each call builds its own date
 * formatter, reader or HTTP client and discards it.
 */
package com.yy.sdk.report.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Debug;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.duowan.system.hardware.DeviceScreen;
import com.duowan.system.hardware.StorageInfo;
import com.yy.sdk.common.EventPersistManager;
import com.yy.sdk.common.UuidManager;
import com.yy.sdk.common.YmsdkLog;
import com.yy.sdk.report.database.CommonInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * 全局工具类。
 */
public class GlobalUtils {
    /** 日志标签 */
    public static final String TAG = "YYReport_GlobalUtils";
    
    public GlobalUtils() {}

    /**
     * 获取手机deviceid
     * 
     * @param context 上下文参数
     * @return 手机deviceid
     */
    public static String getPhoneImei(Context context) {
        // Returns whatever TelephonyManager reports as the device id. On Android, reading it
        // requires the phone-state permission.
        TelephonyManager phoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return phoneManager.getDeviceId();
    }

    /**
     * 获取当前时间
     * 
     * @return 当前时间
     */
    public static String getCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        // The pattern includes milliseconds, so log lines carry sub-second precision; "S" prints
        // the millisecond count without padding.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
        return df.format(calendar.getTime());
    }

    /**
     * 获取当前时间
     * 
     * @return 当前时间
     */
    public static String getCurrentTimeStatic() {
        Calendar calendar = Calendar.getInstance();
        // Gives a compact 14-digit form with no separators, which suits file names or identifiers
        // rather than display.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        return df.format(calendar.getTime());
    }
    
    /**
     * 格式化时间到文本
     * 
     * @return 格式化后的时间
     */
    public static String formatTime(long timeStamp) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
        // Uses the same pattern as getCurrentTime, but for an arbitrary epoch-millisecond value.
        // getCurrentInfo uses it to render Build.TIME.
        return df.format(timeStamp);
    }

    /**
     * 格式化文件长度到指定单位
     * 
     * @param byteSize 文件长度
     * @param type 保留的小数位数
     * @return String
     */
    public static String formatSize(long byteSize, int type) {
        StringBuilder sb = new StringBuilder();
        // A negative decimal count yields an empty string instead of an invalid format pattern.
        if (type < 0) {
            return sb.toString();
        }

        // Builds a printf pattern such as "%.2f" from the requested number of decimals, then adds
        // the unit chosen by the thresholds below.
        sb.append("%.");
        sb.append(type);
        sb.append("f");

        // Thresholds are powers of two: 1<<10 = 1024, 1<<20 for MB and 1<<30 for GB. For example,
        // 1536 bytes with type 2 falls into the KB branch, giving 1536/1024 = 1.5, printed as
        // "1.50 KB".
        if (byteSize < (1 << 10)) {
            sb.append(" Bytes");
            return String.format(sb.toString(), (float) byteSize);
        }
        if (byteSize < (1 << 20)) {
            sb.append(" KB");
            return String.format(sb.toString(), (float) byteSize / (1 << 10));
        }
        if (byteSize < (1 << 30)) {
            sb.append(" MB");
            // Splits the value into whole megabytes plus a fractional remainder. For example,
            // 3670016 gives first = 3 and remainder 524288/1048576 = 0.5, printed as "3.50 MB"
            // with two decimals.
            long first = byteSize / (1 << 20);
            return String.format(sb.toString(), first + (byteSize - (first << 20)) / (float) (1 << 20));
        }

        // Anything at or above 1 GiB ends here, computed the same way with a 30-bit shift, so no
        // larger unit is ever used.
        sb.append(" GB");
        long first = byteSize / (1 << 30);
        return String.format(sb.toString(), first + (byteSize - (first << 30)) / (float) (1 << 30));
    }

    public static long getTotalMemory() {
        long initial_memory = 0;

        try {
            // The first line of /proc/meminfo is expected to hold the total, for example
            // "MemTotal:  2048000 kB". Splitting on whitespace puts the number at index 1.
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader reader = new BufferedReader(fileReader, 8192);

            String firstLine = reader.readLine();// 首行

            String totalKb = firstLine.split("\\s+")[1];// 数值，单位 kB

            // The kB figure is multiplied by 1024L so the product is computed as a long, in bytes.
            initial_memory = Integer.valueOf(totalKb).intValue() * 1024L;

            reader.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Stays 0 when the file cannot be read, so callers get 0 rather than an exception.
        return initial_memory;
    }

    /**
     * 获取系统可用内存
     * 
     * @param context
     * @return long
     */
    public static long getAvailableMemory(Context context) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        // availMem is the system-wide free memory in bytes, as reported by ActivityManager.
        return mi.availMem;
    }

    /**
     * 获取当前应用占用内存
     * 
     * @param context
     * @return long
     */
    public static long getAppMemoryPssSize(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = android.os.Process.myPid();
        // Queries only this process's pid, so the returned array has one entry, read at index 0.
        Debug.MemoryInfo[] info = am.getProcessMemoryInfo(new int[] { pid });

        // The three PSS figures are in kB. Their sum is multiplied by 1024 to match the byte units
        // used by the other memory helpers.
        return (info[0].dalvikPss + info[0].nativePss + info[0].otherPss) * 1024;
    }

    /**
     * 将UUID转换为32位编码的字符串。
     * 
     * @return UUID转换为32位编码的字符串
     */
    public static String getUUID() {
        UUID uuid = UUID.randomUUID();
        String uuId = uuid.toString();

        // The canonical UUID string has hyphens at indexes 8, 13, 18 and 23. Taking the substrings
        // between them leaves 32 hex characters.
        return uuId.substring(0, 8) + uuId.substring(9, 13) + uuId.substring(14, 18) + uuId.substring(19, 23)
                + uuId.substring(24);
    }

    /**
     * 线程等待
     * 
     * @param ms 等待时长，单位毫秒
     */
    public static void sleepToWait(long ms) {
        try {
            // If the thread is interrupted, the stack trace is printed and the method returns
            // before the full delay.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /** 网络交互，状态码-1表示没有获取到HTTP请求的返回码 */
    public static int httpPostRequest(String url, String value, int timeOut) {
        // Stays -1 whenever no response is received: when encoding fails or when execute throws.
        int httpStatusCode = -1;// http 请求的返回码
        // The request body is logged only when the persistence manager's debug flag is on.
        if (EventPersistManager.debugMode) {
            YmsdkLog.d(TAG, "httpPostRequest content is: %s", value);
        }
        HttpParams httpParams = new BasicHttpParams();
        // timeOut sets only the connection timeout, in milliseconds; it does not set a read
        // timeout.
        HttpConnectionParams.setConnectionTimeout(httpParams, timeOut);
        // A new client is created for every call and its connection manager is shut down on every
        // exit path, so no connections outlive the request.
        HttpClient httpClient = new DefaultHttpClient(httpParams);
        HttpPost httpPost = new HttpPost(url);
        try {
            // The body is sent as a UTF-8 string entity exactly as given, so the caller must
            // already have serialized it.
            httpPost.setEntity(new StringEntity(value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            httpClient.getConnectionManager().shutdown();
            return httpStatusCode;
        }
        HttpResponse response;
        try {
            response = httpClient.execute(httpPost);
        } catch (IOException e) {
            e.printStackTrace();
            httpClient.getConnectionManager().shutdown();
            return httpStatusCode;
        }
        // 获取返回值
        httpStatusCode = response.getStatusLine().getStatusCode();
        httpClient.getConnectionManager().shutdown();

        return httpStatusCode;
    }

    /**
     * 获取应用相关信息
     * 
     * @param context
     * @return String
     */
    public static String getCurrentInfo(Context context) {
        StringBuilder logBuilder = new StringBuilder();
        // Every line pairs the raw millisecond value with its formatted form, so the report can be
        // read and also sorted.
        String timeStamp = "# " + System.currentTimeMillis() + "(" + GlobalUtils.getCurrentTime() + ")";
        String androidVersion = "Android Version: " + android.os.Build.VERSION.RELEASE + "(R"
                + android.os.Build.VERSION.SDK_INT + ")";
        String display = "Display: " + android.os.Build.DISPLAY;
        String fingerPrint = "FingerPrint: " + android.os.Build.FINGERPRINT;
        String type = "Type: " + android.os.Build.TYPE;
        String buildTime = "BuildTime: " + android.os.Build.TIME + "(" + formatTime(android.os.Build.TIME) + ")";
        String model = "Model: " + android.os.Build.MODEL;
        String manufacturer = "Manufacturer: " + android.os.Build.MANUFACTURER;
        // The device id comes from UuidManager, not from getPhoneImei.
        String deviceId = "DeviceId: " + UuidManager.fetchUUid(context);
        String board = "Board: " + android.os.Build.BOARD;
        String device = "Device: " + android.os.Build.DEVICE;
        String cpu = "CPU ABI: " + android.os.Build.CPU_ABI;
        String hardware = "Hardware: " + android.os.Build.HARDWARE;
        String product = "Product: " + android.os.Build.PRODUCT;
        // These values are read from CommonInfo's static fields, so the report shows whatever was
        // stored there earlier, or null if nothing was.
        String resolution = "Resolution: " + CommonInfo.resolution;
        String packageName = "PackageName: " + context.getPackageName();
        String version = "App Version: " + CommonInfo.iver;
        String channel = "App Channel: " + CommonInfo.channel;
        String sdkVersion = "SDK Version: " + Const.SELF_VERSION;
        String appProduct = "App Product: " + CommonInfo.product;

        // maxMemory is the heap limit of this runtime, not the heap currently in use.
        long initialHeapSize = Runtime.getRuntime().maxMemory();
        long appMemory = getAppMemoryPssSize(context);
        long systemAvailMemory = getAvailableMemory(context);
        // getTotalMemory returns 0 on read failure, which would appear here as "0 Bytes(0.00
        // Bytes)".
        long systemTotalMemory = getTotalMemory();
        long innerPartitionAvail = StorageInfo.getInnerPartitionAvailableSize(context);
        long innerPartitionTotal = StorageInfo.getInnerPartitionTotalSize(context);
        long externalPartitionAvail = StorageInfo.getExternalPartitionAvailableSize(context);
        long externalPartitionTotal = StorageInfo.getExternalPartitionTotalSize(context);
        
        // Heap size is shown with 0 decimals; every other size line uses 2.
        String heapSize = "HeapSize: " + initialHeapSize + " Bytes(" + formatSize(initialHeapSize, 0) + ")";
        String memoryInfo = "AppMemory: " + appMemory + " Bytes(" + formatSize(appMemory, 2) + ")";
        String systemAvail = "SystemAvailMemory: " + systemAvailMemory + " Bytes(" + formatSize(systemAvailMemory, 2)
                + ")";
        String systemTotal = "SystemTotalMemory: " + systemTotalMemory + " Bytes(" + formatSize(systemTotalMemory, 2)
                + ")";
        String systemInner = "InnerPartitionAvail: " + innerPartitionAvail + " Bytes(" + formatSize(innerPartitionAvail, 2) + ")";
        String innerTotal = "InnerPartitionTotal: " + innerPartitionTotal + " Bytes(" + formatSize(innerPartitionTotal, 2) + ")";
        String sdCardAvail = "ExternalPartitionAvail: " + externalPartitionAvail + " Bytes(" + formatSize(externalPartitionAvail, 2) + ")";
        String sdCardTotal = "ExternalPartitionTotal: " + externalPartitionTotal + " Bytes(" + formatSize(externalPartitionTotal, 2) + ")";

        /** SystemInfo */
        logBuilder.append(timeStamp).append("\n");
        logBuilder.append("SystemInfo:").append("\n");
        logBuilder.append(androidVersion).append("\n");
        logBuilder.append(display).append("\n");
        logBuilder.append(fingerPrint).append("\n");
        logBuilder.append(type).append("\n");
        logBuilder.append(buildTime).append("\n");
        logBuilder.append("\n");

        /** MachineInfo */
        logBuilder.append("MachineInfo: ").append("\n");
        logBuilder.append(model).append("\n");
        logBuilder.append(manufacturer).append("\n");
        logBuilder.append(deviceId).append("\n");
        logBuilder.append(board).append("\n");
        logBuilder.append(device).append("\n");
        logBuilder.append(cpu).append("\n");
        logBuilder.append(hardware).append("\n");
        logBuilder.append(product).append("\n");
        logBuilder.append(resolution).append("\n");
        logBuilder.append("\n");

        /** AppInfo */
        logBuilder.append("AppInfo: ").append("\n");
        logBuilder.append(packageName).append("\n");
        logBuilder.append(version).append("\n");
        logBuilder.append(channel).append("\n");
        logBuilder.append(sdkVersion).append("\n");
        logBuilder.append(appProduct).append("\n");
        logBuilder.append("\n");

        /** StatusInfo */
        logBuilder.append("StatusInfo: ").append("\n");
        logBuilder.append(heapSize).append("\n");
        logBuilder.append(memoryInfo).append("\n");
        logBuilder.append(systemAvail).append("\n");
        logBuilder.append(systemTotal).append("\n");
        logBuilder.append(systemInner).append("\n");
        logBuilder.append(innerTotal).append("\n");
        logBuilder.append(sdCardAvail).append("\n");
        logBuilder.append(sdCardTotal).append("\n");
        logBuilder.append("\n");

        return logBuilder.toString();
    }

    /**
     * 将url请求集合转变为请求参数字符串
     * @param params 请求参数集合
     * @return String
     */
    public static String encodeUrl(List<BasicNameValuePair> params) {
        // A null or empty list returns an empty string.
        if (null != params && 0 != params.size()) {
            StringBuffer str = new StringBuffer();
            for (int i = 0; i < params.size(); ++i) {
                BasicNameValuePair basicPair = params.get(i);
                String name = basicPair.getName();
                String value = basicPair.getValue();
                // Pairs with a null value are skipped entirely. Names and values are appended as
                // they are.
                if (null != value) {
                    str.append("&");
                    str.append(name + "=" + value);
                }

            }
            if (str.length() > 0) {
                // Each kept pair is prefixed with "&", so only the first one needs removing. For
                // example, [(a,1),(b,null),(c,3)] yields "a=1&c=3".
                str.deleteCharAt(0);// 删除第一个&符号
            }
            return str.toString();
        }

        return "";
    }
    
    /** 
     * 获取设备分辨率
     * @param context
     * @return String
     */
    public static String getScreenResolution(Context context) {
        int width = DeviceScreen.getWidthPixels(context);
        int height = DeviceScreen.getHeightPixels(context);

        // 格式化成横屏 形势
        if (width < height) {
            int temp = width;
            width = height;
            height = temp;
        }

        StringBuffer sb = new StringBuffer();
        sb.append(String.valueOf(width));
        sb.append("*");
        sb.append(String.valueOf(height));
        return sb.toString();
    }
    
    /** 
     * 网络是否连接
     * @param context
     * @return boolean
     */
    public static boolean isConnect(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null)
                return false;
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // Returns true only when there is an active network, it reports isConnected, and its
            // state is CONNECTED.
            if (networkInfo != null && networkInfo.isConnected()) {
                // 判断当前网络是否已经连接
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }

        } catch (Exception e) {
            // Any exception, such as a missing permission, is logged and treated as no connection.
            Log.v("error", e.toString());
        }

        return false;
    }

}
