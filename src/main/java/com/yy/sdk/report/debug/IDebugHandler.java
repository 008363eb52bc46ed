/*
 * Callback contract taking the engine, an event id and description, a content string, a status,
 * log text and a record strategy.
 */
package com.yy.sdk.report.debug;

import com.yy.sdk.common.EventPersistManager.Status;
import com.yy.sdk.report.service.YYReportEngine;
import com.yy.sdk.report.service.strategy.StrategyEnum;

public interface IDebugHandler {

	public void debug(YYReportEngine engine, String eid, String desc,
			String sessionid, Status isSuccess, String log,
			StrategyEnum recordStrategy);

}
