/*
 * Stores the played-games list as one JSON file in the SDK data folder; each add reads the whole
 * list, edits it and writes it back.
 */
package com.cmcm.cmgame;

import com.cmcm.cmgame.bean.PlayGameBean;
import com.cmcm.cmgame.g.AppContextHolder;
import com.cmcm.cmgame.g.FileUtils;
import com.cmcm.cmgame.g.PathUtils;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The games the user played, newest first, kept in a file of the SDK's data folder across runs.
 */
public class PlayedGameRepository {

    private static final String FILE_NAME = "played_games.json";

    private static String path() {
        return PathUtils.appendSeparator(FileUtils.getDataDir(AppContextHolder.getContext()).getPath()) + FILE_NAME;
    }

    /**
     * A missing file gives null text and Gson returns null for it, while malformed JSON is caught;
     * both cases yield an empty list, so callers never get null.
     */
    public static List<PlayGameBean> getPlayedGames() {
        String json = FileUtils.readFile(path());
        List<PlayGameBean> games = null;
        try {
            games = new Gson().fromJson(json, new TypeToken<List<PlayGameBean>>() { }.getType());
        } catch (JsonSyntaxException ignored) {
        }
        return games == null ? new ArrayList<PlayGameBean>() : games;
    }

    public static void addPlayedGame(GameInfo game) {
        List<PlayGameBean> games = getPlayedGames();
        // Walks backwards so that removing an entry does not skip the next one. Every older entry
        // with this id goes, so [b, a, c] plus a becomes [a, b, c].
        for (int i = games.size() - 1; i >= 0; i--) {
            if (games.get(i).getGameId().equals(game.getGameId())) {
                games.remove(i);
            }
        }
        games.add(0, new PlayGameBean(game.getGameId(), game.getName(), System.currentTimeMillis()));
        FileUtils.writeFile(path(), new Gson().toJson(games));
    }
}
