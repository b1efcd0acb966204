/*
 * Formats classify-tab report events as debug log lines under one shared tag.
 */
package com.cmcm.cmgame.f;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

/**
 * The SDK's report of what happened in a classify tab (action 1 shown, 3 clicked); reports go to
 * the log.
 */
public class ClassifyReportEvent {

    private static final String TAG = "gamesdk_report";

    /**
     * Null tags become an empty string; otherwise the tags are joined with commas, so [puzzle,
     * casual] gives "puzzle,casual".
     */
    public static String joinTags(List<String> tags) {
        return tags == null ? "" : TextUtils.join(",", tags);
    }

    /**
     * The shorter form has no section, sub-position or source, and marks its line as a last-played
     * report.
     */
    public void report(int action, String gameName, int row, int column, String tags) {
        Log.d(TAG, "classify action=" + action + " game=" + gameName + " row=" + row + " column=" + column
                + " tags=" + tags + " (last played)");
    }

    public void report(int action, String gameName, int row, int column, String tags, String sectionTitle,
                       int subPosition, int source) {
        Log.d(TAG, "classify action=" + action + " game=" + gameName + " row=" + row + " column=" + column
                + " tags=" + tags + " section=" + sectionTitle + " sub=" + subPosition + " source=" + source);
    }
}
