/*
 * Holds one played game's id and name, plus the time it was recorded, which PlayedGameRepository
 * takes from System.currentTimeMillis.
 */
package com.cmcm.cmgame.bean;

/**
 * A game the user played and when.
 */
public class PlayGameBean {
    private String gameId;
    private String name;
    private long playTime;

    public PlayGameBean(String gameId, String name, long playTime) {
        this.gameId = gameId;
        this.name = name;
        this.playTime = playTime;
    }

    public String getGameId() {
        return gameId;
    }

    public String getName() {
        return name;
    }
}
