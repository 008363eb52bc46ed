package com.yy.sdk.report.entity;

import com.yy.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read view shared by the message and its builder. has* tells whether a field was set, since every
 * get* of an unset field returns "" rather than null.
 */
public abstract interface ReportProtoc$EventOrBuilder extends MessageLiteOrBuilder
{
  public abstract String getAct();

  public abstract String getAti();

  public abstract String getContent();

  public abstract String getContentid();

  public abstract String getDty();

  public abstract String getDur();

  public abstract String getEid();

  public abstract String getEidDesc();

  /**
   * Throws for an index outside 0 to getExtCount() - 1.
   */
  public abstract ReportProtoc$KeyValue getExt(int index);

  public abstract int getExtCount();

  public abstract List<ReportProtoc$KeyValue> getExtList();

  public abstract String getGam();

  public abstract String getGse();

  public abstract String getNum();

  public abstract String getPro();

  public abstract String getSessionId();

  public abstract boolean hasAct();

  public abstract boolean hasAti();

  public abstract boolean hasContent();

  public abstract boolean hasContentid();

  public abstract boolean hasDty();

  public abstract boolean hasDur();

  public abstract boolean hasEid();

  public abstract boolean hasEidDesc();

  public abstract boolean hasGam();

  public abstract boolean hasGse();

  public abstract boolean hasNum();

  public abstract boolean hasPro();

  public abstract boolean hasSessionId();
}
