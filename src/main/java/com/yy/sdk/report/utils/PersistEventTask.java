/*
 * A Task that, when executed, passes its content string to Debug.persistEvent and then logs the
 * same content.
 */
package com.yy.sdk.report.utils;

import com.yy.sdk.common.ReportLog;
import com.yy.sdk.report.engine.Task;

final class PersistEventTask extends Task {

    final String content;

    PersistEventTask(String tag, String content) {
        super(tag);
        this.content = content;
    }

    @Override
    public void execute() {
        Debug.persistEvent(content);
        ReportLog.d("report-content:%s", content);
    }

}
