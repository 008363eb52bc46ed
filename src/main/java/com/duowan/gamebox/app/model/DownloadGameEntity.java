/*
 * ORMLite maps this class to one table, with a column for each annotated field, named after that
 * field.
 */
package com.duowan.gamebox.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A game the user started to download, kept by DownloadGameDao in the "lpk_installer" database.
 */
@DatabaseTable(tableName = "gamebox_download_games")
public class DownloadGameEntity {
    /**
     * generatedId makes the database assign the id on insert. It is a Long, so it stays null
     * before the row is created.
     */
    @DatabaseField(generatedId = true)
    private Long id;
    @DatabaseField
    private String gameId;
    @DatabaseField
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
