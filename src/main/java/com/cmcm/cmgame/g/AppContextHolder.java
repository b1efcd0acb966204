package com.cmcm.cmgame.g;

import android.content.Context;

/**
 * The application context the game SDK was started with.
 */
public class AppContextHolder {
    private static Context context;

    public static void setContext(Context appContext) {
        context = appContext;
    }

    /**
     * Null until CmGameSdk.init has set it.
     */
    public static Context getContext() {
        return context;
    }
}
