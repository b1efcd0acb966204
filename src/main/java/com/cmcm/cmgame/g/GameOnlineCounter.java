package com.cmcm.cmgame.g;

import java.util.HashMap;
import java.util.Map;

/**
 * The online count shown for each game while the app runs.
 */
public class GameOnlineCounter {
    /**
     * Kept in memory only, so the counts start over in each process.
     */
    private static final Map<String, Integer> COUNTS = new HashMap<>();

    /** The stored count, or the given first count for a game not seen yet. */
    public static int getOnlineNum(String gameId, int firstNum) {
        Integer num = COUNTS.get(gameId);
        return num == null ? firstNum : num;
    }

    public static void putOnlineNum(String gameId, int num) {
        COUNTS.put(gameId, num);
    }
}
