package com.yy.sdk.report.entity;

/**
 * One extra key/value of an event ("content", "contentId" or any other key).
 */
public class ExtraInfo {

    private String key;

    private String value;

    public ExtraInfo() {
    }

    public ExtraInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
