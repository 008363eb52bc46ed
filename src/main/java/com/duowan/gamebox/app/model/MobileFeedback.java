/*
 * A three-string bean sent as feedback. Nothing is validated, so an empty or null field is kept as
 * given.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;

/**
 * A feedback (or an install log) sent to the server.
 */
public class MobileFeedback implements Serializable {

    private String deviceUUID;
    private String feedback;
    /**
     * Free text with no enforced format; it may be null.
     */
    private String contactInfo;

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }
}
