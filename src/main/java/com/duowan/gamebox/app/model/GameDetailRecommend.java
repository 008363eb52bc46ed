/*
 * Groups three separate lists of recommended games, all of type HomeRecommendsEntity, into one
 * serializable object. Each list stays null until its setter is called, and nothing stops one game
 * from appearing in more than one list.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;
import java.util.List;

public class GameDetailRecommend implements Serializable {

    private List<HomeRecommendsEntity> mayBeLikeGames;
    private List<HomeRecommendsEntity> topRelatedGames;
    private List<HomeRecommendsEntity> sameSerialGames;

    /**
     * Returns the stored reference, or null if never set; callers should check for null before
     * iterating.
     */
    public List<HomeRecommendsEntity> getMayBeLikeGames() {
        return mayBeLikeGames;
    }

    public void setMayBeLikeGames(List<HomeRecommendsEntity> mayBeLikeGames) {
        this.mayBeLikeGames = mayBeLikeGames;
    }

    public List<HomeRecommendsEntity> getTopRelatedGames() {
        return topRelatedGames;
    }

    public void setTopRelatedGames(List<HomeRecommendsEntity> topRelatedGames) {
        this.topRelatedGames = topRelatedGames;
    }

    public List<HomeRecommendsEntity> getSameSerialGames() {
        return sameSerialGames;
    }

    public void setSameSerialGames(List<HomeRecommendsEntity> sameSerialGames) {
        this.sameSerialGames = sameSerialGames;
    }
}
