/*
 * Plain holder of one activity entry: nine fields with getter and setter pairs that store values
 * as given, without checks. It is Serializable, so an entry can be written out whole with Java
 * serialization.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;

/**
 * One entry of the activity list; targetType is native, webview or apk.
 */
public class ActivityListEntity implements Serializable {

    /**
     * Defaults to 0 until set, while every String field here defaults to null.
     */
    private int id;
    private String title;
    private String subTitle;
    private String iconUrl;
    /**
     * channel is free text; no set of allowed values is checked.
     */
    private String channel;
    private String targetType;
    private String target;
    /**
     * paramTitle and paramValue are set and read separately; nothing here ties one to the other.
     */
    private String paramTitle;
    private String paramValue;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getParamTitle() {
        return paramTitle;
    }

    public void setParamTitle(String paramTitle) {
        this.paramTitle = paramTitle;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
