/*
 * Holds a tag's name and two int ids, each id reading 0 until set. It is Serializable, so tags can
 * be serialized inside a GameDetailEntity.
 */
package com.duowan.gamebox.app.model;

import java.io.Serializable;

/**
 * A tag of a game.
 */
public class GameTags implements Serializable {

    private int tagId;
    /**
     * gameTagId and tagId are separate values; nothing here relates one to the other.
     */
    private int gameTagId;
    private String tagName;

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public int getGameTagId() {
        return gameTagId;
    }

    public void setGameTagId(int gameTagId) {
        this.gameTagId = gameTagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
