/*
 * Carries a list of video or ad entries with a pull-down flag; the constructor keeps the list
 * reference it is given without copying it.
 */
package com.pelvivel.lw.module.smallvideo.model;

import java.util.ArrayList;

public class DataChangedEvent {
    public boolean isPullDown;
    public ArrayList<VideoOrAdData> videoAdList;

    public DataChangedEvent(boolean isPullDown, ArrayList<VideoOrAdData> videoAdList) {
        this.isPullDown = isPullDown;
        this.videoAdList = videoAdList;
    }
}
