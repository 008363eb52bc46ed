/*
 * One game entry held as five strings with getters and setters and no logic.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;

/**
 * A game recommended on the "more" page.
 */
public class MoreRecommendsEntity implements Serializable {

    /**
     * The id is a string, so ids compare as text, not as numbers.
     */
    private String gameId;
    private String gameName;
    private String imageUrl;
    /**
     * Download address of the game's package file, stored as given with no check.
     */
    private String apkUrl;
    /**
     * Android package name of the game, kept beside apkUrl and imageUrl as plain text.
     */
    private String packageName;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
