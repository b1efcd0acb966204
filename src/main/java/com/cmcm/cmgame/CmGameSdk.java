/*
 * Keeps the host app's setup in static fields and opens games in GameActivity. init stores the
 * application context in AppContextHolder for the SDK's helpers, along with the app info, image
 * loader and debug switch. The image loader and play-time callback are handed to other SDK code
 * through static getters.
 */
package com.cmcm.cmgame;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.cmcm.cmgame.activity.GameActivity;
import com.cmcm.cmgame.d.CmGameAppInfo;
import com.cmcm.cmgame.g.AppContextHolder;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

/**
 * The game SDK's entry: init(application, appInfo, imageLoader, debug) keeps what the app hands it;
 * games open from here and report their play time to the registered callback.
 */
public class CmGameSdk {

    private static CmGameAppInfo appInfo;
    private static IImageLoader imageLoader;
    private static boolean debug;
    private static IGamePlayTimeCallback playTimeCallback;

    /**
     * Until this runs, AppContextHolder's context and the image loader are both null.
     */
    public static void init(Application application, CmGameAppInfo info, IImageLoader loader, boolean isDebug) {
        AppContextHolder.setContext(application);
        appInfo = info;
        imageLoader = loader;
        debug = isDebug;
    }

    public static IImageLoader getImageLoader() {
        return imageLoader;
    }

    public static void setGamePlayTimeCallback(IGamePlayTimeCallback callback) {
        playTimeCallback = callback;
    }

    public static IGamePlayTimeCallback getGamePlayTimeCallback() {
        return playTimeCallback;
    }

    public static void startGame(Context context, GameInfo game) {
        Intent intent = new Intent(context, GameActivity.class);
        intent.putExtra(GameActivity.EXTRA_GAME_ID, game.getGameId());
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
