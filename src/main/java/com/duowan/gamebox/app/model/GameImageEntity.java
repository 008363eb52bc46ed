/*
 * Serializable description of one game image: three URLs of different sizes, plus a height and
 * width in whole numbers. Nothing links the dimensions to any one of the URLs.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;

public class GameImageEntity implements Serializable {
    private String fullBigImageUrl;
    private String fullImageUrl;
    private String fullSmallImageUrl;
    /**
     * Unset dimensions read as 0, so a caller computing an aspect ratio must guard the division.
     */
    private int height;
    private int width;

    public String getFullBigImageUrl() {
        return fullBigImageUrl;
    }

    public void setFullBigImageUrl(String fullBigImageUrl) {
        this.fullBigImageUrl = fullBigImageUrl;
    }

    public String getFullImageUrl() {
        return fullImageUrl;
    }

    public void setFullImageUrl(String fullImageUrl) {
        this.fullImageUrl = fullImageUrl;
    }

    public String getFullSmallImageUrl() {
        return fullSmallImageUrl;
    }

    public void setFullSmallImageUrl(String fullSmallImageUrl) {
        this.fullSmallImageUrl = fullSmallImageUrl;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
