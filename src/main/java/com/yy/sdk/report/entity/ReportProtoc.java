package com.yy.sdk.report.entity;

/**
 * Declares no extensions, so registerAllExtensions leaves the registry unchanged.
 */
public final class ReportProtoc {
  private ReportProtoc() {}
  public static void registerAllExtensions(
      com.yy.protobuf.ExtensionRegistryLite registry) {
  }
}
