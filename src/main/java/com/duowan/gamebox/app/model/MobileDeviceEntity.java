/*
 * Carries the device and app details as a serializable bean of plain getters and setters. Nothing
 * here checks or derives a value, so whatever the caller sets is what the getters return.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;

/**
 * The device description sent on registration and version checks.
 */
public class MobileDeviceEntity implements Serializable {

    /**
     * Same field name as in MobileFeedback; it is stored exactly as the caller gives it.
     */
    private String deviceUUID;
    private String imei;
    private String model;
    private String osVersion;
    /**
     * The version and its number are two separate strings, the same pair of names that
     * MobileVersionEntity's answer uses.
     */
    private String appVersion;
    private String appVersionNumber;
    private String channel;
    /**
     * Android package name as plain text, with no check that it matches the running app.
     */
    private String packageName;
    /**
     * Screen size as whole numbers; if never set, the width and height read back as 0.
     */
    private int width;
    private int height;

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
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

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
