package com.cmcm.cmgame.d;

import com.cmcm.cmgame.bean.PlayGameBean;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabInfo;
import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.cmcm.cmgame.gamedata.bean.GameClassifyNode;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cells of one classify tab: each section's title, then a cell for each of its games found in
 * the SDK's game list.
 */
public class ClassifyProvider {

    private final List<GameClassifyNode> nodes = new ArrayList<>();
    private final boolean showLastPlayed;

    public ClassifyProvider(CmGameClassifyTabInfo tab) {
        showLastPlayed = tab.isShowLastPlayed();
        // Maps game ids to their GameInfo; for a duplicate id the later entry wins.
        Map<String, GameInfo> games = new HashMap<>();
        CmGameSdkInfo sdkInfo = GameDataLoader.loadGameSdkInfo();
        if (sdkInfo != null && sdkInfo.getGameList() != null) {
            for (GameInfo game : sdkInfo.getGameList()) {
                games.put(game.getGameId(), game);
            }
        }
        // A tab without categories yields no cells, though showLastPlayed has already been read.
        if (tab.getCategories() == null) {
            return;
        }
        for (CmGameClassifyTabInfo.Category category : tab.getCategories()) {
            // Every section gets a title cell, even when none of its games are found.
            nodes.add(new GameClassifyNode(1, category.getTitle(), null, "title:" + category.getTitle()));
            if (category.getGameIds() == null) {
                continue;
            }
            for (String gameId : category.getGameIds()) {
                // Ids missing from the SDK game list are dropped without a cell.
                GameInfo game = games.get(gameId);
                if (game != null) {
                    // The uuid pairs section and game, so a game listed in two sections gives two
                    // distinct cells.
                    nodes.add(new GameClassifyNode(2, category.getTitle(), game, category.getTitle() + "/" + gameId));
                }
            }
        }
    }

    public List<GameClassifyNode> getNodes() {
        return nodes;
    }

    public boolean isShowLastPlayed() {
        return showLastPlayed;
    }

    /**
     * Marks the cells of the most recently played game of this tab; the others are unmarked.
     */
    public List<GameClassifyNode> buildNodes(List<PlayGameBean> playGames) {
        String last = null;
        // playGames is newest first. The first played game that has a cell in this tab wins, and
        // the null check ignores later matches.
        for (PlayGameBean played : playGames) {
            for (GameClassifyNode node : nodes) {
                if (last == null && node.getGameInfo() != null && node.getGameInfo().getGameId().equals(played.getGameId())) {
                    last = played.getGameId();
                }
            }
        }
        for (GameClassifyNode node : nodes) {
            // Every cell of that game is marked, in each section where it appears. With no match,
            // all marks are cleared.
            node.setLastPlayed(last != null && node.getGameInfo() != null && last.equals(node.getGameInfo().getGameId()));
        }
        // Returns the same list it changed, not a copy.
        return nodes;
    }

    /**
     * A deep copy, made by a round trip through Gson, so building on it leaves this provider as it is.
     */
    public ClassifyProvider copy() {
        // Any Gson failure gives null, so callers must allow for no copy.
        try {
            Gson gson = new Gson();
            return gson.fromJson(gson.toJson(this), new ClassifyProviderTypeToken(this).getType());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
