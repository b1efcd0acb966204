package com.pelvivel.lw.module.smallvideo.model;

/**
 * Tells the list which video to move to. isDataChanged is set separately from isScroll.
 */
public class ListScrollEvent {
    public boolean isDataChanged;
    public boolean isScroll;
    public String videoId;

    public ListScrollEvent(boolean isScroll, boolean isDataChanged, String videoId) {
        this.isScroll = isScroll;
        this.isDataChanged = isDataChanged;
        this.videoId = videoId;
    }
}
