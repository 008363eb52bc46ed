/*
 * Probes the device: haveSuperUser checks for su binaries, and getCpuType runs getprop for the
 * board platform, falling back to the MediaTek property through getMtkType. Both getprop readers
 * release their stream and process through closeQuietly.
 */
package com.duowan.gamebox.app.lpkinstaller.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ShellUtils {

    public static int installByRoot(String path) {
        return 1;

    }

    /**
     * 检测手机是否经过root
     *
     * @return 存在su文件时为true
     */
    public static boolean haveSuperUser() {
        boolean isRoot = false;
        try {
            File su = new File("/system/bin/su");
            File su2 = new File("/system/xbin/su");
            // /system/bin/su is checked first; /system/xbin/su is only consulted when it is
            // absent.
            if (!su.exists()) {
                isRoot = su2.exists();
            } else {
                isRoot = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isRoot;
    }

    /**
     * 通过getprop读取平台类型，读不到时再查MTK平台
     */
    public static String getCpuType() {
        Process process = null;
        InputStream is = null;
        String type = "";
        boolean empty;
        try {// 通过getprop获取
            process = Runtime.getRuntime().exec("getprop ro.board.platform");
            is = process.getInputStream();
            // Only the first output line is kept, and readLine gives null when getprop prints
            // nothing.
            type = new BufferedReader(new InputStreamReader(is)).readLine();
            empty = GeneralUtils.isEmpty(type);
        } catch (Exception e) {
            e.printStackTrace();
            // An exception also routes to the getMtkType fallback.
            empty = true;
        } finally {
            closeQuietly(is, process);
        }
        return empty ? getMtkType() : type;
    }

    /**
     * 通过getprop读取MTK平台类型
     *
     * @return 读不到时为空串
     */
    private static String getMtkType() {
        Process process = null;
        InputStream is = null;
        String type = "";
        try {
            process = Runtime.getRuntime().exec(
                    "getprop ro.mediatek.platform");
            is = process.getInputStream();
            type = new BufferedReader(new InputStreamReader(is)).readLine();
            // When isEmpty accepts the output, and when any exception occurs, the method returns
            // "".
            if (GeneralUtils.isEmpty(type)) {
                type = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            type = "";
        } finally {
            closeQuietly(is, process);
        }
        return type;
    }

    /**
     * Closes the stream before destroying the process; a close failure is printed and does not
     * stop destroy.
     */
    private static void closeQuietly(InputStream is, Process process) {
        if (is != null) {
            try {
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (process != null) {
            process.destroy();
        }
    }

}
