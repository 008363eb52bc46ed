/*
 * Result of a home screen load: two recommendation lists and two flags, hasData and networkFailed.
 * Both flags start false and are set on their own, so nothing here stops both from being true at
 * once.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;
import java.util.List;

public class HomeLoadEntity implements Serializable{
    private List<HomeRecommendsEntity> gameRecommends;
    private List<TopRecommendsEntity> topRecommends;
    /**
     * The explicit false matches Java's default but keeps the starting state visible.
     */
    private boolean hasData = false;
    private boolean networkFailed = false;

    public boolean isNetworkFailed() {
        return networkFailed;
    }

    public void setNetworkFailed(boolean networkFailed) {
        this.networkFailed = networkFailed;
    }

    public List<HomeRecommendsEntity> getGameRecommends() {
        return gameRecommends;
    }

    public void setGameRecommends(List<HomeRecommendsEntity> gameRecommends) {
        this.gameRecommends = gameRecommends;
    }

    public List<TopRecommendsEntity> getTopRecommends() {
        return topRecommends;
    }

    public void setTopRecommends(List<TopRecommendsEntity> topRecommends) {
        this.topRecommends = topRecommends;
    }

    public boolean isHasData() {
        return hasData;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

}
