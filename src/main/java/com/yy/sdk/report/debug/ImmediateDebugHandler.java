/*
 * Implements the debug callback by queuing a ReportEvent on the engine, but only while
 * EventPersistManager.debugMode is set. When the engine later runs that event, it logs the text
 * and persists the event with the content string attached.
 */
package com.yy.sdk.report.debug;

import com.yy.sdk.common.EventPersistManager;
import com.yy.sdk.common.EventPersistManager.Status;
import com.yy.sdk.common.YmsdkLog;
import com.yy.sdk.report.entity.ExtraInfo;
import com.yy.sdk.report.service.YYReportEngine;
import com.yy.sdk.report.service.event.ReportEvent;
import com.yy.sdk.report.service.strategy.StrategyEnum;

public class ImmediateDebugHandler implements IDebugHandler {

	@Override
	public void debug(final YYReportEngine engine, 
            final String eventId, final String eventDesc, 
            final String content, final Status isSuccess, 
            final String log, final StrategyEnum recordStrategy) {
        if (EventPersistManager.debugMode) {
            engine.report(new ReportEvent("debug log:"){

                @Override
                public void report() {
                    YmsdkLog.d(log);
                    // The content parameter, which the interface calls sessionid, is stored under
                    // the "content/report" extra key.
                    ExtraInfo contentExtra = new ExtraInfo("content/report", content);
                    EventPersistManager.persistEvent(eventId, eventDesc, isSuccess, recordStrategy, contentExtra);
                }
                
            });
        }
    }
}
