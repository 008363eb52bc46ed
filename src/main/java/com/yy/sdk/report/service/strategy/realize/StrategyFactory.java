/*
 * Lazily creates at most one strategy per StrategyEnum value, keeps it in a static field and hands
 * back that same instance on every later call until release() clears them.
 */
package com.yy.sdk.report.service.strategy.realize;

import android.content.Context;

import com.yy.sdk.report.service.strategy.IReportStrategy;
import com.yy.sdk.report.service.strategy.StrategyEnum;

public class StrategyFactory {
	
	private static IReportStrategy mHeatBeatReportStrategy;
	private static IReportStrategy mStartUpReportStrategy;
	private static IReportStrategy mImmediateReportStrategy;
	
	/**
	 * The context is used only when an instance is first created; later calls ignore it. A value
	 * with no case returns null.
	 */
	public static IReportStrategy build(Context context,StrategyEnum strategy){
		IReportStrategy result = null;
		switch(strategy){
		case STRATEGY_OF_IMMEDITALY:
			if(null == mImmediateReportStrategy){
				mImmediateReportStrategy = new ImmediateReportStrategy(context);
			}
			result = mImmediateReportStrategy;
			break;
		case STRATEGY_OF_STARTUP:
			if(null == mStartUpReportStrategy){
				mStartUpReportStrategy = new StartUpReportStrategy(context);
			}
			result = mStartUpReportStrategy;
			break;
		case STRATEGY_OF_HEATBEAT:
			if(null == mHeatBeatReportStrategy){
				mHeatBeatReportStrategy = new HeatBeatReportStrategy(context);
			}
			result = mHeatBeatReportStrategy;
			break;
		}
		return result;
	}
	
	/**
	 * Only drops the references; the next build call runs the constructors again.
	 */
	public static void release(){
		if(null != mHeatBeatReportStrategy){
			mHeatBeatReportStrategy = null;
		}
		if(null != mImmediateReportStrategy){
			mImmediateReportStrategy = null;
		}
		if(null != mStartUpReportStrategy){
			mStartUpReportStrategy = null;
		}
	}
}
