/*
 * Holds one game's id, name, icon URL and type tags. With no setters or constructor arguments,
 * only reflection-based deserialization such as Gson can fill these fields.
 */
package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

/**
 * One game of the SDK's game list.
 */
public class GameInfo {
    private String gameId;
    private String name;
    private String iconUrl;
    private List<String> typeTagList;

    public String getGameId() {
        return gameId;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getTypeTagList() {
        return typeTagList;
    }
}
