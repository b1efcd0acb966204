package com.cmcm.cmgame;

/**
 * Told how long each game session lasted, in seconds.
 */
public interface IGamePlayTimeCallback {
    /**
     * playTime covers one session, not a running total.
     */
    void gamePlayTimeCallback(String gameId, int playTime);
}
