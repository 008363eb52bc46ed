/*
 * Two constants with no fields or methods, naming the two report strategies.
 */
package com.yy.sdk.report.entity;

/**
 * 上报策略：每个事件立即上报，或按上报间隔定时上报。
 */
public enum StrategyEnum {
    STRATEGY_OF_IMMEDITALY,
    STRATEGY_OF_SCHEDUAL
}
