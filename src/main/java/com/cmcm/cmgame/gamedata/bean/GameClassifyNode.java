package com.cmcm.cmgame.gamedata.bean;

/**
 * One cell of a classify tab: type 1 a section title, type 2 a game. The uuid names the cell the
 * same way each time the nodes are built, so a diff can match old and new cells.
 */
public class GameClassifyNode {
    private int type;
    private String title;
    private GameInfo gameInfo;
    /**
     * Not set by the constructor, so it starts false until buildNodes marks it.
     */
    private boolean lastPlayed;
    /**
     * Built from the section title and game id, such as "Action/42", or "title:Action" for a title
     * cell.
     */
    private String uuid;

    public GameClassifyNode(int type, String title, GameInfo gameInfo, String uuid) {
        this.type = type;
        this.title = title;
        this.gameInfo = gameInfo;
        this.uuid = uuid;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public boolean isLastPlayed() {
        return lastPlayed;
    }

    public void setLastPlayed(boolean lastPlayed) {
        this.lastPlayed = lastPlayed;
    }

    public String getUuid() {
        return uuid;
    }
}
