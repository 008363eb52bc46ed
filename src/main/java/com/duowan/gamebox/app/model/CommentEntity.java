/*
 * Plain holder of a comment's text, author, game and device fields, all strings with unchecked
 * getter and setter pairs. It is Serializable, so it can be written whole with Java serialization.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;

/**
 * A comment or reply posted on a game.
 */
public class CommentEntity implements Serializable {

    private String comments;
    private String devicesType;
    private String gameId;
    /**
     * rate is text, so reading it as a number needs parsing, e.g. Integer.parseInt("4"); that call
     * throws on an empty or non-numeric value.
     */
    private String rate;
    private String uuid;
    /**
     * date is kept as the string given; no parsing or format check happens here.
     */
    private String date;
    private String userName;
    private String uid;

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getDevicesType() {
        return devicesType;
    }

    public void setDevicesType(String devicesType) {
        this.devicesType = devicesType;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
