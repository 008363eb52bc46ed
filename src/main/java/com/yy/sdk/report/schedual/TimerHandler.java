/*
 * A Handler bound to the given looper that forwards every message, whatever its what value, to its
 * owner's doAction on that looper's thread.
 */
package com.yy.sdk.report.schedual;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 辅助{@link SchedualHandler}的handler
 * 
 */
public class TimerHandler extends Handler {
	public TimerHandler(SchedualHandler owner, Looper loop) {
		super(loop);
		this.owner = owner;
	}

	final SchedualHandler owner;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		owner.doAction();
	}
}
