/*
 * debug() does no file I/O itself and only queues work. persistEvent does the append, synchronized
 * so that concurrent calls write whole lines one after another.
 */
package com.yy.sdk.report.utils;

import com.yy.sdk.report.engine.TaskEngine;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 调试模式（/sdcard/config.txt 打开）：每次上报成功的内容追加到 /sdcard/report_debug.txt。
 */
public class Debug {

    /**
     * Off by default; while it is false, debug() drops its content.
     */
    public static boolean debugMode = false;

    /**
     * In debug mode the content is written on the task engine, after the tasks already queued.
     */
    public static void debug(String content) {
        if (debugMode) {
            TaskEngine.buildEngine().add(new PersistEventTask("debug", content));
        }
    }

    public static synchronized void persistEvent(String content) {
        Writer writer = null;
        try {
            // The true flag opens the file in append mode, so earlier lines are kept.
            writer = new FileWriter(new File("/sdcard/" + File.separator + "report_debug.txt"), true);
            // Each line is the local time as yyyy-MM-dd HH:mm:ss, a space, then the content.
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " " + content + "\n");
        } catch (IOException e) {
            // Write failures are only printed; the caller is not told.
            e.printStackTrace();
        } finally {
            try {
                // The writer is null when the FileWriter constructor failed, so there is nothing
                // to close.
                if (writer != null) writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
