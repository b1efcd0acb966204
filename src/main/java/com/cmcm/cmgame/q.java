package com.cmcm.cmgame;

/**
 * Told how long each game session lasted, in seconds.
 */
public interface q {
    void gamePlayTimeCallback(String gameId, int playTime);
}
