/*
 * Provides one shared thread pool for background work across the SDK.
 */
package com.duowan.mobile.minersdk.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.MinerAsyncThreadFactory;

public class CustomAsynTaskExecutor {

    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(10);
    private static final ThreadFactory threadFactory = new MinerAsyncThreadFactory();
    /**
     * Runs up to 8 core threads and then queues up to 10 tasks. When the queue is full it adds
     * threads up to 128. Past that it rejects tasks with RejectedExecutionException. Extra threads
     * die after 1 idle second.
     */
    private static final ExecutorService asyncTaskExecutor = new ThreadPoolExecutor(8, 128, 1, TimeUnit.SECONDS, workQueue, threadFactory);

    public static final ExecutorService getAsyncTaskExecutor() {
        return asyncTaskExecutor;
    }
}
