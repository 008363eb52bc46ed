/*
 * Consumer loop for the engine's shared PriorityBlockingQueue: it blocks until an event is
 * available, takes the head by the queue's ordering, and runs its report() on this thread, one
 * event at a time.
 */
package com.yy.sdk.report.service;

import com.yy.sdk.common.YmsdkLog;
import com.yy.sdk.report.service.event.ReportEvent;

import java.util.concurrent.PriorityBlockingQueue;

public class ReportEngineExcutor implements Runnable{

    private PriorityBlockingQueue<ReportEvent> mReportQueue;
    private boolean mQuit;
    
    public ReportEngineExcutor(PriorityBlockingQueue<ReportEvent> queue) {
        mReportQueue = queue;
    }
    
    
    @Override
    public void run() {
        while(true) {
            try {
                ReportEvent event = mReportQueue.take();
                YmsdkLog.d("Task Name:%s  Task Order:%d", event.getEventName(), event.getOrder());
                event.report();
            } catch (InterruptedException e) {
                e.printStackTrace();
                // quit() alone does not stop the loop; the thread exits only when take() is
                // interrupted after the flag is set, and otherwise it keeps waiting.
                if (mQuit) {
                    YmsdkLog.d("app exit,quit thread pooll.");
                    return;
                }
            }
        }
    }


    public void quit() {
        mQuit = true;
    }
}
