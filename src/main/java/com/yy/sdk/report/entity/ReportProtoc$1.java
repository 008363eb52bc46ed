package com.yy.sdk.report.entity;

/**
 * Empty class with no fields, methods or behaviour.
 */
class ReportProtoc$1 {
}
