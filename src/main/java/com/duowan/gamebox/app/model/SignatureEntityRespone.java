/*
 * Mirrors the sign-in answer field for field as a flat bean with no logic. The snake_case fields
 * and their getter names keep the answer's key spelling.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;

/**
 * Answer of the daily sign-in requests.
 */
public class SignatureEntityRespone implements Serializable {

    /**
     * The status is text, unlike the int counters below.
     */
    private String code;
    /**
     * The bean and days counts are ints, so values never set read as 0. Their neighbours get_bean
     * and gift_bean are strings.
     */
    private int bean;
    private int days;
    private String get_bean;
    private String first_check;
    private String gift_bean;
    /**
     * Text the answer gives alongside the code; nothing here reads or checks it.
     */
    private String reason;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getBean() {
        return bean;
    }

    public void setBean(int bean) {
        this.bean = bean;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getGet_bean() {
        return get_bean;
    }

    public void setGet_bean(String get_bean) {
        this.get_bean = get_bean;
    }

    public String getFirst_check() {
        return first_check;
    }

    public void setFirst_check(String first_check) {
        this.first_check = first_check;
    }

    public String getGift_bean() {
        return gift_bean;
    }

    public void setGift_bean(String gift_bean) {
        this.gift_bean = gift_bean;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
