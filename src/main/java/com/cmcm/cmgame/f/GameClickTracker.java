/*
 * Logs game click reports through one eagerly created shared instance.
 */
package com.cmcm.cmgame.f;

import android.util.Log;

import java.util.List;

/**
 * The SDK's game click report; reports go to the log.
 */
public class GameClickTracker {

    private static final GameClickTracker INSTANCE = new GameClickTracker();

    public static GameClickTracker getInstance() {
        return INSTANCE;
    }

    public void reportClick(String gameId, List<String> tags, String source, String sectionTitle,
                            String styleVersion, int row, int column) {
        // Tags are printed with the list's own toString, such as [puzzle, casual], unlike
        // ClassifyReportEvent's comma join.
        Log.d("gamesdk_report", "click game=" + gameId + " tags=" + tags + " source=" + source + " section="
                + sectionTitle + " style=" + styleVersion + " row=" + row + " column=" + column);
    }
}
