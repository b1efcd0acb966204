package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

/**
 * One classify tab: its name, whether it marks the last played game, and its sections, each a title
 * with the ids of its games.
 */
public class CmGameClassifyTabInfo {
    private String name;
    private boolean showLastPlayed;
    /**
     * May be null, as may a category's gameIds; ClassifyProvider checks both.
     */
    private List<Category> categories;

    public String getName() {
        return name;
    }

    public boolean isShowLastPlayed() {
        return showLastPlayed;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public static class Category {
        private String title;
        /**
         * The order of the ids here sets the order of the game cells.
         */
        private List<String> gameIds;

        public String getTitle() {
            return title;
        }

        public List<String> getGameIds() {
            return gameIds;
        }
    }
}
