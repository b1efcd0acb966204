package com.cmcm.cmgame;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.cmcm.cmgame.activity.GameActivity;
import com.cmcm.cmgame.d.a_2;
import com.cmcm.cmgame.g.AppContextHolder;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

/**
 * The game SDK's entry: a(application, appInfo, imageLoader, debug) keeps what the app hands it;
 * games open from here and report their play time to the registered callback.
 */
public class d_2 {

    private static a_2 appInfo;
    private static r imageLoader;
    private static boolean debug;
    private static q playTimeCallback;

    public static void a(Application application, a_2 info, r loader, boolean isDebug) {
        AppContextHolder.setContext(application);
        appInfo = info;
        imageLoader = loader;
        debug = isDebug;
    }

    public static r getImageLoader() {
        return imageLoader;
    }

    public static void setGamePlayTimeCallback(q callback) {
        playTimeCallback = callback;
    }

    public static q getGamePlayTimeCallback() {
        return playTimeCallback;
    }

    public static void startGame(Context context, GameInfo game) {
        Intent intent = new Intent(context, GameActivity.class);
        intent.putExtra(GameActivity.EXTRA_GAME_ID, game.getGameId());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
