package com.cmcm.cmgame.gamedata.bean;

/**
 * How the host app wants the classify screens drawn; -1 keeps the layout's own value.
 */
public class GameUISettingInfo {
    /**
     * The only constructor overwrites these defaults, so a caller must pass -1 itself to keep the
     * layout's value.
     */
    private int categoryTitleColor = -1;
    private float categoryTitleSize = -1f;

    public GameUISettingInfo(int categoryTitleColor, float categoryTitleSize) {
        this.categoryTitleColor = categoryTitleColor;
        this.categoryTitleSize = categoryTitleSize;
    }

    public int getCategoryTitleColor() {
        return categoryTitleColor;
    }

    public float getCategoryTitleSize() {
        return categoryTitleSize;
    }
}
