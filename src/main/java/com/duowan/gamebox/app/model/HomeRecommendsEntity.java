/*
 * Serializable record for one recommended game. It combines the display data, held as strings,
 * with state about a download: an id, a total size and a progress size. Every field is written and
 * read only through setters and getters, with no checks and no conversion.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;

public class HomeRecommendsEntity implements Serializable {
    private String recommendId;
    private String imgUrl;
    private String apkUrl;
    private String companyName;
    /**
     * Score, download count and size are held as strings, so any sorting or arithmetic needs the
     * caller to parse them, and a null or non-numeric value has to be handled there.
     */
    private String rateScore;
    private String recommendTitle;
    private String recommendContents;
    private String recommendDesc;
    /**
     * A string order key, so comparing two of them as strings puts "10" before "9".
     */
    private String seqNo;
    private String downloadCount;
    private String gameSize;
    private String gameType;
    private String recommendDate;
    private String recommendDescType;
    private String recommendType;
    private String meta;
    private String buttonText;
    /**
     * Starts at -1 instead of Java's default 0, so code that reads it before setDownloadId runs
     * gets -1.
     */
    private long downloadId = -1;
    /**
     * maxSize and progressSize start at 0 and are independent ints; no rule keeps progressSize at
     * or below maxSize. Code computing a percentage such as 100 * progressSize / maxSize must
     * handle maxSize 0, and with ints 250 of 1000 gives 25.
     */
    private int maxSize;
    private int progressSize;
    private String packageName;
    private String containerKey;//容器id
    private String subKey;//子容器id

    public String getSubKey()
    {
        return subKey;
    }

    public void setSubKey( String subKey )
    {
        this.subKey = subKey;
    }

    public String getContainerKey()
    {
        return containerKey;
    }

    public void setContainerKey( String containerKey )
    {
        this.containerKey = containerKey;
    }

    /**
     * The package name is stored as given; nothing checks its format or ties it to apkUrl.
     */
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getProgressSize() {
        return progressSize;
    }

    public void setProgressSize(int progressSize) {
        this.progressSize = progressSize;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * A long, unlike the int sizes, so a large download id fits without overflow.
     */
    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRecommendId() {
        return recommendId;
    }

    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }

    public String getRecommendTitle() {
        return recommendTitle;
    }

    public void setRecommendTitle(String recommendTitle) {
        this.recommendTitle = recommendTitle;
    }

    public String getRecommendContents() {
        return recommendContents;
    }

    public void setRecommendContents(String recommendContents) {
        this.recommendContents = recommendContents;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public String getRecommendDate() {
        return recommendDate;
    }

    public void setRecommendDate(String recommendDate) {
        this.recommendDate = recommendDate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Stored as given; the download link is not checked or changed here.
     */
    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(String downloadCount) {
        this.downloadCount = downloadCount;
    }

    public String getGameSize() {
        return gameSize;
    }

    public void setGameSize(String gameSize) {
        this.gameSize = gameSize;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getRateScore() {
        return rateScore;
    }

    public void setRateScore(String rateScore) {
        this.rateScore = rateScore;
    }

    public String getRecommendDesc() {
        return recommendDesc;
    }

    public void setRecommendDesc(String recommendDesc) {
        this.recommendDesc = recommendDesc;
    }

    public String getRecommendDescType() {
        return recommendDescType;
    }

    public void setRecommendDescType(String recommendDescType) {
        this.recommendDescType = recommendDescType;
    }

    public String getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    /**
     * meta is an opaque string here; any structure inside it is left for callers to parse.
     */
    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

}
