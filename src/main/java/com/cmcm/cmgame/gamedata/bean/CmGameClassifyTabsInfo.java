package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

/**
 * The classify tabs of the game centre.
 */
public class CmGameClassifyTabsInfo {
    /**
     * Null when the data has no tabs.
     */
    private List<CmGameClassifyTabInfo> tabs;

    public List<CmGameClassifyTabInfo> getTabs() {
        return tabs;
    }
}
