/*
 * Plain holder of a download's id, game, image URL, package name and pack type, with unchecked
 * getters and setters. It is Serializable for Java serialization.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;

/**
 * A download started by the app (row of the download_tasks table).
 */
public class DownloadTaskEntity implements Serializable {

    /**
     * A primitive long, so it reads 0 rather than null before setDownloadId is called; that
     * default cannot be told apart from a real id of 0.
     */
    private long downloadId;
    private String gameId;
    private String imgUrl;
    private String packageName;
    private String packType;

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackType() {
        return packType;
    }

    public void setPackType(String packType) {
        this.packType = packType;
    }
}
