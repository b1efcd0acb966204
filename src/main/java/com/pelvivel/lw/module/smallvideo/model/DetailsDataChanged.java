/*
 * Pairs a pull-down flag with a list of video or ad entries and keeps the list reference it is
 * given; its fields match DataChangedEvent's.
 */
package com.pelvivel.lw.module.smallvideo.model;

import java.util.ArrayList;

public class DetailsDataChanged {
    public boolean isPullDown;
    public ArrayList<VideoOrAdData> videoAdList;

    public DetailsDataChanged(boolean isPullDown, ArrayList<VideoOrAdData> videoAdList) {
        this.isPullDown = isPullDown;
        this.videoAdList = videoAdList;
    }
}
