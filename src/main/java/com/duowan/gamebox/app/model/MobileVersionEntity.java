/*
 * A bean of five strings with no logic. Indicator is text, so a test for "1" must compare strings,
 * and the other fields matter only when it marks a newer version.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;

/**
 * The newest version of the app; indicator "1" means newer than the running one.
 */
public class MobileVersionEntity implements Serializable {

    private String indicator;
    private String appVersion;
    /**
     * Version number kept as a string beside appVersion, the same pair MobileDeviceEntity carries.
     */
    private String appVersionNumber;
    private String versionDesc;
    /**
     * Address to fetch the new build from; it is taken as given, with no check that it is a valid
     * URL.
     */
    private String versionUpdateUrl;

    public String getIndicator() {
        return indicator;
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersionNumber() {
        return appVersionNumber;
    }

    public void setAppVersionNumber(String appVersionNumber) {
        this.appVersionNumber = appVersionNumber;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getVersionUpdateUrl() {
        return versionUpdateUrl;
    }

    public void setVersionUpdateUrl(String versionUpdateUrl) {
        this.versionUpdateUrl = versionUpdateUrl;
    }
}
