/*
 * Holds the SDK's game list; getGameList returns the stored list, which can be null.
 */
package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

/**
 * The SDK's game list.
 */
public class CmGameSdkInfo {
    private List<GameInfo> gameList;

    public List<GameInfo> getGameList() {
        return gameList;
    }
}
