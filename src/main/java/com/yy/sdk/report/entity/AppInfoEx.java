/*
 * Immutable record of one package as CommonTools.getInstalled builds it. appName is the label, or
 * the package name when there is no ApplicationInfo, and system reflects FLAG_SYSTEM.
 */
package com.yy.sdk.report.entity;

/**
 * One installed package.
 */
public class AppInfoEx {

    private final String packageName;

    private final String appName;

    private final boolean system;

    public AppInfoEx(String packageName, String appName, boolean system) {
        this.packageName = packageName;
        this.appName = appName;
        this.system = system;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isSystem() {
        return system;
    }
}
