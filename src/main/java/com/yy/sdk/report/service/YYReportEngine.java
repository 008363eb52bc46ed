/*
 * Keeps one shared engine that feeds report events into a priority queue drained by a fixed pool
 * of four workers. The constructor builds the queue, then creates one ReportEngineExcutor per pool
 * thread around that same queue and starts it on the pool. report stamps each event with a rising
 * order number before adding it, so the queue hands events out in submission order. stop tells
 * each worker to quit, shuts the pool down, quits and drops queued events, and clears the shared
 * instance so a later buildEngine makes a fresh engine.
 */
package com.yy.sdk.report.service;

import com.yy.sdk.common.YmsdkLog;
import com.yy.sdk.report.service.event.NetworkReportEvent;
import com.yy.sdk.report.service.event.ReportEvent;
import com.yy.sdk.report.service.listener.OnEngineExcutListener;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.message.BasicNameValuePair;

/**
 * 报表引擎：提交事件到报表队列，由线程池中的执行器处理，失败时通知监听者
 */
public class YYReportEngine {

    private ReportEngineExcutor[] mReportEngineExcutor;
    private final int mThreadPoolSize = 4;
    private PriorityBlockingQueue<ReportEvent> mReportQueue;
    private static YYReportEngine mYYReportEngine;
    /**
     * Source of order numbers: the first reported event gets 1, the next 2, and so on.
     */
    private AtomicInteger creater = new AtomicInteger();

    private NetworkReportEvent mImmediateReportEvent;
	private ExecutorService mExecutorPool;

	private OnEngineExcutListener mOnEngineExcutListener;


    /**
     * The listener argument is used only when a new engine is built; a later call with a different
     * listener still returns the engine holding the first one.
     */
    public static YYReportEngine buildEngine(OnEngineExcutListener engineResultListener) {
        if(mYYReportEngine == null) {
            mYYReportEngine = new YYReportEngine(engineResultListener);
        }

        return mYYReportEngine;
    }

    public YYReportEngine(OnEngineExcutListener engineResultListener) {
        mReportEngineExcutor = new ReportEngineExcutor[mThreadPoolSize];

        this.mOnEngineExcutListener = engineResultListener;

		try {
			mReportQueue = new PriorityBlockingQueue<ReportEvent>();
			mExecutorPool = Executors.newFixedThreadPool(mThreadPoolSize);

			// Every worker receives the same queue, so any idle worker may take the next event.
			for (int i = 0; i < mThreadPoolSize; i++) {
				mReportEngineExcutor[i] = new ReportEngineExcutor(mReportQueue);
				mExecutorPool.execute(mReportEngineExcutor[i]);
			}

		} catch (java.lang.NoClassDefFoundError e) {
			// The error is only printed, so the queue or pool can stay null if it was raised
			// before they were assigned.
			e.printStackTrace();
		}
    }

    public boolean report(ReportEvent e) {
    	boolean status;
		try {
			// The order must be set before add so the priority queue can place the event; three
			// reports numbered 1, 2, 3 leave the queue in that order.
			e.setOrder(creater.incrementAndGet());
			status = mReportQueue.add(e);
		} catch (NoClassDefFoundError noClassDefFoundError) {
			// On this path the listener gets the event back and report returns false.
			mOnEngineExcutListener.onEngineExcuteFailed(e);
			status = false;
		}
		return status;
    }

    public void stop() {
		YmsdkLog.d("engine is stoped.");

		try {
			if (mReportEngineExcutor != null) {
				for (ReportEngineExcutor executor : mReportEngineExcutor) {
					executor.quit();
				}

				// Nulling the array makes a repeated stop skip the quit calls.
				mReportEngineExcutor = null;
			}

			if (mExecutorPool != null && !mExecutorPool.isShutdown()) {
				// shutdownNow interrupts workers waiting on the queue so they see the quit flag and
				// accepts no new tasks; nulling the field makes a second stop skip this step.
				mExecutorPool.shutdownNow();
				mExecutorPool = null;
			}

			if (mReportQueue != null) {
				// Each queued event is told to quit before removal, so an event with its own
				// running work can end it.
				for (ReportEvent excutor : mReportQueue) {
					excutor.quit();
					mReportQueue.remove();
				}
			}
		} catch (java.lang.NoClassDefFoundError e) {

			e.printStackTrace();
		}
		// The workers have ended, so the next buildEngine (a strategy rebuilt after
		// StrategyFactory.release) must make a new engine instead of returning this one.
		if (mYYReportEngine == this) {
			mYYReportEngine = null;
		}

    }




    public void setContent(List<BasicNameValuePair> list) {
        mImmediateReportEvent.setContent(list);
    }

    public void setContent(String list) {
        mImmediateReportEvent.setContent(list);
    }
}
