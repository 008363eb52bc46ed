package com.yy.sdk.report.entity;

import com.yy.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read access to the repeated session message field, indexed from zero.
 */
public interface ReportProtoc$DataPackageOrBuilder extends MessageLiteOrBuilder {
	List<ReportProtoc$SessionMessage> getSessionMessageList();

	ReportProtoc$SessionMessage getSessionMessage(int i);

	int getSessionMessageCount();
}
