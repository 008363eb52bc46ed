/*
 * Base for queued events: subclasses implement report, may override quit, and carry an optional
 * result listener plus an order number that sets their place in a priority queue.
 */
package com.yy.sdk.report.service.event;

import com.yy.sdk.report.service.listener.IReportListener;

public abstract class ReportEvent implements Comparable<ReportEvent> {
	protected String eventName = "";
	
    public ReportEvent() {}
    
	public ReportEvent(String eventName) {
		super();
		this.eventName = eventName;
	}
	
	public abstract void report();

    public void quit() {
        //nothing todo
    }
    //上报结果回调
    protected IReportListener mReportListener;

    public void setReportListener(IReportListener reportListener) {
        this.mReportListener = reportListener;
    }

    private int mOrder;
    /*
     * 根据产生的消息顺序排列
     */
    @Override
    public int compareTo(ReportEvent eventA) {
        // A lower order sorts first, so events leave the queue in the order they were numbered.
        return this.mOrder - eventA.mOrder;
    }

    public void setOrder(int order) {
        mOrder = order;
    }

    public int getOrder() {
        return mOrder;
    }

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}
    
}
