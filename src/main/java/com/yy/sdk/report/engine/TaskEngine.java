/*
 * Runs every added Task on one shared worker thread, so tasks never overlap and start in the order
 * add was called.
 */
package com.yy.sdk.report.engine;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 进程内唯一的任务引擎：一个工作线程按加入的顺序逐个执行任务。
 * A task that throws is logged and the next one runs.
 */
public class TaskEngine {

    private static TaskEngine mEngine;

    private final ExecutorService mExecutor;

    private TaskEngine() {
        mExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "TaskEngine");
                // A daemon thread does not keep the process alive just because queued tasks
                // remain.
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    /**
     * Synchronized so that concurrent first calls still create only one engine.
     */
    public static synchronized TaskEngine buildEngine() {
        if (mEngine == null) {
            mEngine = new TaskEngine();
        }
        return mEngine;
    }

    public void add(final Task task) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.execute();
                } catch (Throwable e) {
                    Log.e("TaskEngine", "task failed: " + task.getTag(), e);
                }
            }
        });
    }
}
