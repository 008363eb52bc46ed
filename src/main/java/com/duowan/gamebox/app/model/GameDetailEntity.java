/*
 * Plain holder of what a game's detail page carries: identity and package fields, download URLs,
 * text fields, size, flags, counts, tags, images and a recommendation block. Each setter stores
 * its argument unchecked. Java serialization writes it whole with its nested lists and
 * recommendation, so their types must be serializable too.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * A game's detail page; gameSize is in bytes and ratingScore runs 0-10.
 */
public class GameDetailEntity implements Serializable {

    private String gameId;
    private String gameName;
    private String iconUrl;
    private String apkUrl;
    private String lpkUrl;
    private String packageName;
    private String version;
    /**
     * updateTime is the string as given; no date parsing happens here.
     */
    private String updateTime;
    private String company;
    private String description;
    private String gameType;
    /**
     * A long, since sizes past 2,147,483,647 bytes (about 2 GB) would overflow an int. For
     * example, 3 GB is 3,221,225,472 bytes.
     */
    private long gameSize;
    /**
     * An int, unlike the boolean hasInstalledApk; the values it takes are not checked here.
     */
    private int hasLpk;
    /**
     * Reads false until set, and the value is stored as given.
     */
    private boolean hasInstalledApk;
    /**
     * Kept as text, so any numeric use needs parsing.
     */
    private String downloadCount;
    /**
     * Stored as text, so its 0-10 value must be parsed before comparing, e.g.
     * Float.parseFloat("8.5"). String comparison would put "10" before "9".
     */
    private String ratingScore;
    /**
     * The tag, image and recommendation fields are null until set, so callers check them before
     * iterating or reading.
     */
    private List<GameTags> gameTags;
    private List<GameImageEntity> gameImages;
    private GameDetailRecommend gameRecommendation;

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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getLpkUrl() {
        return lpkUrl;
    }

    public void setLpkUrl(String lpkUrl) {
        this.lpkUrl = lpkUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public long getGameSize() {
        return gameSize;
    }

    public void setGameSize(long gameSize) {
        this.gameSize = gameSize;
    }

    public int getHasLpk() {
        return hasLpk;
    }

    public void setHasLpk(int hasLpk) {
        this.hasLpk = hasLpk;
    }

    public boolean isHasInstalledApk() {
        return hasInstalledApk;
    }

    public void setHasInstalledApk(boolean hasInstalledApk) {
        this.hasInstalledApk = hasInstalledApk;
    }

    public String getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(String downloadCount) {
        this.downloadCount = downloadCount;
    }

    public String getRatingScore() {
        return ratingScore;
    }

    public void setRatingScore(String ratingScore) {
        this.ratingScore = ratingScore;
    }

    public List<GameTags> getGameTags() {
        return gameTags;
    }

    public void setGameTags(List<GameTags> gameTags) {
        this.gameTags = gameTags;
    }

    public List<GameImageEntity> getGameImages() {
        return gameImages;
    }

    public void setGameImages(List<GameImageEntity> gameImages) {
        this.gameImages = gameImages;
    }

    public GameDetailRecommend getGameRecommendation() {
        return gameRecommendation;
    }

    public void setGameRecommendation(GameDetailRecommend gameRecommendation) {
        this.gameRecommendation = gameRecommendation;
    }
}
