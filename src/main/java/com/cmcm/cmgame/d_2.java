package com.cmcm.cmgame;

import android.app.Application;

import com.cmcm.cmgame.d.a_2;
import com.cmcm.cmgame.g.AppContextHolder;

/**
 * The game SDK's entry: a(application, appInfo, imageLoader, debug) keeps what the app hands it.
 */
public class d_2 {

    private static a_2 appInfo;
    private static r imageLoader;
    private static boolean debug;

    public static void a(Application application, a_2 info, r loader, boolean isDebug) {
        AppContextHolder.setContext(application);
        appInfo = info;
        imageLoader = loader;
        debug = isDebug;
    }

    public static r getImageLoader() {
        return imageLoader;
    }
}
