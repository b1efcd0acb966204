package com.cmcm.cmgame.gamedata.bean;

/**
 * Games recommended when the player leaves a game.
 */
public class CmQuitRecommendInfo {

    /**
     * Has only getters, so its fields are set by whatever builds it from data.
     */
    public static class QuitRecommendItemBean {
        private String gameId;
        private String name;

        public String getGameId() {
            return gameId;
        }

        public String getName() {
            return name;
        }
    }
}
