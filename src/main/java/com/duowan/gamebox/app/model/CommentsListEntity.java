/*
 * Plain holder of a comment's text, author, date, rate and device fields, plus replies of the same
 * type, so a comment tree can nest to any depth.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * A comment on a game with its replies.
 */
public class CommentsListEntity implements Serializable {

    private String uuid;
    private String userName;
    private String comments;
    private String date;
    /**
     * rate is text, like date, so numeric use needs parsing.
     */
    private String rate;
    private String devicesType;
    /**
     * Null until set. Each reply is itself a CommentsListEntity with its own replies list, and
     * Java serialization writes the whole tree.
     */
    private List<CommentsListEntity> replies;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getDevicesType() {
        return devicesType;
    }

    public void setDevicesType(String devicesType) {
        this.devicesType = devicesType;
    }

    public List<CommentsListEntity> getReplies() {
        return replies;
    }

    public void setReplies(List<CommentsListEntity> replies) {
        this.replies = replies;
    }
}
