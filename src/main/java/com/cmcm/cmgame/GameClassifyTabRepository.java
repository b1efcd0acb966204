package com.cmcm.cmgame;

import com.cmcm.cmgame.d.GameDataLoader;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabInfo;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;

import java.util.List;

/**
 * The classify tabs of the game centre, as GameDataLoader loads them.
 */
public class GameClassifyTabRepository {

    public static List<CmGameClassifyTabInfo> getClassifyTabs() {
        CmGameClassifyTabsInfo info = GameDataLoader.loadClassifyTabs();
        // Null, not an empty list, when the loader returns nothing.
        return info == null ? null : info.getTabs();
    }
}
